/*
 * Mutable record of one patrol order. The order fields, patrol content, meter readings and devices
 * to patrol come in with the data. Handle time, start time, status, content, readings and the
 * completions list can then be replaced through setters as work goes on. Each finished device is
 * kept as a DeviceComplete whose file list is swapped once its pictures are uploaded. Because
 * every nested type is Serializable, the whole record, completions included, can be written out
 * and read back.
 */
package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped patrol (巡检) order detail; field names are the JSON keys. The whole bean is also kept
 * as JSON in the local order-detail store, together with the device completions made offline.
 */
public class XJOrderDetailsBean implements Serializable {
    private String id;
    /**
     * Key spelled serial_order_number here, the reverse of the repair order's order_serial_number;
     * each bean must keep the spelling its own data uses.
     */
    private String serial_order_number;
    private String name;              //设备名称
    private String serialNum;         //设备编号
    private String address;
    private String deviceId;
    private String communityId;
    private String communityName;
    private String patrolDate;        //巡检日期
    private String patrolType;        //巡检方式
    private String handleTime;        //处理用时
    private String start_deal_time;
    private String service_money;
    private String dispatcher_phone;
    private String distance;
    private String chargerUserName;
    private String chargerUserPhone;
    private String executorName;
    private String executorMobile;
    /**
     * An int here, while the repair order keeps its status as a string; it is settable so a local
     * copy can record a new state.
     */
    private int status;
    private int type;                 //巡检方式 2二维码 3NFC
    /**
     * These three int flags use 1 for yes, so an unset value reads 0 and counts as no.
     */
    private int patrol_source_type;   //1设备巡检
    private int device_patrol;        //1存在设备巡检
    private int need_measure_device;  //1需要抄表
    /**
     * Order-level content; each PatrolDeviceList also carries its own patrolContent list, and a
     * count changed on one list is not changed on the other by any code here.
     */
    private List<PatrolContentBean> patrolContent;
    /**
     * The list can be replaced with setMeter_reading, and each item's number can be set, so
     * readings can be filled in place or by swapping the list.
     */
    private List<MeterReadingBean> meter_reading;
    /**
     * No setter, so changes to devices go through the list the getter returns, for example
     * setStatusName on one item.
     */
    private List<PatrolDeviceList> patrolDeviceList;
    /**
     * Null until a list is set or arrives with the data; a caller adding the first completion must
     * create the list first.
     */
    private List<DeviceComplete> deviceComplete;

    public String getId() {
        return id;
    }

    public String getSerial_order_number() {
        return serial_order_number;
    }

    public String getName() {
        return name;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getAddress() {
        return address;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getPatrolDate() {
        return patrolDate;
    }

    public String getPatrolType() {
        return patrolType;
    }

    public String getHandleTime() {
        return handleTime;
    }

    /**
     * Handle time and start time are strings stored as given, with no format check.
     */
    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getStart_deal_time() {
        return start_deal_time;
    }

    public void setStart_deal_time(String start_deal_time) {
        this.start_deal_time = start_deal_time;
    }

    public String getService_money() {
        return service_money;
    }

    public String getDispatcher_phone() {
        return dispatcher_phone;
    }

    public String getDistance() {
        return distance;
    }

    public String getChargerUserName() {
        return chargerUserName;
    }

    public String getChargerUserPhone() {
        return chargerUserPhone;
    }

    public String getExecutorName() {
        return executorName;
    }

    public String getExecutorMobile() {
        return executorMobile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public int getPatrol_source_type() {
        return patrol_source_type;
    }

    public int getDevice_patrol() {
        return device_patrol;
    }

    public int getNeed_measure_device() {
        return need_measure_device;
    }

    public List<PatrolContentBean> getPatrolContent() {
        return patrolContent;
    }

    /**
     * Replaces the list object; a caller still holding the old list no longer sees this bean's
     * content.
     */
    public void setPatrolContent(List<PatrolContentBean> patrolContent) {
        this.patrolContent = patrolContent;
    }

    public List<MeterReadingBean> getMeter_reading() {
        return meter_reading;
    }

    public void setMeter_reading(List<MeterReadingBean> meter_reading) {
        this.meter_reading = meter_reading;
    }

    public List<PatrolDeviceList> getPatrolDeviceList() {
        return patrolDeviceList;
    }

    public List<DeviceComplete> getDeviceComplete() {
        return deviceComplete;
    }

    /**
     * Stores the given list itself, so later adds through the caller's reference show up here.
     */
    public void setDeviceComplete(List<DeviceComplete> deviceComplete) {
        this.deviceComplete = deviceComplete;
    }

    /**
     * 巡检内容；content_exceptions counts the faults reported against it on this device.
     */
    public static class PatrolContentBean implements Serializable {
        private String id;
        private String content;
        /**
         * Public and changed directly; for example it goes from 0 to 1 when one fault is reported
         * against the item.
         */
        public int content_exceptions;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getContent_exceptions() {
            return content_exceptions;
        }
    }

    /**
     * 抄表项；number is the reading the worker types in.
     */
    public static class MeterReadingBean implements Serializable {
        private String content;
        /**
         * The typed reading as a string, null until set; content and unit stay as they arrived.
         */
        private String number;
        private String unit;

        public String getContent() {
            return content;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * One device to patrol in the order (pid is the order's id); a finished one carries the
     * address, remarks and pictures sent with it.
     */
    public static class PatrolDeviceList implements Serializable {
        private String id;
        private String pid;
        private String deviceId;
        private String name;
        private String serialNum;
        private String address;
        /**
         * The only settable field of a device row, so a screen can relabel a device after it is
         * finished without reloading the order.
         */
        private String statusName;
        private String commitAddress;
        private String remarks;
        private List<CompletePicListBean> completePicList;
        private List<PatrolContentBean> patrolContent;
        /**
         * Device-level count, public like the one on PatrolContentBean but kept apart from it;
         * nothing here adds the item counts into it.
         */
        public int content_exceptions;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getName() {
            return name;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public String getAddress() {
            return address;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getCommitAddress() {
            return commitAddress;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<CompletePicListBean> getCompletePicList() {
            return completePicList;
        }

        public List<PatrolContentBean> getPatrolContent() {
            return patrolContent;
        }

        public int getContent_exceptions() {
            return content_exceptions;
        }
    }

    public static class CompletePicListBean implements Serializable {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }

    /**
     * A device patrol finished on this phone: sent as the "device" JSON of the patrol commit, file
     * holding local image paths until they are uploaded and replaced by their urls.
     */
    public static class DeviceComplete implements Serializable {
        /**
         * time is set by the constructor but has no getter in this class.
         */
        private String id;
        private String address;
        private String time;
        private String remarks;
        /**
         * ArrayList rather than List, so the field type is Serializable; it holds either local
         * paths or uploaded urls, and nothing here records which.
         */
        private ArrayList<String> file;

        /**
         * Keeps the given file list itself, not a copy, so later changes by the caller show up
         * here.
         */
        public DeviceComplete(String id, String address, String time, String remarks, ArrayList<String> file) {
            this.id = id;
            this.address = address;
            this.time = time;
            this.remarks = remarks;
            this.file = file;
        }

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public String getRemarks() {
            return remarks;
        }

        public ArrayList<String> getFile() {
            return file;
        }

        /**
         * Swaps in a new list; for example, a list of three local paths is replaced by a list of
         * their three uploaded urls.
         */
        public void setFile(ArrayList<String> file) {
            this.file = file;
        }
    }
}
