/*
 * Read-only holder for one order row; all six values are kept as strings, status, type and
 * creation time included, so any comparison or date parsing is left to the caller.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;

/**
 * One order of the worker's own order list (queryOrderListById).
 */
public class MeOrderBean implements Serializable {
    private String device_name;
    private String device_num;
    private String order_status;
    private String order_type;
    private String repair_address;
    private String create_time;

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_num() {
        return device_num;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getRepair_address() {
        return repair_address;
    }

    public String getCreate_time() {
        return create_time;
    }
}
