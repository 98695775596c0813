/*
 * Fields have getters only, so values arrive by deserialization. Both status and msg stay as
 * server text.
 */
package com.braberel.manager.model.bean;

/**
 * Common part of every API response: status ("100" success, "102" token expired) and the server
 * message.
 */
public class BaseBean {

    private String status;

    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
