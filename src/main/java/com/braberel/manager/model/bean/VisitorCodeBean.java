package com.braberel.manager.model.bean;

/**
 * Pass code details of one visitor (butler/visitor/code/{visitorId}).
 */
public class VisitorCodeBean {
}
