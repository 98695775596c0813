/*
 * Holds five string values of one message with plain getters and setters. No constructor is
 * declared, so Java's empty default one creates an instance with all five null, and callers must
 * set or fill each field before reading it; nothing is checked or converted.
 */
package com.braberel.manager.ui.home.main.bean;

public class JpushMessageBean {

    private String business_status;
    private String msg_title;
    private String business_type;
    private String msg_type;
    private String business_id;

    public String getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(String business_status) {
        this.business_status = business_status;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }
}
