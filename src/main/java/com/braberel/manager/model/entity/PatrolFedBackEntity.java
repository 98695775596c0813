package com.braberel.manager.model.entity;

/**
 * A device patrol feedback kept on the device; patrolFedBacBean holds the feedback as JSON.
 */
public class PatrolFedBackEntity {

    private String patrolFedBacBean;

    public String getPatrolFedBacBean() {
        return patrolFedBacBean;
    }
}
