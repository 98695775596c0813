/*
 * Read-only article record with getters only, so whatever fills it must set the private fields
 * without setters. viewCount is a primitive int and reads 0 when never set, while the strings read
 * null.
 */
package com.braberel.manager.ui.blueberry.service;

/**
 * 一条资讯；skipData 是跳转信息的 JSON
 */
public class RuleBean {

    private String title;
    private String picUrl;
    private String keywords;
    private String h5Url;
    private String skipData;
    private String type;
    private int viewCount;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getSkipData() {
        return skipData;
    }

    public String getType() {
        return type;
    }

    public int getViewCount() {
        return viewCount;
    }
}
