package com.braberel.manager.ui.visit.bean;

/**
 * Result of confirming a visitor's parking payment (butler/visitor/park/sure/pay).
 */
public class ParkingConfirmPaymentBean {
}
