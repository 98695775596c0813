/*
 * Owner record found by phone search, filled by Gson.
 */
package com.braberel.manager.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One owner found by mobile number.
 */
public class TelUserBean {

    /**
     * The JSON key is userName while the field is userNameX. SerializedName maps the key, so
     * renaming the field does not affect parsing.
     */
    @SerializedName("userName")
    private String userNameX;

    private String address;

    @SerializedName("userMobile")
    private String userMobileX;

    public String getUserNameX() {
        return userNameX;
    }

    public String getAddress() {
        return address;
    }

    public String getUserMobileX() {
        return userMobileX;
    }
}
