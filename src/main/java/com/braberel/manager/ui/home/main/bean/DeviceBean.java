/*
 * Describes one device record as a flat set of fields, each with a getter and setter and no logic
 * of its own. No constructor is declared, so Java supplies an empty one; every field starts null,
 * and callers fill it through setters or by writing fields directly. Values come back exactly as
 * stored. Coordinates and times stay text, numeric codes are boxed Integers that may be null, and
 * several fields are typed as Object so they can hold any value.
 */
package com.braberel.manager.ui.home.main.bean;

public class DeviceBean {
    private String unit;
    /**
     * Declared as Object rather than String, so callers must check the runtime type before
     * casting; the same holds for partition_id, area, charger_user_phone, pic_url and remarks.
     */
    private Object charger_user_name;
    /**
     * Latitude, longitude and altitude are kept as text, so any numeric use needs parsing first
     * and must handle null or non-numeric strings.
     */
    private String latitude;
    /**
     * Boxed Integer: it may be null, and unboxing a null into an int throws NullPointerException.
     * device_status, sync_flag, is_in_device_room and work_type behave the same way.
     */
    private Integer device_type;
    private Object partition_id;
    private String community_id;
    /**
     * Update and entry times are plain strings with no enforced format, so sorting them as text
     * gives time order only if every value uses the same layout.
     */
    private String update_time;
    private String update_user;
    private String category_id;
    private String product_id;
    private String qr_code;
    private String buildingNumber;
    /**
     * The id is a String, so comparing two devices by id needs equals rather than ==.
     */
    private String id;
    private String longitude;
    private Object area;
    private Integer device_status;
    private String address;
    private Integer sync_flag;
    /**
     * Although named like a yes/no value, this is an Integer; the class never converts it, so
     * callers decide which numbers count as true.
     */
    private Integer is_in_device_room;
    private Integer work_type;
    private Object charger_user_phone;
    private String bluetooth_id;
    private String serial_num;
    private String name;
    private Object pic_url;
    private Object remarks;
    private String device_room_id;

    private String community_name;
    private String inuser;
    private String altitude;
    private String intime;
    private String external_device_id;
    private String blockName;

    /**
     * A Boolean object, not a boolean, so it has three states (true, false, null), and using a
     * null value directly in an if test throws NullPointerException.
     */
    private Boolean early_warning_config;
    private String external_device_mac;
    private String device_code;

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getInuser() {
        return inuser;
    }

    public void setInuser(String inuser) {
        this.inuser = inuser;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    /**
     * Returns the raw Object, and a cast to String fails on any other type. Check instanceof
     * first, or use String.valueOf, which turns null into the text "null".
     */
    public Object getCharger_user_name() {
        return charger_user_name;
    }

    public void setCharger_user_name(Object charger_user_name) {
        this.charger_user_name = charger_user_name;
    }

    public String getExternal_device_id() {
        return external_device_id;
    }

    public void setExternal_device_id(String external_device_id) {
        this.external_device_id = external_device_id;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Integer getDevice_type() {
        return device_type;
    }

    /**
     * Accepts null, which clears the type; getDevice_type then returns null.
     */
    public void setDevice_type(Integer device_type) {
        this.device_type = device_type;
    }

    public Object getPartition_id() {
        return partition_id;
    }

    public void setPartition_id(Object partition_id) {
        this.partition_id = partition_id;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public Integer getDevice_status() {
        return device_status;
    }

    public void setDevice_status(Integer device_status) {
        this.device_status = device_status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }

    public Integer getIs_in_device_room() {
        return is_in_device_room;
    }

    public void setIs_in_device_room(Integer is_in_device_room) {
        this.is_in_device_room = is_in_device_room;
    }

    public Integer getWork_type() {
        return work_type;
    }

    public void setWork_type(Integer work_type) {
        this.work_type = work_type;
    }

    public Object getCharger_user_phone() {
        return charger_user_phone;
    }

    public void setCharger_user_phone(Object charger_user_phone) {
        this.charger_user_phone = charger_user_phone;
    }

    public String getBluetooth_id() {
        return bluetooth_id;
    }

    public void setBluetooth_id(String bluetooth_id) {
        this.bluetooth_id = bluetooth_id;
    }

    public String getSerial_num() {
        return serial_num;
    }

    public void setSerial_num(String serial_num) {
        this.serial_num = serial_num;
    }

    public String getDevice_room_id() {
        return device_room_id;
    }

    public void setDevice_room_id(String device_room_id) {
        this.device_room_id = device_room_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the stored Boolean unchanged, so Boolean.TRUE.equals on the result treats null as
     * false without risking NullPointerException.
     */
    public Boolean getEarly_warning_config() {
        return early_warning_config;
    }

    public void setEarly_warning_config(Boolean early_warning_config) {
        this.early_warning_config = early_warning_config;
    }

    public String getExternal_device_mac() {
        return external_device_mac;
    }

    public void setExternal_device_mac(String external_device_mac) {
        this.external_device_mac = external_device_mac;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getPic_url() {
        return pic_url;
    }

    public void setPic_url(Object pic_url) {
        this.pic_url = pic_url;
    }

    public Object getRemarks() {
        return remarks;
    }

    /**
     * Accepts any object, so nothing stops a value that is not text from being stored here.
     */
    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }
}
