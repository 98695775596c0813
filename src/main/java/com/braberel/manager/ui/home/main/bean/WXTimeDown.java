/*
 * Holds the timing data of a work order, parsed by Gson through objectFromData with keys matched
 * to field names. All four fields are boxed types or Strings, so any absent key leaves null.
 */
package com.braberel.manager.ui.home.main.bean;

import com.google.gson.Gson;

public class WXTimeDown {
    /**
     * finish_unit : 2
     * finish_duration : 4.0
     * start_deal_time : 2021-08-04 11:38:03
     * timestamp : 1628121483000
     */

    private Integer finish_unit;
    private Double finish_duration;
    private String start_deal_time;
    /**
     * This is a String even though the sample is a bare number, because Gson stores the number's
     * text. Callers must parse it to a long before using it as a time value.
     */
    private String timestamp;

    public static WXTimeDown objectFromData(String str) {

        return new Gson().fromJson(str, WXTimeDown.class);
    }

    public Integer getFinish_unit() {
        return finish_unit;
    }

    public void setFinish_unit(Integer finish_unit) {
        this.finish_unit = finish_unit;
    }

    public Double getFinish_duration() {
        return finish_duration;
    }

    public void setFinish_duration(Double finish_duration) {
        this.finish_duration = finish_duration;
    }

    public String getStart_deal_time() {
        return start_deal_time;
    }

    public void setStart_deal_time(String start_deal_time) {
        this.start_deal_time = start_deal_time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
