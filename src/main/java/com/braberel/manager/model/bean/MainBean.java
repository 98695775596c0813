package com.braberel.manager.model.bean;

/**
 * Entries of the butler home page (butler/main/models).
 */
public class MainBean {
}
