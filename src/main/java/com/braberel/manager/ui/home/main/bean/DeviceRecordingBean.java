/*
 * Wraps one page of a device's records as pageInfo.list. Every getter returns what was
 * deserialized, so a missing field reads as null.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson-mapped page of a device's maintenance, repair or patrol records (maintlist, repairlist, patrollist).
 */
public class DeviceRecordingBean implements Serializable {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * Nested so that the JSON shape pageInfo, then list, then record maps directly onto the
     * classes.
     */
    public static class PageInfoBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One record: its order id, time and status code ("2".."5").
         */
        public static class ListBean implements Serializable {
            private String id;
            private String time;
            /**
             * The status is kept as the raw code string from the server.
             */
            private String status;

            public String getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
