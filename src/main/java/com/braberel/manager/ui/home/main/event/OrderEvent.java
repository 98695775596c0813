/*
 * Bundles three names, an id, a standard duration and price, and an order type into one object
 * whose fields are fixed at construction, since it offers only getters. It implements
 * Serializable, so every field must stay serializable, and all of them are Strings or primitives.
 */
package com.braberel.manager.ui.home.main.event;

import java.io.Serializable;

public class OrderEvent implements Serializable {
    private String name1;
    private String name2;
    private String name3;
    private String id;
    private double standard_duration;
    private double standard_price;
    private int orderType;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public OrderEvent(String name1, String name2, String name3, String id, double standard_duration, double standard_price, int orderType) {
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.id = id;
        this.standard_duration = standard_duration;
        this.standard_price = standard_price;
        this.orderType = orderType;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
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
