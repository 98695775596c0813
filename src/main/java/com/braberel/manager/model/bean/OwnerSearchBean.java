/*
 * Read-only search result whose getters feed result rows and the detail screen. Two helpers handle
 * the optional label.
 */
package com.braberel.manager.model.bean;

import java.io.Serializable;

/**
 * One owner found by the owner search; handed to the owner detail screen as a serializable extra.
 */
public class OwnerSearchBean implements Serializable {

    private String ownerName;

    /**
     * How the owner is addressed, shown beside the name when present.
     */
    private String labelApplication;

    private String ownerNum;

    /**
     * Comma-separated plate numbers.
     */
    private String ownerPlateNumber;

    private String ownerType;

    private String ownerParkAddress;

    /**
     * "0" while a change of the owner's data waits for review.
     */
    private String status;

    public String getOwnerName() {
        return ownerName;
    }

    /**
     * False for null and for empty text, so the view can hide the label instead of showing a
     * blank.
     */
    public boolean showLabelApplication() {
        return labelApplication != null && !labelApplication.isEmpty();
    }

    /**
     * Never returns null, since null becomes an empty string, so the result can be set as text
     * directly.
     */
    public String getLabelApplicationStr() {
        return labelApplication == null ? "" : labelApplication;
    }

    public String getOwnerNum() {
        return ownerNum;
    }

    /**
     * Returned as one string, and splitting on commas is left to the caller.
     */
    public String getOwnerPlateNumber() {
        return ownerPlateNumber;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getOwnerParkAddress() {
        return ownerParkAddress;
    }

    public String getStatus() {
        return status;
    }
}
