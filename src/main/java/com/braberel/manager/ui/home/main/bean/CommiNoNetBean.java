/*
 * Gathers the values of one item entry into a single object so they can be stored or passed around
 * together. It does no checks: callers either give all twelve values to the full constructor or
 * start from the empty one and fill fields through setters, and each getter returns exactly what
 * was stored.
 */
package com.braberel.manager.ui.home.main.bean;

public class CommiNoNetBean {

    /**
     * type, like gdlx, is a primitive int, so an object made with the empty constructor reads 0
     * for both until they are set.
     */
    private int type;
    private String id; //事项的id
    private int gdlx; //事项类型
    private String meterReading;
    private String class3id;
    private String describeEdit_text;
    private String address;
    private String create_time;
    private String pictrue; //图片名
    private String barcodeStr; //条形码号
    private String supplement; //补充说明
    private String device ;//检修事项的设备id

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public String getClass3id() {
        return class3id;
    }

    public void setClass3id(String class3id) {
        this.class3id = class3id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGdlx() {
        return gdlx;
    }

    public void setGdlx(int gdlx) {
        this.gdlx = gdlx;
    }

    public String getMeterReading() {
        return meterReading;
    }

    public void setMeterReading(String meterReading) {
        this.meterReading = meterReading;
    }

    public String getDescribeEdit_text() {
        return describeEdit_text;
    }

    public void setDescribeEdit_text(String describeEdit_text) {
        this.describeEdit_text = describeEdit_text;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getType() {
        return type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPictrue() {
        return pictrue;
    }

    public void setPictrue(String pictrue) {
        this.pictrue = pictrue;
    }

    public String getBarcodeStr() {
        return barcodeStr;
    }

    public void setBarcodeStr(String barcodeStr) {
        this.barcodeStr = barcodeStr;
    }

    /**
     * Arguments are taken in field order, and ten of them are Strings. A swap between, say,
     * address and create_time therefore compiles and silently stores each value in the other
     * field; device comes last, after supplement.
     */
    public CommiNoNetBean(int type, String id, int gdlx, String meterReading, String class3id,
                          String describeEdit_text, String address, String create_time, String pictrue, String barcodeStr,
                          String supplement, String device) {
        this.type = type;
        this.id = id;
        this.gdlx = gdlx;
        this.meterReading = meterReading;
        this.class3id = class3id;
        this.describeEdit_text = describeEdit_text;
        this.address = address;
        this.create_time = create_time;
        this.pictrue = pictrue;
        this.barcodeStr = barcodeStr;
        this.supplement = supplement;
        this.device = device;
    }

    /**
     * Leaves every String null and both int fields 0, so setters must run before the getters
     * return real values.
     */
    public CommiNoNetBean() {
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setType(int type) {
        this.type = type;
    }
}
