package com.braberel.manager.model.bean;

import java.io.Serializable;

/**
 * One meter (panel) reading task; kept in the local database for offline reading. The fields are
 * package-private for the database adapter beside this class.
 */
public class PanelBean implements Serializable {

    String communityId;

    /**
     * Planned reading time, "yyyy-MM-dd HH:mm:ss".
     */
    String planDate;

    /**
     * Task status: 1 and 2 still to read, 3 and 4 stopped or paused.
     */
    int meterStatus;

    String panelSerialNum;

    String serialNum;

    String location;

    String groupID;

    String period;

    String typeID;
}
