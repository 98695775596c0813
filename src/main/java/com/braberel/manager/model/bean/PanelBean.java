package com.braberel.manager.model.bean;

import com.braberel.manager.core.db.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.Table;

import java.io.Serializable;

/**
 * One meter (panel) reading task; kept in the local database for offline reading.
 */
@Table(database = AppDatabase.class)
public class PanelBean implements Serializable {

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

    @Column
    private String groupID;

    @Column
    private String period;

    @Column
    private String typeID;
}
