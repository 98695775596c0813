/*
 * Holds one order type record as plain mutable fields, each with a getter and setter, and can nest
 * more order types through a child list to form a tree. Almost every value is kept as a String,
 * including the durations, units and price, so any arithmetic or comparison is left to the caller
 * after parsing. The level is the only int and the entry time the only Date. No method checks,
 * converts or links values, and each setter stores exactly what it is given, null included.
 */
package com.braberel.manager.ui.home.main.bean;

import java.util.Date;
import java.util.List;

public class OrderTypeBean
{

    /**
     * Identifier of this node. Nothing here ties it to the pid of the entries in children, so a
     * caller building the tree must keep the two consistent.
     */
    private String                   id;

    /**
     * Kept apart from the children list; setting it does not move this bean into any parent's
     * children.
     */
    private String                   pid;

    /**
     * A primitive int, so a bean whose level was never set reports 0 rather than null.
     */
    private int                      class_level;

    private String                   name;

    /**
     * Kept as a String, so ordering by it compares text: "10" sorts before "9" unless the caller
     * parses it first.
     */
    private String                   sort;

    private String                   order_skill;

    /**
     * Each *_duration field sits beside a matching *_unit field. Nothing here combines the number
     * with its unit, so a caller reading one should read the other too.
     */
    private String                   order_duration;

    private String                   order_unit;

    private String                   start_duration;

    private String                   start_unit;

    private String                   finish_duration;

    private String                   finish_unit;

    private String                   standard_duration;

    private String                   standard_unit;

    /**
     * A String rather than a number, so a value such as "12.50" must be parsed before any sum.
     * Parsing null or empty text fails in the caller, not here.
     */
    private String                   standard_price;

    private String                   order_demand;

    private String                   warranty_duration;

    private String                   distribution_method;               //		'派工服务方式代码',

    private String                   distribution_duration;             //		'派工期限',

    private String                   distribution_unit;

    private String                   distribution_around;

    /**
     * The only Date field. The update and delete times beside it are plain Strings, so the two
     * kinds of timestamp need different handling when compared.
     */
    private Date                     intime;

    private String                   update_time;

    private String                   update_user;

    /**
     * A String flag, not a boolean, so callers test it by text equality against whatever value
     * marks a deleted row.
     */
    private String                   is_delete;

    private String                   delete_time;

    private String                   delete_user;

    /**
     * Stored alongside order_unit, with no link made between the two in this class; the same holds
     * for start_unit_min and finish_unit_min.
     */
    private String order_unit_min;

    private String start_unit_min;

    private String finish_unit_min;

    /**
     * Child nodes of the same type, which makes the bean recursive. The list stays null until set,
     * so a leaf may report null instead of an empty list.
     */
    private List<OrderTypeBean> children;

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return this.id;
    }

    public void setPid(String pid)
    {
        this.pid = pid;
    }

    public String getPid()
    {
        return this.pid;
    }

    public void setClass_level(int class_level)
    {
        this.class_level = class_level;
    }

    public int getClass_level()
    {
        return this.class_level;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    public void setSort(String sort)
    {
        this.sort = sort;
    }

    public String getSort()
    {
        return this.sort;
    }

    public void setOrder_skill(String order_skill)
    {
        this.order_skill = order_skill;
    }

    public String getOrder_skill()
    {
        return this.order_skill;
    }

    public void setOrder_duration(String order_duration)
    {
        this.order_duration = order_duration;
    }

    public String getOrder_duration()
    {
        return this.order_duration;
    }

    public void setOrder_unit(String order_unit)
    {
        this.order_unit = order_unit;
    }

    public String getOrder_unit()
    {
        return this.order_unit;
    }

    public void setStart_duration(String start_duration)
    {
        this.start_duration = start_duration;
    }

    public String getStart_duration()
    {
        return this.start_duration;
    }

    public void setStart_unit(String start_unit)
    {
        this.start_unit = start_unit;
    }

    public String getStart_unit()
    {
        return this.start_unit;
    }

    public void setFinish_duration(String finish_duration)
    {
        this.finish_duration = finish_duration;
    }

    public String getFinish_duration()
    {
        return this.finish_duration;
    }

    public void setFinish_unit(String finish_unit)
    {
        this.finish_unit = finish_unit;
    }

    public String getFinish_unit()
    {
        return this.finish_unit;
    }

    public void setStandard_duration(String standard_duration)
    {
        this.standard_duration = standard_duration;
    }

    public String getStandard_duration()
    {
        return this.standard_duration;
    }

    public void setStandard_unit(String standard_unit)
    {
        this.standard_unit = standard_unit;
    }

    public String getStandard_unit()
    {
        return this.standard_unit;
    }

    public void setStandard_price(String standard_price)
    {
        this.standard_price = standard_price;
    }

    public String getStandard_price()
    {
        return this.standard_price;
    }

    public void setOrder_demand(String order_demand)
    {
        this.order_demand = order_demand;
    }

    public String getOrder_demand()
    {
        return this.order_demand;
    }

    public void setWarranty_duration(String warranty_duration)
    {
        this.warranty_duration = warranty_duration;
    }

    public String getWarranty_duration()
    {
        return this.warranty_duration;
    }

    public void setDistribution_method(String distribution_method)
    {
        this.distribution_method = distribution_method;
    }

    public String getDistribution_method()
    {
        return this.distribution_method;
    }

    public void setDistribution_duration(String distribution_duration)
    {
        this.distribution_duration = distribution_duration;
    }

    public String getDistribution_duration()
    {
        return this.distribution_duration;
    }

    public void setDistribution_unit(String distribution_unit)
    {
        this.distribution_unit = distribution_unit;
    }

    public String getDistribution_unit()
    {
        return this.distribution_unit;
    }

    public void setIntime(Date intime)
    {
        this.intime = intime;
    }

    public Date getIntime()
    {
        return this.intime;
    }

    public void setUpdate_time(String update_time)
    {
        this.update_time = update_time;
    }

    public String getUpdate_time()
    {
        return this.update_time;
    }

    public void setUpdate_user(String update_user)
    {
        this.update_user = update_user;
    }

    public String getUpdate_user()
    {
        return this.update_user;
    }

    public void setIs_delete(String is_delete)
    {
        this.is_delete = is_delete;
    }

    public String getIs_delete()
    {
        return this.is_delete;
    }

    public void setDelete_time(String delete_time)
    {
        this.delete_time = delete_time;
    }

    public String getDelete_time()
    {
        return this.delete_time;
    }

    public void setDelete_user(String delete_user)
    {
        this.delete_user = delete_user;
    }

    public String getDelete_user()
    {
        return this.delete_user;
    }

    public void setOrder_unit_min(String order_unit_min)
    {
        this.order_unit_min = order_unit_min;
    }

    public String getOrder_unit_min()
    {
        return this.order_unit_min;
    }

    public void setStart_unit_min(String start_unit_min)
    {
        this.start_unit_min = start_unit_min;
    }

    public String getStart_unit_min()
    {
        return this.start_unit_min;
    }

    public void setFinish_unit_min(String finish_unit_min)
    {
        this.finish_unit_min = finish_unit_min;
    }

    public String getFinish_unit_min()
    {
        return this.finish_unit_min;
    }
    public void setDistribution_around(String distribution_around)
    {
        this.distribution_around = distribution_around;
    }

    public String getDistribution_around()
    {
        return this.distribution_around;
    }
    public void setChildren(List<OrderTypeBean> children)
    {
        this.children = children;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * children.
     */
    public List<OrderTypeBean> getChildren()
    {
        return this.children;
    }
}
