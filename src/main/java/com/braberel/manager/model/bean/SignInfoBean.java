/*
 * Read-only sign-in result filled from JSON. Every field is text except userType.
 */
package com.braberel.manager.model.bean;

/**
 * What sign-in returns: the token for later calls and the signed-in user's data.
 */
public class SignInfoBean {

    private String token;

    /**
     * One of the {@link UserTypeEnum} codes.
     */
    private int userType;

    private String orgId;

    /**
     * Push alias of the user.
     */
    private String alias;

    private String userName;

    /**
     * Ids are Strings, so compare them with equals rather than ==.
     */
    private String userId;

    private String userPhone;

    private String defCommunityId;

    private String userImgUrl;

    /**
     * "1" when the account was added by the system.
     */
    private String isSystemAdded;

    public String getToken() {
        return token;
    }

    /**
     * A plain int, so a missing value reads as 0. Compare it with the UserTypeEnum codes, not with
     * text.
     */
    public int getUserType() {
        return userType;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getDefCommunityId() {
        return defCommunityId;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    /**
     * Raw text, so compare it with "1" as a string.
     */
    public String getIsSystemAdded() {
        return isSystemAdded;
    }
}
