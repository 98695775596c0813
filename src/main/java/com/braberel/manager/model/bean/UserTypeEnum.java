/*
 * Holds the numeric user type codes and maps them to a statistics web page and to role checks. The
 * static helpers take a plain int, while an instance only stores one type id.
 */
package com.braberel.manager.model.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserTypeEnum {
    /**
     *     GROUP                   INT     --集团
     *     SUBSIDARY               INT     --子公司
     *     LEADER                  INT     --领导
     *     OWNER                   INT     --业主
     *     BUSINESS                INT     --维修工
     */
    public static final int LEADER = 100;
    public static final int GROUP = 101;
    public static final int SUBSIDARY = 102;
    public static final int OWNER = 103;
    public static final int BUSINESS = 104;
    /**
     * SECURITY has no web page and counts as neither leader nor project.
     */
    public static final int SECURITY = 105;

    private int userTypeID;

    /**
     * Source-only marker on int parameters; it lists no allowed values, so nothing checks them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface USERTYPE{
    }

    public int getUserTypeID() {
        return userTypeID;
    }

    public void setUserTypeID(int userTypeID) {
        this.userTypeID = userTypeID;
    }


    /**
     * Returns null for every type other than LEADER, GROUP and SUBSIDARY, so callers must handle
     * null.
     */
    public static String getLeaderViewUrl(@USERTYPE int userType) {
        switch (userType) {
            case LEADER:
                return "https://app-dev.example/h5/butler/index.html#/statistics/phase/home/head";
            case GROUP:
                return "https://app-dev.example/h5/butler/index.html#/statistics/home/realtime";
            case SUBSIDARY:
                return "https://app-dev.example/h5/butler/index.html#/statistics/phase/home/branch";
            default:
                return null;
        }
    }

    public static String getProjectViewUrl() {
        return "https://app-dev.example/h5/butler/index.html#/statistics/home/realtime";
    }

    /**
     * GROUP is excluded here and answered by isProject instead.
     */
    public static boolean isLeader(@USERTYPE int userType) {
        return userType == LEADER || userType == SUBSIDARY;
    }

    public static boolean isProject(@USERTYPE int userType) {
        return userType == GROUP;
    }
}
