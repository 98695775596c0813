/*
 * Read-only user record, Serializable so it can be passed in an Intent or Bundle.
 */
package com.braberel.manager.model.bean;

import java.io.Serializable;

/**
 * A registered user of a room (owner, family member, tenant...).
 */
public class UserInfoBean implements Serializable {

    /**
     * Every field is a String with a getter only, so values come from deserialization, not from
     * code.
     */
    private String userId;

    private String userName;

    private String userPhone;

    private String communityId;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getCommunityId() {
        return communityId;
    }
}
