/*
 * DBFlow table with one text column that holds a patrol feedback as JSON.
 */
package com.braberel.manager.model.entity;

import com.braberel.manager.core.db.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.Table;

/**
 * A device patrol feedback kept on the device; patrolFedBacBean holds the feedback as JSON.
 */
@Table(database = AppDatabase.class)
public class PatrolFedBackEntity {

    /**
     * Only a getter exists, so the value is set by DBFlow when loading, and the reader must parse
     * the JSON itself.
     */
    @Column
    private String patrolFedBacBean;

    public String getPatrolFedBacBean() {
        return patrolFedBacBean;
    }
}
