/*
 * Wraps a single text value in an object; the empty constructor leaves it null until
 * setRepairClass is called.
 */
package com.braberel.manager.ui.home.main.bean;

public class CommonWords {

    private String repairClass;

    public CommonWords(String repairClass) {
        this.repairClass = repairClass;
    }

    public CommonWords() {
    }

    public String getRepairClass() {
        return repairClass;
    }

    public void setRepairClass(String repairClass) {
        this.repairClass = repairClass;
    }
}
