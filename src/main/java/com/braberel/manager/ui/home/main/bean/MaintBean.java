/*
 * Holds one work item's text and its done flag; the flag is the only value a caller can change.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;

/**
 * One item of a maintenance order's work content (maint_content JSON); flag "1" done, "2" not done.
 */
public class MaintBean implements Serializable {
    private String content;
    private String flag;

    public String getContent() {
        return content;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
