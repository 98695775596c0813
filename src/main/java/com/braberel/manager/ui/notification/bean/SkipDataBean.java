/*
 * Where a notice or news item leads: a URL, whether to append parameters to it, a page type, and
 * an extra object with the notice id.
 */
package com.braberel.manager.ui.notification.bean;

/**
 * 通知或资讯的跳转：url 为空时按模板显示详情；isJoint 为 1 时 url 后拼上登录与通知参数
 */
public class SkipDataBean {

    private String url;
    private int isJoint;
    private ExtraObject extraObject;
    private String pageType;

    public String getUrl() {
        return url;
    }

    public int getIsJoint() {
        return isJoint;
    }

    public ExtraObject getExtraObject() {
        return extraObject;
    }

    public String getPageType() {
        return pageType;
    }

    /**
     * Carries the notice id for opening the notice detail.
     */
    public static class ExtraObject {

        private String noticeId;

        public String getNoticeId() {
            return noticeId;
        }
    }
}
