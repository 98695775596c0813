/*
 * company is public and writable, while work_status has only a getter and reads 0 when unset.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;

/**
 * The signed-in worker: company and work status (0 working, otherwise resting).
 */
public class WorkerInBean implements Serializable {
    public String company;
    private int work_status;

    public int getWork_status() {
        return work_status;
    }
}
