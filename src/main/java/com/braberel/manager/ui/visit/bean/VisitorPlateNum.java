package com.braberel.manager.ui.visit.bean;

/**
 * One plate number of a visit after a plate change (butler/visitor/plateNumber).
 */
public class VisitorPlateNum {
}
