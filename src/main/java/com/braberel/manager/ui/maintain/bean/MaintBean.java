/*
 * Serves as both a DBFlow table row and a Serializable value. The same object is cached locally,
 * passed between screens as an intent extra and returned by the maintenance API. Only fields the
 * app changes after loading have setters: maintID, communityId, status, executor, remark and
 * finish time.
 */
package com.braberel.manager.ui.maintain.bean;

import com.braberel.manager.core.db.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

import java.io.Serializable;

/**
 * 设备保养单（离线保存）
 * maintStatus：1 待分配，2 待保养，3 保养中，4 已完成，5 已关闭，6 已保养待上传
 */
@Table(database = AppDatabase.class)
public class MaintBean implements Serializable {

    /**
     * Primary key: every save of an order with the same maintID lands on one row, and the last
     * save wins.
     */
    @PrimaryKey
    private String maintID;

    /**
     * MaintStartActivity copies this from the original order onto the feedback response before
     * saving, so the cached row keeps its community.
     */
    @Column
    private String communityId;

    @Column
    private String maintSerialNumber;

    /** 设备名称 */
    @Column
    private String name;

    @Column
    private String location;

    /** 计划保养时间 "yyyy-MM-dd HH:mm:ss" */
    @Column
    private String maintDate;

    /**
     * A primitive int, so a missing value becomes 0 rather than null.
     */
    @Column
    private int maintStatus;

    @Column
    private String typeID;

    @Column
    private String typeName;

    @Column
    private String groupID;

    @Column
    private String groupName;

    @Column
    private String executorId;

    @Column
    private String executorUserName;

    @Column
    private String executorUserMobile;

    /** 保养结果 */
    @Column
    private String remark;

    @Column
    private String finishTime;

    public String getMaintID() {
        return maintID;
    }

    public void setMaintID(String maintID) {
        this.maintID = maintID;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getMaintSerialNumber() {
        return maintSerialNumber;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getMaintDate() {
        return maintDate;
    }

    public int getMaintStatus() {
        return maintStatus;
    }

    public void setMaintStatus(int maintStatus) {
        this.maintStatus = maintStatus;
    }

    public String getTypeID() {
        return typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public String getExecutorUserName() {
        return executorUserName;
    }

    public void setExecutorUserName(String executorUserName) {
        this.executorUserName = executorUserName;
    }

    public String getExecutorUserMobile() {
        return executorUserMobile;
    }

    public void setExecutorUserMobile(String executorUserMobile) {
        this.executorUserMobile = executorUserMobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }
}
