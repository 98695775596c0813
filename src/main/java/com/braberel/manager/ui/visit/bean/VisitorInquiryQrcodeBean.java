package com.braberel.manager.ui.visit.bean;

/**
 * Result of checking a visitor pass code (butler/visitor/code).
 */
public class VisitorInquiryQrcodeBean {
}
