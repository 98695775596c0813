package com.braberel.manager.model.bean;

/**
 * Result of checking a visitor pass code (butler/visitor/code).
 */
public class PassBean {
}
