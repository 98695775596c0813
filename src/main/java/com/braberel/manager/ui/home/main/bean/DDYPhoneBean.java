/*
 * Wraps one phone number string; with only the one-argument constructor, each instance gets its
 * value at creation, possibly null.
 */
package com.braberel.manager.ui.home.main.bean;

public class DDYPhoneBean {

    private String dispatcher_phone;

    public DDYPhoneBean(String dispatcher_phone) {
        this.dispatcher_phone = dispatcher_phone;
    }

    public String getDispatcher_phone() {
        return dispatcher_phone;
    }

    public void setDispatcher_phone(String dispatcher_phone) {
        this.dispatcher_phone = dispatcher_phone;
    }
}
