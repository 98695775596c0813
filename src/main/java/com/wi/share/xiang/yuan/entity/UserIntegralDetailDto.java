/*
 * A resident's details and points that Gson fills for IntegralManager.integralDetail. userId is
 * the value deduct then takes.
 */
package com.wi.share.xiang.yuan.entity;

/**
 * A user's points, as found from a scanned code.
 */
public class UserIntegralDetailDto {

    private String userId;

    private String userName;

    private String mobileNum;

    private String headPicName;

    private String regionId;

    /**
     * Integer, so a missing points value is null rather than 0.
     */
    private Integer fixedIntegral;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getHeadPicName() {
        return headPicName;
    }

    public String getRegionId() {
        return regionId;
    }

    public Integer getFixedIntegral() {
        return fixedIntegral;
    }
}
