/*
 * Holds one message record as strings plus an int id, filled either through the ten-argument
 * constructor or field by field through setters. It does no parsing, formatting or checking, so
 * every value reaches callers exactly as it was stored.
 */
package com.braberel.manager.ui.home.main.bean;

/**
 * There is no no-argument constructor, so any code that builds an instance must supply all ten
 * constructor values, passing null for any string it lacks.
 */
public class AppMessageBean {

    private String create_time;
    private String msg_title;
    private String msg_content; //内容
    private String business_type;
    private String msg_user;
    private String msg_type;
    /**
     * Unlike the string fields, id is a primitive int and so can never be null.
     */
    private int id;
    private String business_id;
    private String msg_url;
    /**
     * Kept as text rather than a boolean, so a read check must compare strings and also allow for
     * null.
     */
    private String read_flag; //是否已读标志
    /**
     * The constructor never assigns orderStatus and there is no setter, so it stays null unless
     * something writes the field directly, such as a reflective deserializer.
     */
    private String  orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getMsg_user() {
        return msg_user;
    }

    public void setMsg_user(String msg_user) {
        this.msg_user = msg_user;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getMsg_url() {
        return msg_url;
    }

    public void setMsg_url(String msg_url) {
        this.msg_url = msg_url;
    }

    public String getRead_flag() {
        return read_flag;
    }

    public void setRead_flag(String read_flag) {
        this.read_flag = read_flag;
    }

    /**
     * Parameters follow the field order, and nine of them are Strings, so passing two of those in
     * swapped positions still compiles and silently stores each in the other field; orderStatus is
     * not among them.
     */
    public AppMessageBean(String create_time, String msg_title, String msg_content, String business_type, String msg_user, String msg_type, int id, String business_id, String msg_url, String read_flag) {
        this.create_time = create_time;
        this.msg_title = msg_title;
        this.msg_content = msg_content;
        this.business_type = business_type;
        this.msg_user = msg_user;
        this.msg_type = msg_type;
        this.id = id;
        this.business_id = business_id;
        this.msg_url = msg_url;
        this.read_flag = read_flag;
    }
}
