/*
 * Holds a community id with a detail string, and nests two static classes for repair class data.
 * RepairClassBean wraps a list of RepairClassDetailBean entries, and each entry carries three
 * names, an id, a standard duration, a standard price and an order type. The outer bean's fields
 * do not hold the nested classes, so they are built and passed on their own.
 */
package com.braberel.manager.ui.home.main.bean;

import java.util.List;

public class RepairClassHistoryBean
{
    private String communityId;

    private String detail;

    public String getCommunityId()
    {
        return communityId;
    }

    public String getDetail()
    {
        return detail;
    }

    public void setCommunityId(String communityId)
    {
        this.communityId = communityId;
    }

    public void setDetail(String detail)
    {
        this.detail = detail;
    }

    public RepairClassHistoryBean(String communityId, String detail)
    {

        this.communityId = communityId;

        this.detail = detail;

    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public RepairClassHistoryBean()
    {

    }

    /**
     * Has no setter. The constructor fixes the list reference, and the getter hands it back as is.
     */
    public static class RepairClassBean
    {

        private List<RepairClassDetailBean> repairClass;

        public List<RepairClassDetailBean> getRepairClass()
        {
            return repairClass;
        }

        public RepairClassBean(List<RepairClassDetailBean> repairClass)
        {

            this.repairClass = repairClass;

        }

    }

    public static class RepairClassDetailBean
    {

        private int    orderType;

        private String id;

        private String name1;

        private String name2;

        private String name3;

        private double standard_duration;

        private double standard_price;

        /**
         * Argument order differs from field order: new RepairClassDetailBean("a", "b", "c", "7",
         * 1.5, 20.0, 2) gives getId() "7", getStandard_duration() 1.5 and getOrderType() 2.
         */
        public RepairClassDetailBean(String name1, String name2, String name3, String id, double standard_duration,
                double standard_price, int orderType)
        {
            this.name1 = name1;
            this.name2 = name2;
            this.name3 = name3;
            this.id = id;
            this.standard_duration = standard_duration;
            this.standard_price = standard_price;
            this.orderType = orderType;
        }

        /**
         * The three names have getters but no setters, so unlike id, duration, price and order
         * type they cannot change after construction.
         */
        public String getName1()
        {
            return name1;
        }

        public String getName2()
        {
            return name2;
        }

        public String getName3()
        {
            return name3;
        }

        public double getStandard_duration()
        {
            return standard_duration;
        }

        public double getStandard_price()
        {
            return standard_price;
        }

        public int getOrderType()
        {
            return orderType;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setStandard_duration(double standard_duration)
        {
            this.standard_duration = standard_duration;
        }

        public void setStandard_price(double standard_price)
        {
            this.standard_price = standard_price;
        }

        public void setOrderType(int orderType)
        {
            this.orderType = orderType;
        }
    }
}
