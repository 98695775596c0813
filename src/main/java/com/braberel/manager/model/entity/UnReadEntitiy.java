/*
 * Response holder for the count, whose nested bean has no fields.
 */
package com.braberel.manager.model.entity;

/**
 * Response of the count of items waiting to be processed (butler/main/queryWaitProcessCount).
 */
public class UnReadEntitiy {

    public static class UnReadBean {
    }
}
