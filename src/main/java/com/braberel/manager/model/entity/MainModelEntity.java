/*
 * Mutable description of one workbench module, with a getter and a setter for every field.
 */
package com.braberel.manager.model.entity;

import com.google.gson.JsonObject;

/**
 * One app module of the workbench: its code, title, icon, extra items and page URL.
 */
public class MainModelEntity {

    private String code;

    private String title;

    private String imgUrl;

    /**
     * Kept as a raw Gson JsonObject, so any object shape is accepted and its keys are read at use
     * time.
     */
    private JsonObject items;

    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public JsonObject getItems() {
        return items;
    }

    public void setItems(JsonObject items) {
        this.items = items;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
