package com.braberel.manager.model.bean;

import java.io.Serializable;

/**
 * One express (parcel) record found by the search; handed to the detail screen as an extra.
 */
public class UserExpressBean implements Serializable {

    /**
     * Whether the parcel has already been accepted.
     */
    private boolean accepted;

    public boolean isAccepted() {
        return accepted;
    }
}
