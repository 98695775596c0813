/*
 * Holds an order's timing totals and its list of WXScheduleBean log entries, which Gson fills by
 * field name. There is no parse factory in this class.
 */
package com.braberel.manager.ui.home.main.bean;

import java.util.List;

public class XJScheduleBean {
    /**
     * logList : [{"address":"","file":[],"operation_time":"2019-04-13 02:20:17","operation_content":"dadsadasdsad","operation_type":"5","operation_user":"632","ro_id":"","id":0,"order_type":0},{"address":"","file":[],"operation_time":"2019-04-08 12:03:49","operation_content":"dsadsadas","operation_type":"5","operation_user":"632","ro_id":"","id":0,"order_type":0}]
     * orderTakingTime : 0
     * handleTime : 2
     */

    private long orderTakingTime;
    /**
     * The three long totals are primitives, so an absent key reads 0, not null.
     */
    private long handleTime;
    private List<WXScheduleBean> logList;
    private long totalTime;
    /**
     * These four time strings have no accessors, so only Gson parsing sets them, and outside
     * reflection nothing reads them.
     */
    private String incept_time;  //派单时间
    private String start_deal_time;//工单开始处理时间
    private String end_deal_time; //工单结束时间
    private String create_time;


    public long getOrderTakingTime() {
        return orderTakingTime;
    }

    public void setOrderTakingTime(long orderTakingTime) {
        this.orderTakingTime = orderTakingTime;
    }

    public long getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(long handleTime) {
        this.handleTime = handleTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    /**
     * Takes an int while the field is a long, so the value widens. A total above Integer.MAX_VALUE
     * can only come in through parsing.
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public List<WXScheduleBean> getLogList() {
        return logList;
    }

    public void setLogList(List<WXScheduleBean> logList) {
        this.logList = logList;
    }

}
