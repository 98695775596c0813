/*
 * Holds one visit's display fields. Callers can only read them: there are getters but no setters,
 * so the values are filled only by something that writes the fields directly, such as
 * reflection-based JSON parsing. Any getter may return null.
 */
package com.braberel.manager.ui.visit.bean;

/**
 * One visit record (butler/visitor/info/{visitorId}).
 */
public class VisitDetailBean {

    private String visitorName;

    private String visitorPhone;

    private String plateNumber;

    private String visitTime;

    private String visitAddress;

    private String passStatusName;

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getVisitAddress() {
        return visitAddress;
    }

    public String getPassStatusName() {
        return passStatusName;
    }
}
