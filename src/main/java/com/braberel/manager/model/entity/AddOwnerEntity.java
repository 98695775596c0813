/*
 * Response holder whose nested bean declares no fields.
 */
package com.braberel.manager.model.entity;

/**
 * Response of adding an owner (butler/owner/addOwner).
 */
public class AddOwnerEntity {

    public static class AddOwnerBean {
    }
}
