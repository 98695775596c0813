/*
 * Holds the display values of one order: an int state, several text fields, a date string and two
 * Double amounts. It has no logic; all eight values are set through the constructor and can be
 * replaced later through setters.
 */
package com.braberel.manager.ui.home.main.bean;

public class OrderBean {
    private int state;
    private String title;
    private String address;
    private String addressTitle;
    private String date;
    private String equipment_No;

    public String getEquipment_No() {
        return equipment_No;
    }

    public void setEquipment_No(String equipment_No) {
        this.equipment_No = equipment_No;
    }

    /**
     * As boxed Doubles, wokeTime and income can be null, and unboxing a null into a double throws
     * NullPointerException.
     */
    private Double wokeTime;
    private Double income;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getWokeTime() {
        return wokeTime;
    }

    public void setWokeTime(Double wokeTime) {
        this.wokeTime = wokeTime;
    }

    public Double getIncome() {
        return income;
    }

    public void setIncome(Double income) {
        this.income = income;
    }

    /**
     * wokeTime and income are adjacent Double parameters. A call like new OrderBean(..., 100.0,
     * 2.5, ...) meant as income first still compiles, but it stores 100.0 as wokeTime.
     * equipment_No comes last, not in field order.
     */
    public OrderBean(int state, String title, String address, String addressTitle, String date, Double wokeTime, Double income, String equipment_No) {
        this.state = state;
        this.title = title;
        this.address = address;
        this.addressTitle = addressTitle;
        this.date = date;
        this.wokeTime = wokeTime;
        this.income = income;
        this.equipment_No = equipment_No;
    }
}
