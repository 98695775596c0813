/*
 * Read-only lookup result; status is an int while orderType is a string, so the two are tested in
 * different ways.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;

/**
 * An order found by a scanned device code: its status, order type and the log id to open.
 */
public class ToOrderBean implements Serializable {
    private int status;
    private String logId;
    private String orderType;

    public int getStatus() {
        return status;
    }

    public String getLogId() {
        return logId;
    }

    public String getOrderType() {
        return orderType;
    }
}
