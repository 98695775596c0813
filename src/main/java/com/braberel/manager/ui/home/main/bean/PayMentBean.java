/*
 * Read-only answer holder; every value, code and status included, is a string, so checks compare
 * text such as "100" or "1" rather than numbers.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;

/**
 * Answer of the payment QR code and payment status calls: code "100" with the code url to show, the payment order number, and status "1" paid / "3" closed.
 */
public class PayMentBean implements Serializable {
    private String code;
    private String codeUrl;
    private String orderNo;
    private String status;

    public String getCode() {
        return code;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }
}
