package com.braberel.manager.ui.visit.bean;

/**
 * One visit record of the visitor list (butler/visitor/infoList).
 */
public class PassNewBean {
}
