/*
 * One notice as returned by the notice API, and serializable so it can be passed between screens.
 * Only isRead has a setter, so a list can mark an item read locally.
 */
package com.braberel.manager.ui.notification.bean;

import java.io.Serializable;

/**
 * 一条通知。isRead 1 为已读；signStatus 0 无需签收、1 待签收、2 已签收；skipData 为 SkipDataBean 的 JSON
 */
public class NoticeItemBean implements Serializable {

    private String noticeId;
    private String noticeScope;
    private String sign;
    private String sendType;
    /**
     * Defaults to 0, no signing needed, when the field is missing.
     */
    private int signStatus;
    /**
     * Defaults to 0, unread, when the field is missing.
     */
    private int isRead;
    private String noticeTitle;
    private String noticeSummary;
    private String noticeContent;
    private String imgUrl;
    private String passTimeStr;
    private String intime;
    /**
     * A JSON string, not an object; it must be parsed into SkipDataBean before use.
     */
    private String skipData;

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeScope() {
        return noticeScope;
    }

    public String getSign() {
        return sign;
    }

    public String getSendType() {
        return sendType;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeSummary() {
        return noticeSummary;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPassTimeStr() {
        return passTimeStr;
    }

    public String getIntime() {
        return intime;
    }

    public String getSkipData() {
        return skipData;
    }
}
