/*
 * Models an order detail response as two lists. Detail entries describe individual orders with
 * their people, device and address, and title entries carry per-date summary values such as
 * distance, money and times. The outer class only stores and returns both lists. Most values are
 * Strings, including money, distance and times, so callers parse them before any arithmetic, and
 * each nested class is static, so entries exist without an outer instance.
 */
package com.braberel.manager.ui.home.main.bean;

import java.util.List;

public class WBOrderDetailBean{
    /**
     * Stays null until setDetail is called, and the getter returns the list itself rather than a
     * copy.
     */
    private List<DetailBean> detail;
    /**
     * Same null and sharing behaviour as detail. Nothing here keeps its size or order in step with
     * the detail list.
     */
    private List<TitleBean>  title;

    /**
     * One order entry. Most of its values have setters, though a few can only be read.
     */
    public static class DetailBean {
        private String id;

        /**
         * Distance is text here, so sorting or summing entries by it needs a parse first.
         */
        private String distance;
        private int    work_type;                   //工作性质
        private String maint_date;
        private String executor_name;               //执行人名称
        private String executor_mobile;
        private String dispatcher_phone;
        private String charger_user_name;           //负责人
        private String charger_user_phone;

        /**
         * A primitive int that reads 0 until setStatusCode is called, so 0 cannot tell an unset
         * status from a real status 0.
         */
        private int statusCode;

        private String address;
        /**
         * Two serial fields, serial_num and serial_number, sit side by side, each with its own
         * accessors; setting one leaves the other unchanged.
         */
        private String serial_num;
        private String order_type;
        private String phone;
        private String supplement;
        private String device_name;
        private String maint_content;
        private String serial_number;
        private String qr_code;
        private String device_id;
        private String executor_id;
        private String standard_work_time;


        /**
         * This getter and those for id, qr_code, charger_user_name and charger_user_phone have no
         * matching setters, so code using this bean can read those values but not change them.
         */
        public String getDispatcher_phone()
        {
            return dispatcher_phone;
        }

        public void setStatusCode(int statusCode)
        {
            this.statusCode = statusCode;
        }

        public int getStatusCode()
        {
            return statusCode;
        }

        public String getId()
        {
            return id;
        }

        public String getQr_code()
        {
            return qr_code;
        }

        public String getCharger_user_name()
        {
            return charger_user_name;
        }

        public String getCharger_user_phone()
        {
            return charger_user_phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getMaint_date() {
            return maint_date;
        }

        public void setMaint_date(String maint_date) {
            this.maint_date = maint_date;
        }

        public String getExecutor_name() {
            return executor_name;
        }

        public void setExecutor_name(String executor_name) {
            this.executor_name = executor_name;
        }

        public int getWork_type() {
            return work_type;
        }

        public void setWork_type(int work_type) {
            this.work_type = work_type;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getExecutor_mobile() {
            return executor_mobile;
        }

        public void setExecutor_mobile(String executor_mobile) {
            this.executor_mobile = executor_mobile;
        }

        public String getMaint_content() {
            return maint_content;
        }

        public void setMaint_content(String maint_content) {
            this.maint_content = maint_content;
        }

        public String getSerial_num() {
            return serial_num;
        }

        public void setSerial_num(String serial_num) {
            this.serial_num = serial_num;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSupplement() {
            return supplement;
        }

        public void setSupplement(String supplement) {
            this.supplement = supplement;
        }


        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getExecutor_id() {
            return executor_id;
        }

        public void setExecutor_id(String executor_id) {
            this.executor_id = executor_id;
        }
    }

    /**
     * Per-date summary row. Unlike WBOrderTableBean it keeps service_money as a String.
     */
    public static class TitleBean {
        private String maint_date;                        //日期
        private String  distance;                          //公里
        /**
         * Money as text, for example "35.00". WBOrderTableBean holds a field of the same name as a
         * Double, so the values differ in type between the two beans.
         */
        private String  service_money;
        /**
         * A long here, whereas WBOrderTableBean keeps finish2 as an int. Copying a value across
         * needs a cast, which drops high bits of values beyond the int range.
         */
        private long finish2;
        private String  order_type;                        //服务类别

        private String  start_time;                         //开始时间

        private String  finish_time;
        /**
         * Text here but an int in WBOrderTableBean, so moving a value between the two beans needs
         * Integer.parseInt, which throws on null or non-numeric text.
         */
        private String  finish;
        private String  standard_work_time;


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

        public long getFinish2() {
            return finish2;
        }

        public void setFinish2(long finish2) {
            this.finish2 = finish2;
        }

        public String getService_money() {
            return service_money;
        }

        public void setService_money(String service_money) {
            this.service_money = service_money;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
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
    }


    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public List<TitleBean> getTitle() {
        return title;
    }

    public void setTitle(List<TitleBean> title) {
        this.title = title;
    }
}
