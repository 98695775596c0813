/*
 * Read-only holder whose field names match the received keys; every value is a string except the
 * content list.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson-mapped maintenance (维保) order as the order detail screen shows it before it is taken.
 */
public class WBOrderBean implements Serializable {
    /**
     * serial_number and serial_num are separate fields, each filled only from its own key, and
     * they are not interchangeable.
     */
    private String serial_number;
    private String address;
    private String name;
    private String work_type;
    private String maint_date;
    private String serial_num;
    private String charger_user_name;
    private String charger_user_phone;
    /**
     * Plain strings with no per-item flag, unlike MaintBean; null when unset.
     */
    private List<String> maint_content;

    public String getSerial_number() {
        return serial_number;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getWork_type() {
        return work_type;
    }

    public String getMaint_date() {
        return maint_date;
    }

    public String getSerial_num() {
        return serial_num;
    }

    public String getCharger_user_name() {
        return charger_user_name;
    }

    public String getCharger_user_phone() {
        return charger_user_phone;
    }

    public List<String> getMaint_content() {
        return maint_content;
    }
}
