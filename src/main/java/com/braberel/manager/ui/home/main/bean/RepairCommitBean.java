/*
 * Collects the values of one repair submission as Strings: project, class, address, content,
 * pictures, device, creation time, two earlier patrol ids, the poster's name and phone, and a
 * latitude and longitude. It can be built in one call with all fourteen values, or built empty and
 * filled through setters. Most fields are public, so they can also be set directly. Device,
 * latitude and longitude are private and can be reached only through their accessors.
 */
package com.braberel.manager.ui.home.main.bean;

public class RepairCommitBean
{

    /**
     * All fourteen parameters are Strings, so passing two in the wrong order compiles without
     * error. The order is project_id, class3Id, repairAddress, repairContent, picList, deviceId,
     * create_time, content_id, partol_log_id, postUser, postUserPhone, device, latitude,
     * longitude.
     */
    public RepairCommitBean(String project_id, String class3Id, String repairAddress, String repairContent,

            String picList, String deviceId, String create_time,

            String content_id, String partol_log_id, String postUser, String postUserPhone, String device,

            String latitude, String longitude)
    {

        this.project_id = project_id;

        this.class3Id = class3Id;

        this.repairAddress = repairAddress;

        this.repairContent = repairContent;

        this.picList = picList;

        this.deviceId = deviceId;

        this.create_time = create_time;

        this.content_id = content_id;

        this.partol_log_id = partol_log_id;

        this.postUser = postUser;

        this.postUserPhone = postUserPhone;

        this.device = device;

        this.latitude = latitude;

        this.longitude = longitude;

    }

    /**
     * Leaves every field null, for callers that fill the bean one setter at a time.
     */
    public RepairCommitBean()
    {

    }

    public String project_id;               //projectId

    public String class3Id;

    public String repairAddress;

    public String repairContent;

    /**
     * A single String, not a list; however many pictures it names, its format is up to the code
     * that builds and reads it.
     */
    public String picList;

    public String deviceId;

    /**
     * Kept as text, so no date parsing or time zone conversion happens in this bean.
     */
    public String create_time;
    /**
     * content_id : 上一巡更内容的ID
     * partol_log_id : 上一巡更id
     * postUser : 叫修人
     * postUserPhone : 叫修人电话
     * repairAddress : 叫修地址
     */

    public String content_id;

    public String partol_log_id;

    public String postUser;

    public String postUserPhone;

    /**
     * Private, unlike the fields above, so it can be set only through the constructor or
     * setDevice.
     */
    private String        device;

    /**
     * Position values are Strings, so a caller that needs numbers must parse them and handle null
     * or empty text itself.
     */
    private String        latitude;              //	字符型	纬度

    private String        longitude;             //	字符型	经度

    public String getProject_id()
    {

        return project_id;

    }

    public void setProject_id(String project_id)
    {

        this.project_id = project_id;

    }

    public String getClass3Id()
    {

        return class3Id;

    }

    public void setClass3Id(String class3Id)
    {

        this.class3Id = class3Id;

    }

    public String getRepairAddress()
    {

        return repairAddress;

    }

    public void setRepairAddress(String repairAddress)
    {

        this.repairAddress = repairAddress;

    }

    public String getRepairContent()
    {

        return repairContent;

    }

    public void setRepairContent(String repairContent)
    {

        this.repairContent = repairContent;

    }

    public String getPicList()
    {

        return picList;

    }

    public void setPicList(String picList)
    {

        this.picList = picList;

    }

    public String getDeviceId()
    {

        return deviceId;

    }

    public void setDeviceId(String deviceId)
    {

        this.deviceId = deviceId;

    }

    public String getCreate_time()
    {

        return create_time;

    }

    public void setCreate_time(String create_time)
    {

        this.create_time = create_time;

    }

    public String getContent_id()
    {

        return content_id;

    }

    public void setContent_id(String content_id)
    {

        this.content_id = content_id;

    }

    public String getPartol_log_id()
    {

        return partol_log_id;

    }

    public void setPartol_log_id(String partol_log_id)
    {

        this.partol_log_id = partol_log_id;

    }

    public String getPostUser()
    {

        return postUser;

    }

    public void setPostUser(String postUser)
    {

        this.postUser = postUser;

    }

    public String getPostUserPhone()
    {

        return postUserPhone;

    }

    public void setPostUserPhone(String postUserPhone)
    {

        this.postUserPhone = postUserPhone;

    }

    public String getDevice()
    {
        return device;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setDevice(String device)
    {
        this.device = device;
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }
}
