/*
 * Holds the newest app version's details. It has no setters or constructor, so its fields are
 * filled only by deserialization and read through the getters.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;

/**
 * The newest app version (appVersion.txt): version, what is new, whether updating is forced, and the apk url.
 */
public class AppVersionBean implements Serializable {
    private String version;
    private String verInfo;
    /**
     * The force-update flag is kept as a String, so callers compare text rather than a boolean.
     */
    private String isEnforceUPdate;
    private String androidURL;

    public String getVersion() {
        return version;
    }

    public String getVerInfo() {
        return verInfo;
    }

    public String getIsEnforceUPdate() {
        return isEnforceUPdate;
    }

    public String getAndroidURL() {
        return androidURL;
    }
}
