/*
 * Holds a short device summary of five values, all set through a single constructor; there is no
 * empty constructor, so every instance needs all five supplied.
 */
package com.braberel.manager.ui.home.main.bean;

public class DeviceMessageBean {

    /**
     * A primitive int, so the status is never null.
     */
    private int device_status;
    private String id;
    private String serial_num;
    private String NAME;
    /**
     * address has a getter but no setter, so after construction it changes only if the field is
     * written directly.
     */
    private String address;

    public String getAddress() {
        return address;
    }

    public int getDevice_status() {
        return device_status;
    }

    public void setDevice_status(int device_status) {
        this.device_status = device_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerial_num() {
        return serial_num;
    }

    public void setSerial_num(String serial_num) {
        this.serial_num = serial_num;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public DeviceMessageBean(int device_status, String id, String serial_num, String NAME, String address) {
        this.device_status = device_status;
        this.id = id;
        this.serial_num = serial_num;
        this.NAME = NAME;
        this.address = address;
    }
}
