/*
 * Read-only column record whose codewordId is what LifeService's list query expects.
 */
package com.braberel.manager.ui.blueberry.service;

/**
 * 资讯栏目：id 和名称
 */
public class TypeInfo {

    private String codewordId;
    private String value;

    public String getCodewordId() {
        return codewordId;
    }

    public String getValue() {
        return value;
    }
}
