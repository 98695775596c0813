/*
 * Mutable bean sent as the request body of DonateService.addDonate; every field starts as null and
 * is filled through the setters before posting.
 */
package com.braberel.manager.ui.donate.bean;

import java.util.List;

/**
 * 提交的捐赠记录：id（修改时）、小区、业主、房屋、捐赠时间 intime、图片 imgs（逗号连接）与明细
 */
public class AddDonate {

    private String id;
    private String communityId;
    private String userId;
    private String houseId;
    /**
     * Donation time kept as a plain string; its format is not checked here.
     */
    private String intime;
    /**
     * A single string, not a list: the image addresses joined with commas, as Utils.dealPic
     * produces them.
     */
    private String imgs;
    private List<Donate> details;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public List<Donate> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes made to that list before posting
     * still reach the request.
     */
    public void setDetails(List<Donate> details) {
        this.details = details;
    }
}
