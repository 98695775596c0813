/*
 * Read-only holder filled by JSON deserialization, with no setters or constructor arguments.
 */
package com.braberel.manager.model.bean;

/**
 * One person living in a building, as listed when choosing an owner by address.
 */
public class BuildChooseBean {

    private String userName;

    private String address;

    /**
     * Kept as a String, so leading zeros and a plus sign survive as sent.
     */
    private String userMobile;

    /**
     * Type text such as "用户", "嘉宾" or "家属".
     */
    private String userType;

    public String getUserName() {
        return userName;
    }

    public String getAddress() {
        return address;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserType() {
        return userType;
    }
}
