/*
 * Read-only row model: state is an int code, while every other value, including date, working time
 * and income, is display text kept as a string.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;

/**
 * One row of MyOrderListAdapter; state 1 patrol, 2 maintenance, 3 repair.
 */
public class MyOrderBean implements Serializable {
    /**
     * Defaults to 0 when unset, which matches none of the three listed states.
     */
    private int state;
    private String title;
    private String stateText;
    private String addressTitle;
    private String equipment_No;
    private String date;
    private String wokeTime;
    private String income;

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getStateText() {
        return stateText;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public String getEquipment_No() {
        return equipment_No;
    }

    public String getDate() {
        return date;
    }

    public String getWokeTime() {
        return wokeTime;
    }

    public String getIncome() {
        return income;
    }
}
