/*
 * A read-only goods-out record that Gson fills for ItemOutManager.itemDetail. Missing string or
 * list fields stay null; the two status ints default to 0.
 */
package com.wi.share.xiang.yuan.entity;

import java.util.List;

/**
 * One registration of goods taken out: room, owner, goods, plan and check state.
 */
public class ItemOutDetail {

    private String roomAddress;

    private String ownerName;

    private String goods;

    private String passTime;

    private String planOutDate;

    /**
     * The date and time of the planned exit come as separate strings and are never combined here.
     */
    private String planOutTime;

    private String remark;

    /**
     * 0 waiting for check, 1 allowed, 2 prohibited.
     */
    private int checkStatus;

    /**
     * 1 not out yet, 2 out.
     */
    private int outStatus;

    /**
     * Null when the JSON has no images, so check it before use, for example with
     * CollectionVerify.isEffective.
     */
    private List<String> imageUrls;

    public String getRoomAddress() {
        return roomAddress;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getGoods() {
        return goods;
    }

    public String getPassTime() {
        return passTime;
    }

    public String getPlanOutDate() {
        return planOutDate;
    }

    public String getPlanOutTime() {
        return planOutTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * A missing field also yields 0, which reads as waiting for check.
     */
    public int getCheckStatus() {
        return checkStatus;
    }

    /**
     * A missing field yields 0, a value outside 1 and 2.
     */
    public int getOutStatus() {
        return outStatus;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
