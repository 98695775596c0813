/*
 * Immutable holder for the raw extras JSON of a push message, which JPushBusinessJump.parseExtras
 * later parses.
 */
package com.braberel.manager.broadcast;

/**
 * 推送跳转事件：带推送的附加字段（JSON）。
 */
public class JumpEvent {

    private final String extras;

    public JumpEvent(String extras) {
        this.extras = extras;
    }

    public String getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "JumpEvent{extras=" + extras + "}";
    }
}
