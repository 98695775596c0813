package com.braberel.manager.ui.visit.bean;

/**
 * Result of stopping a visitor's parking billing (butler/visitor/park/stop/charge).
 */
public class ParkingStopBillingBean {
}
