package com.braberel.manager.model.bean;

/**
 * A report (work-order) type: one node of the order type tree kept in
 * {@link com.braberel.manager.ui.home.main.bean.OrderTypeBean}.
 */
public class OrderTypeBean extends com.braberel.manager.ui.home.main.bean.OrderTypeBean {
}
