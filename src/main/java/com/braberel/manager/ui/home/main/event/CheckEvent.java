/*
 * Event object carrying one message string, set once at construction and read back through getMsg.
 */
package com.braberel.manager.ui.home.main.event;

/**
 * Posted when queued offline submissions have been sent, so order lists reload.
 */
public class CheckEvent {
    private String msg;

    public CheckEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
