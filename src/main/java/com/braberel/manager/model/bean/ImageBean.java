/*
 * Serializable so it can travel in an Intent extra or a Bundle to the viewer. name is the only
 * field and can be set after creation.
 */
package com.braberel.manager.model.bean;

import java.io.Serializable;

/**
 * An image handed to the picture viewer; name holds the image path or URL.
 */
public class ImageBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
