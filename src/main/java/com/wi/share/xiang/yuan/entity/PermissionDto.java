/*
 * A permission entry that Gson fills for PermissionManager.regionPermission. The numbers are
 * Integer, so absent values stay null, and unboxing them into an int throws.
 */
package com.wi.share.xiang.yuan.entity;

/**
 * One permission of the user's region: its type, how it opens and the page URL.
 */
public class PermissionDto {

    private Integer perType;

    private Integer skipType;

    private String url;

    public Integer getPerType() {
        return perType;
    }

    public Integer getSkipType() {
        return skipType;
    }

    public String getUrl() {
        return url;
    }
}
