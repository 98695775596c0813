/*
 * Groups three blocks of workbench counters, each a static nested bean, so Gson can fill
 * todayOrder, orderStatusNum and orderNum from the matching JSON objects by field name. There is
 * no parse factory here, so the caller supplies the Gson step. A missing block leaves its field
 * null, so results such as getTodayOrder() must be null-checked before the counts are read.
 */
package com.braberel.manager.ui.home.main.bean;

/**
 * @desc:  工作台数据
 **/

public class WorkBenchDataBean {

    private TodayOrderBean todayOrder;
    private OrderStatusNumBean orderStatusNum;
    private OrderNumBean orderNum;


    public TodayOrderBean getTodayOrder() {
        return todayOrder;
    }

    public void setTodayOrder(TodayOrderBean todayOrder) {
        this.todayOrder = todayOrder;
    }

    public OrderStatusNumBean getOrderStatusNum() {
        return orderStatusNum;
    }

    public void setOrderStatusNum(OrderStatusNumBean orderStatusNum) {
        this.orderStatusNum = orderStatusNum;
    }

    public OrderNumBean getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(OrderNumBean orderNum) {
        this.orderNum = orderNum;
    }


    /**
     * Static nested, so Gson can create it without an outer instance. The two counts are Strings,
     * so they must be parsed before any arithmetic.
     */
    public static class TodayOrderBean {
        /**
         * incept_orders : 0 接收工单数
         * push_orders : 0 分单工单数
         */

        private String incept_orders;
        private String push_orders;

        public String getIncept_orders() {
            return incept_orders;
        }

        public void setIncept_orders(String incept_orders) {
            this.incept_orders = incept_orders;
        }

        public String getPush_orders() {
            return push_orders;
        }

        public void setPush_orders(String push_orders) {
            this.push_orders = push_orders;
        }
    }

    /**
     * Counts stay as Strings exactly as the JSON sends them, so a sample such as 1325 is kept as
     * text and needs Integer.parseInt before it can be compared or added.
     */
    public static class OrderStatusNumBean {
        /**
         * now_deal_orders : 25 进行中
         * wait_deal_orders : 19 等待处理
         * over_deal_orders : 1325 已完工
         */

        private String now_deal_orders;
        private String wait_deal_orders;
        private String over_deal_orders;

        public String getNow_deal_orders() {
            return now_deal_orders;
        }

        public void setNow_deal_orders(String now_deal_orders) {
            this.now_deal_orders = now_deal_orders;
        }

        public String getWait_deal_orders() {
            return wait_deal_orders;
        }

        public void setWait_deal_orders(String wait_deal_orders) {
            this.wait_deal_orders = wait_deal_orders;
        }

        public String getOver_deal_orders() {
            return over_deal_orders;
        }

        public void setOver_deal_orders(String over_deal_orders) {
            this.over_deal_orders = over_deal_orders;
        }
    }

    /**
     * service_money is a String as well, so a sample of 0.0 is kept as that text and must be
     * parsed with Double.parseDouble or BigDecimal before any sums.
     */
    public static class OrderNumBean {
        /**
         * all_orders : 1369
         * month_orders : 25
         * service_money : 0.0
         */

        private String all_orders;
        private String month_orders;
        private String service_money;

        public String getAll_orders() {
            return all_orders;
        }

        public void setAll_orders(String all_orders) {
            this.all_orders = all_orders;
        }

        public String getMonth_orders() {
            return month_orders;
        }

        public void setMonth_orders(String month_orders) {
            this.month_orders = month_orders;
        }

        public String getService_money() {
            return service_money;
        }

        public void setService_money(String service_money) {
            this.service_money = service_money;
        }
    }
}
