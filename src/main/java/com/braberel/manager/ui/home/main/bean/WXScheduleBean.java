/*
 * Holds one progress-log entry of a work order, filled by Gson from JSON through objectFromData,
 * which builds a new Gson on each call and matches keys to field names. The same shape is used for
 * each element of XJScheduleBean's logList. Only some fields have setters: operation_content2,
 * worker_name and worker_phone have getters alone, so only parsing can set them.
 */
package com.braberel.manager.ui.home.main.bean;

import com.google.gson.Gson;

import java.util.List;

public class WXScheduleBean {

    /**
     * address :
     * file : ["/repair/video-20221113080619-zfxymrdk.mp4","/repair/img-20221113080631-mmpbvwmi.jpg","/repair/img-20221113080631-mjgdnuxm.jpg","/repair/img-20221113080631-kqslocmx.jpg","/repair/img-20221113080631-ubnwhgin.jpg","/repair/img-20221113080631-yellufnz.jpg","/repair/video-20221113080649-obffrmjo.mp4"]
     * operation_time : 2019-03-20 20:23:52
     * operation_content : ces
     * operation_type : 2
     * operation_user :
     * operation_user_name :
     * ro_id : ro_id
     * id : 0
     * order_type : 0
     */
    public int type;
    /**
     * The public type field above has no JSON sample key and is a primitive int, so it reads 0
     * unless the JSON sends type or a caller assigns it.
     */
    private String address;
    private String operation_time;
    private String operation_content;
    private String operation_content2;
    private String operation_type;
    private String operation_user;
    private String operation_user_name;
    private String ro_id;
    /**
     * id and order_type are Integer rather than int, so they are null instead of 0 when the key is
     * absent.
     */
    private Integer id;
    private Integer order_type;
    /**
     * Each entry is a path string as sent, and the sample mixes video and image paths in one list.
     * The list is null when the key is missing.
     */
    private List<String> file;
    private String worker_name;
    private String worker_phone;

    public String getWorker_name() {
        return worker_name;
    }

    public String getWorker_phone() {
        return worker_phone;
    }

    public String getOperation_content2() {
        return operation_content2;
    }

    /**
     * A null argument returns null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static WXScheduleBean objectFromData(String str) {

        return new Gson().fromJson(str, WXScheduleBean.class);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getFile() {
        return file;
    }

    public void setFile(List<String> file) {
        this.file = file;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public String getOperation_content() {
        return operation_content;
    }

    public void setOperation_content(String operation_content) {
        this.operation_content = operation_content;
    }

    public String getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(String operation_type) {
        this.operation_type = operation_type;
    }

    public String getOperation_user() {
        return operation_user;
    }

    public void setOperation_user(String operation_user) {
        this.operation_user = operation_user;
    }

    public String getOperation_user_name() {
        return operation_user_name;
    }

    public void setOperation_user_name(String operation_user_name) {
        this.operation_user_name = operation_user_name;
    }

    public String getRo_id() {
        return ro_id;
    }

    public void setRo_id(String ro_id) {
        this.ro_id = ro_id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }


}
