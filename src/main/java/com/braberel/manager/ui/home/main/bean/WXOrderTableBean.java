/*
 * Mutable record of one repair order. Most values arrive with the data and are only read. Status,
 * start and deal times, the six class names and the charge info have setters, so a caller can
 * change the order in place before keeping or showing it. Money comes in mixed forms:
 * service_money and pay_money are strings, orderMoney and finish_order_money are doubles, and a
 * charge item keeps its price and total as strings with num as an int. The nested charge and
 * picture types are Serializable too, so the whole order can be written out with Java
 * serialization.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson-mapped repair (维修) order as the order table returns it, field names being the JSON keys; it
 * is also kept as JSON in the local order-detail store. name1..3/id3 are the reported service
 * class, name4..6/id6 the class chosen on completion.
 */
public class WXOrderTableBean implements Serializable {
    private String id;
    private String order_serial_number;
    /**
     * Has a setter but no getter in this class.
     */
    private String status;
    private String source_type;
    private String repair_type_value;
    private String community_id;
    private String address;
    private String repair_address;
    private String repair_content;
    private String device_name;
    private String serial_num;
    private String create_time;
    private String start_deal_time;
    private String end_deal_time;
    private String deal_time;
    private String subscribe_time;
    private String timestamp;
    /**
     * A long; it reads 0 when unset.
     */
    private long finish_duration;
    private String distance;
    private String dispatcher_phone;
    private String charger_user_name;
    private String charger_user_phone;
    private String post_user;
    private String post_user_phone;
    private String service_money;
    /**
     * orderMoney and finish_order_money are doubles, so sums of them can carry binary rounding and
     * should be formatted for display.
     */
    private double orderMoney;
    private double finish_order_money;
    /**
     * isOpenPay and pay_status are ints and read 0 when unset, while pay_money and pay_time next
     * to them stay strings.
     */
    private int isOpenPay;
    private int pay_status;
    private String pay_money;
    private String pay_time;
    private String paySerialNumber;
    private String complete_desc;
    /**
     * id3 pairs with name1 to name3 and id6 with name4 to name6; only the names have setters, so
     * in this class the ids keep the values they arrived with.
     */
    private String id3;
    private String id6;
    private String name1;
    private String name2;
    private String name3;
    private String name4;
    private String name5;
    private String name6;
    /**
     * Both picture lists use RepairPicListBean, which holds only a file url; either list is null
     * when unset.
     */
    private List<RepairPicListBean> repairPicList;
    private List<RepairPicListBean> completePicList;
    /**
     * Replaceable as a whole through setChargesInfo; its own lists have no setters, so single
     * items change by editing the lists the getters return.
     */
    private ChargesInfoBean chargesInfo;

    public String getId() {
        return id;
    }

    public String getOrder_serial_number() {
        return order_serial_number;
    }

    /**
     * Overwrites the stored status text with no check of its value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getRepair_type_value() {
        return repair_type_value;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public String getAddress() {
        return address;
    }

    public String getRepair_address() {
        return repair_address;
    }

    public String getRepair_content() {
        return repair_content;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getSerial_num() {
        return serial_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStart_deal_time() {
        return start_deal_time;
    }

    /**
     * Start and deal times can be rewritten on the phone, while end_deal_time only has a getter.
     */
    public void setStart_deal_time(String start_deal_time) {
        this.start_deal_time = start_deal_time;
    }

    public String getEnd_deal_time() {
        return end_deal_time;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getSubscribe_time() {
        return subscribe_time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public long getFinish_duration() {
        return finish_duration;
    }

    public String getDistance() {
        return distance;
    }

    public String getDispatcher_phone() {
        return dispatcher_phone;
    }

    public String getCharger_user_name() {
        return charger_user_name;
    }

    public String getCharger_user_phone() {
        return charger_user_phone;
    }

    public String getPost_user() {
        return post_user;
    }

    public String getPost_user_phone() {
        return post_user_phone;
    }

    public String getService_money() {
        return service_money;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getFinish_order_money() {
        return finish_order_money;
    }

    public int getIsOpenPay() {
        return isOpenPay;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPaySerialNumber() {
        return paySerialNumber;
    }

    public String getComplete_desc() {
        return complete_desc;
    }

    public String getId3() {
        return id3;
    }

    public String getId6() {
        return id6;
    }

    public String getName1() {
        return name1;
    }

    /**
     * Each of name1 to name6 is set on its own; nothing here keeps them in step with id3 or id6.
     */
    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getName4() {
        return name4;
    }

    public void setName4(String name4) {
        this.name4 = name4;
    }

    public String getName5() {
        return name5;
    }

    public void setName5(String name5) {
        this.name5 = name5;
    }

    public String getName6() {
        return name6;
    }

    public void setName6(String name6) {
        this.name6 = name6;
    }

    public List<RepairPicListBean> getRepairPicList() {
        return repairPicList;
    }

    public List<RepairPicListBean> getCompletePicList() {
        return completePicList;
    }

    public ChargesInfoBean getChargesInfo() {
        return chargesInfo;
    }

    public void setChargesInfo(ChargesInfoBean chargesInfo) {
        this.chargesInfo = chargesInfo;
    }

    /**
     * The order's charge items by kind (支出类型 0排水收费 1电力收费 2综合收费) and the ones already
     * chosen.
     */
    public static class ChargesInfoBean implements Serializable {
        /**
         * Three lists by charge kind plus checkedCharges for the chosen items; any of them is null
         * when unset.
         */
        private List<ChargesBean> drainageCharges;
        private List<ChargesBean> electricalCharges;
        private List<ChargesBean> comprehensiveCharges;
        private List<ChargesBean> checkedCharges;

        public List<ChargesBean> getDrainageCharges() {
            return drainageCharges;
        }

        public List<ChargesBean> getElectricalCharges() {
            return electricalCharges;
        }

        public List<ChargesBean> getComprehensiveCharges() {
            return comprehensiveCharges;
        }

        public List<ChargesBean> getCheckedCharges() {
            return checkedCharges;
        }

        /**
         * One charge item; num is how many are chosen and all_price their total, both edited on the
         * phone and sent back as the chosen charges.
         */
        public static class ChargesBean implements Serializable {
            private String id;
            private String name;
            private String standard_price;
            private String price_unit;
            private int status;
            /**
             * Public and writable so a screen can change quantity and total directly. Nothing here
             * recomputes all_price from num and standard_price, so both must be updated together;
             * for example, num 3 at standard_price "20" goes with all_price "60".
             */
            public int num;
            public String all_price;

            /**
             * Leaves id and price_unit null, so a hand-made item has no id and getPrice_unit
             * returns null; note that standard_price comes before name in the arguments.
             */
            public ChargesBean(String standard_price, String name, int status, int num, String all_price) {
                this.standard_price = standard_price;
                this.name = name;
                this.status = status;
                this.num = num;
                this.all_price = all_price;
            }

            public String getName() {
                return name;
            }

            public String getStandard_price() {
                return standard_price;
            }

            public String getPrice_unit() {
                return price_unit;
            }

            public int getStatus() {
                return status;
            }

            public int getNum() {
                return num;
            }
        }
    }

    public static class RepairPicListBean implements Serializable {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
