package com.braberel.manager.model.bean;

/**
 * One page of records fetched for offline use.
 */
public class NonNetDbBean<T> {
}
