/*
 * Mutable cache record that pairs one order's raw detail JSON with its id and an int type, so the
 * detail can be stored now and parsed into the matching bean later. Unlike the other beans it is
 * not Serializable.
 */
package com.braberel.manager.ui.home.main.bean;

//无网络时缓存的工单详情 JSON
public class OrderDetailsBean {
    /**
     * The order detail as one JSON string; type tells which bean it parses to (1 repair table,
     * 2 maintenance detail, 3 inspection detail).
     */
    private String orderDetail;
    /**
     * A plain int, so a record made with the no-arg constructor reads 0, which is outside 1 to 3
     * until setType is called.
     */
    private int type;
    /**
     * Id of the order the detail belongs to.
     */
    private String id;

    public OrderDetailsBean(String orderDetail, int type, String id) {
        this.orderDetail = orderDetail;
        this.type = type;
        this.id = id;
    }

    public OrderDetailsBean() {
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
