/*
 * Immutable value for one repair class: all seven values come in only through the constructor, and
 * only five have getters, so class_level and pid can be set but not read back through this type.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;

/**
 * One repair class of a level, as queryRepairClass returns it or as built from the cached tree;
 * standard_duration and standard_price go with the class chosen at the third level.
 */
public class QueryRepairClassBean implements Serializable {
    private int class_level;
    private String name;
    private String pid;
    private String id;
    /**
     * Doubles, so totals built from standard_price can show binary rounding and should be
     * formatted before display.
     */
    private double standard_duration;
    private double standard_price;
    private int orderType;

    public QueryRepairClassBean(int class_level, String name, String pid, String id, double standard_duration, double standard_price, int orderType) {
        this.class_level = class_level;
        this.name = name;
        this.pid = pid;
        this.id = id;
        this.standard_duration = standard_duration;
        this.standard_price = standard_price;
        this.orderType = orderType;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public double getStandard_duration() {
        return standard_duration;
    }

    public double getStandard_price() {
        return standard_price;
    }

    public int getOrderType() {
        return orderType;
    }
}
