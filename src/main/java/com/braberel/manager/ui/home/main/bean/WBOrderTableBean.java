/*
 * Holds one order summary row read from JSON through Gson, with accessors for each field. Finish
 * and finish2 are ints, service_money is a Double, and the rest are Strings.
 */
package com.braberel.manager.ui.home.main.bean;

import com.google.gson.Gson;

public class WBOrderTableBean {

    private String distance;

    private int finish;

    private int finish2;
    private String start_time;

    public int getFinish2() {
        return finish2;
    }

    public void setFinish2(int finish2) {
        this.finish2 = finish2;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    private String standard_work_time;

    public String getStandard_work_time() {
        return standard_work_time;
    }

    public void setStandard_work_time(String standard_work_time) {
        this.standard_work_time = standard_work_time;
    }

    /**
     * Gson matches JSON keys to field names as written, so "service_money" fills service_money.
     * {"finish":3,"service_money":12.5} yields getFinish() 3, getFinish2() 0 and
     * getService_money() 12.5, with every String field null. Malformed text throws
     * JsonSyntaxException, and null or empty input returns null.
     */
    public static WBOrderTableBean objectFromData(String str) {

        return new Gson().fromJson(str, WBOrderTableBean.class);
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMaint_date() {
        return maint_date;
    }

    public void setMaint_date(String maint_date) {
        this.maint_date = maint_date;
    }

    public Double getService_money() {
        return service_money;
    }

    public void setService_money(Double service_money) {
        this.service_money = service_money;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    private String maint_date;                        //日期

    /**
     * A boxed Double, so it stays null when the key is absent, while the int fields fall back to
     * 0.
     */
    private Double  service_money;

    private String  order_type;                        //服务类别

    private String  finish_time;

}
