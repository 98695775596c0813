/*
 * Keeps a list as one raw JSON string together with an int status. Nothing parses or checks the
 * text, so callers decode it themselves; the empty constructor leaves it null with status 0.
 */
package com.braberel.manager.ui.home.main.bean;

//无网络时缓存的工单列表 JSON
public class OrderHellNoNetBean {
    private String listJson;
    private int status;

    public OrderHellNoNetBean(String listJson, int status) {
        this.listJson = listJson;
        this.status = status;
    }

    public OrderHellNoNetBean() {
    }

    public String getListJson() {
        return listJson;
    }

    public void setListJson(String listJson) {
        this.listJson = listJson;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
