/*
 * Read-only parcel record filled from JSON and passed between screens by Java serialization.
 */
package com.braberel.manager.model.bean;

import java.io.Serializable;

/**
 * One express (parcel) record found by the search; handed to the detail screen as an extra.
 */
public class UserExpressBean implements Serializable {

    /**
     * Whether the parcel has already been accepted.
     */
    private boolean accepted;

    private String expressCompany;

    private String expressNo;

    private String receiverName;

    private String receiverPhone;

    private String receiverAddress;

    /**
     * The arrival time stays as server text and is not parsed here.
     */
    private String arriveTime;

    /**
     * A boolean getter named isAccepted by bean rules. If the JSON lacks the value, it stays
     * false.
     */
    public boolean isAccepted() {
        return accepted;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getArriveTime() {
        return arriveTime;
    }
}
