/*
 * An immutable event holding one phrase. Every subscriber method taking MessageEvent receives each
 * one posted.
 */
package com.wi.share.yi.sheng.huo.bus.application.dialog;

/**
 * Event carrying the phrase chosen in {@link ApprovalCommentsPop}.
 */
public class MessageEvent {

    private final String msg;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
