/*
 * Read-only holder for one scanned device or room: every field is private with a getter and no
 * setter, so values are set only by whatever fills the fields directly, such as a JSON mapper or
 * Java deserialization. The two nested types carry the patrol items and the devices inside a room.
 * Both are Serializable too, so the whole object graph can be written out and read back.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped device (or equipment room) found by its QR/NFC code: basic facts, its patrol plan and, for a room, the devices in it.
 */
public class EquipmentRoomDeviceDetailBean implements Serializable {
    private String id;
    private String name;
    private String roomNum;
    private String categoryName;
    private String location;
    /**
     * Coordinates stay as strings; a caller must parse them and must handle null or non-numeric
     * text itself.
     */
    private String longitude;
    private String latitude;
    private String communityId;
    private String communityName;
    private String chargerUserName;
    private String chargerUserMobile;
    private String period;
    private String patrolDate;
    /**
     * Declared as ArrayList rather than List, which keeps the field's type Serializable; it is
     * null when nothing was set, so check before iterating.
     */
    private ArrayList<PatrolContent> patrolContent;
    /**
     * Null rather than empty when no devices were given; the getter hands out the live list, so a
     * caller's changes show in this bean.
     */
    private List<DeviceBasicListBean> deviceBasicList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getChargerUserName() {
        return chargerUserName;
    }

    public String getChargerUserMobile() {
        return chargerUserMobile;
    }

    public String getPeriod() {
        return period;
    }

    public String getPatrolDate() {
        return patrolDate;
    }

    public ArrayList<PatrolContent> getPatrolContent() {
        return patrolContent;
    }

    public List<DeviceBasicListBean> getDeviceBasicList() {
        return deviceBasicList;
    }

    public static class DeviceBasicListBean implements Serializable {
        private String id;
        private String name;
        private String serialNum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSerialNum() {
            return serialNum;
        }
    }

    /**
     * 巡检内容
     */
    public static class PatrolContent implements Serializable {
        /**
         * Public and writable, unlike every other field here, so it can be read or set without a
         * getter.
         */
        public String content;
    }
}
