/*
 * DBFlow row for one meter reading task. A save with an existing meterID replaces the stored row.
 * communityId is the only field with a setter, so local code can stamp the current community
 * before saving. Queries filter on the columns listed in PanelBean_Table.
 */
package com.braberel.manager.model.bean;

import com.braberel.manager.core.db.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

import java.io.Serializable;

/**
 * One meter (panel) reading task; kept in the local database for offline reading.
 */
@Table(database = AppDatabase.class)
public class PanelBean implements Serializable {

    /**
     * meterID alone identifies a row, whatever its communityId.
     */
    @PrimaryKey
    private String meterID;

    /**
     * Filled through setCommunityId and exposed in PanelBean_Table for per-community queries.
     */
    @Column
    private String communityId;

    /**
     * Planned reading time, "yyyy-MM-dd HH:mm:ss".
     */
    @Column
    private String planDate;

    /**
     * Task status: 1 and 2 still to read, 3 and 4 stopped or paused.
     */
    @Column
    private int meterStatus;

    @Column
    private String panelSerialNum;

    @Column
    private String serialNum;

    @Column
    private String location;

    /**
     * groupID, period and typeID have no getters, so they are only stored and used in
     * PanelBean_Table conditions.
     */
    @Column
    private String groupID;

    @Column
    private String period;

    @Column
    private String typeID;

    @Column
    private String typeName;

    @Column
    private String periodName;

    /** 上次读数 */
    @Column
    private String lastReading;

    /** 本次读数（已抄表记录） */
    @Column
    private String reading;

    /**
     * Kept as text like the readings, with no format imposed here.
     */
    @Column
    private String readTime;

    @Column
    private String readerName;

    public String getMeterID() {
        return meterID;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getPlanDate() {
        return planDate;
    }

    /**
     * A plain int, so a record without a status reads as 0, outside the listed values.
     */
    public int getMeterStatus() {
        return meterStatus;
    }

    public String getPanelSerialNum() {
        return panelSerialNum;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getLocation() {
        return location;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getLastReading() {
        return lastReading;
    }

    public String getReading() {
        return reading;
    }

    public String getReadTime() {
        return readTime;
    }

    public String getReaderName() {
        return readerName;
    }
}
