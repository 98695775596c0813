/*
 * Holds the title, time and HTML body that the web template shows, with plain getters and setters
 * and no checks.
 */
package com.braberel.manager.ui.notification.bean;

/**
 * 网页模板显示的内容：标题、时间、正文（HTML）
 */
public class CommonWebInfo {

    private String title;
    private String time;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
