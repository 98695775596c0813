/*
 * Maps one work-order JSON object onto plain fields that Gson fills by reflection, matching each
 * JSON key to the field of the same name, since no field carries a rename annotation. The static
 * objectFromData factory is the parse entry point: it builds a fresh Gson on each call and returns
 * the populated bean, with a RepairPicListDTO filled for each element of the repairPicList array.
 * Keys missing from the JSON leave their fields null, and keys with no matching field are skipped.
 * The getters and setters only read and write the fields, with no checks or conversion.
 */
package com.braberel.manager.ui.home.main.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * No constructor is declared, so Gson creates the instance through the implicit no-argument one
 * before it sets the fields.
 */
public class WXOrderBean {
    /**
     * order_serial_number : 88
     * address : 装修
     * repairPicList : [{"id":23,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-gtrqlryb.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":24,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-chfkggjx.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":25,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-yjbpixao.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":26,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-ttiaeltq.jpg","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":27,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-qysnzptk.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":28,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-vidagdaj.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":29,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-bldynvrz.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":30,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-wfqgpeet.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":31,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-waujindi.jpg","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":32,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-owvuspmw.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":33,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175348-bngltbzz.jpg","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":34,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175349-dqcaaplf.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":35,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175349-cuhomfkq.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null},{"id":36,"businessId":null,"businessType":null,"filePurpose":null,"fileName":null,"fileUrl":"/repair/img-20221108175349-nitpoypj.png","fileType":null,"addTime":null,"upAdminId":null,"upAdminName":null,"fileSize":null}]
     * create_time : 2022-11-09 00:04:00
     * charger_user_name :
     * post_user : 2269
     * charger_user_phone :
     * serial_num : SM20221109000400003
     * device_name : 灭火器
     * repair_content : 123
     * name3 : 服务项名称3
     * id : id
     * name2 : 服务项名称2
     * name1 : 服务项名称1
     */

    private String order_serial_number;
    private String address;
    private String create_time;
    private String charger_user_name;
    /**
     * This is a String even though the sample value is a bare number, because Gson's string
     * adapter accepts a JSON number token and stores its text, so 2269 arrives as "2269".
     */
    private String post_user;
    private String charger_user_phone;
    private String serial_num;
    private String device_name;
    private String repair_content;
    private String name3;
    private String id;
    private String name2;
    private String name1;
    /**
     * These three public fields have no getters or setters and are left out of toString, but Gson
     * still fills them when the JSON has id1, id2 or id3 keys, and callers read or write them
     * directly.
     */
    public String id1;
    public String id2;
    public String id3;
    /**
     * This is null, not an empty list, when the JSON lacks the repairPicList key or sends null, so
     * callers must check it before iterating.
     */
    private List<RepairPicListDTO> repairPicList;
    /**
     * It is absent from toString, so a logged instance never shows this value even when it is set.
     */
    private String post_user_phone;

    public String getPost_user_phone() {
        return post_user_phone;
    }

    public void setPost_user_phone(String post_user_phone) {
        this.post_user_phone = post_user_phone;
    }

    /**
     * Maps the whole string onto a new bean. A null argument gives null back, and text that is not
     * valid JSON for this shape makes Gson throw JsonSyntaxException instead of returning a
     * partial bean.
     */
    public static WXOrderBean objectFromData(String str) {
        return new Gson().fromJson(str, WXOrderBean.class);
    }

    public String getOrder_serial_number() {
        return order_serial_number;
    }

    public void setOrder_serial_number(String order_serial_number) {
        this.order_serial_number = order_serial_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this bean.
     */
    public List<RepairPicListDTO> getRepairPicList() {
        return repairPicList;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here.
     */
    public void setRepairPicList(List<RepairPicListDTO> repairPicList) {
        this.repairPicList = repairPicList;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCharger_user_name() {
        return charger_user_name;
    }

    public void setCharger_user_name(String charger_user_name) {
        this.charger_user_name = charger_user_name;
    }

    public String getPost_user() {
        return post_user;
    }

    public void setPost_user(String post_user) {
        this.post_user = post_user;
    }

    public String getCharger_user_phone() {
        return charger_user_phone;
    }

    public void setCharger_user_phone(String charger_user_phone) {
        this.charger_user_phone = charger_user_phone;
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

    public String getRepair_content() {
        return repair_content;
    }

    public void setRepair_content(String repair_content) {
        this.repair_content = repair_content;
    }


    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    /**
     * post_user is printed without quotes, unlike the other String fields, and a null field prints
     * as the word null.
     */
    @Override
    public String toString() {
        // The repairPicList text comes from List.toString calling each RepairPicListDTO's
        // toString, which that class does not override, so each picture prints as its class name
        // and hash instead of its fields.
        return "WXOrderBean{" +
                "order_serial_number='" + order_serial_number + '\'' +
                ", address='" + address + '\'' +
                ", repairPicList=" + repairPicList +
                ", create_time='" + create_time + '\'' +
                ", charger_user_name='" + charger_user_name + '\'' +
                ", post_user=" + post_user +
                ", charger_user_phone='" + charger_user_phone + '\'' +
                ", serial_num='" + serial_num + '\'' +
                ", device_name='" + device_name + '\'' +
                ", repair_content='" + repair_content + '\'' +
                ", name3='" + name3 + '\'' +
                ", id='" + id + '\'' +
                ", name2='" + name2 + '\'' +
                ", name1='" + name1 + '\'' +
                '}';
    }

    /**
     * Static, so Gson can create each element without an enclosing WXOrderBean instance, one per
     * object in the repairPicList array.
     */
    public static class RepairPicListDTO {
        /**
         * id : 23
         * businessId : null
         * businessType : null
         * filePurpose : null
         * fileName : null
         * fileUrl : /repair/img-20221108175348-gtrqlryb.png
         * fileType : null
         * addTime : null
         * upAdminId : null
         * upAdminName : null
         * fileSize : null
         */

        private Integer id;
        /**
         * Fields typed Object take whatever Gson builds for the JSON value. Null stays null, a
         * string becomes a String, a number becomes a Double and a nested object becomes a map, so
         * callers must check the runtime type before casting.
         */
        private Object businessId;
        private Object businessType;
        /**
         * Unlike the Object fields beside it, filePurpose and id are Integer, so Gson accepts only
         * whole numbers here, and a value such as 1.5 fails the parse.
         */
        private Integer filePurpose;
        private Object fileName;
        /**
         * Holds the path exactly as sent, such as one starting with /repair/, and nothing in this
         * class joins it to a host.
         */
        private String fileUrl;
        private Object fileType;
        private Object addTime;
        private Object upAdminId;
        private Object upAdminName;
        private Object fileSize;

        /**
         * Parses one picture object on its own, with the same Gson behaviour as
         * WXOrderBean.objectFromData. It is not needed when the list arrives inside an order,
         * because Gson fills that list while parsing the order.
         */
        public static RepairPicListDTO objectFromData(String str) {

            return new Gson().fromJson(str, RepairPicListDTO.class);
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Object getBusinessId() {
            return businessId;
        }

        public void setBusinessId(Object businessId) {
            this.businessId = businessId;
        }

        public Object getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Object businessType) {
            this.businessType = businessType;
        }

        public Integer getFilePurpose() {
            return filePurpose;
        }

        public void setFilePurpose(Integer filePurpose) {
            this.filePurpose = filePurpose;
        }

        public Object getFileName() {
            return fileName;
        }

        public void setFileName(Object fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public Object getFileType() {
            return fileType;
        }

        public void setFileType(Object fileType) {
            this.fileType = fileType;
        }

        public Object getAddTime() {
            return addTime;
        }

        public void setAddTime(Object addTime) {
            this.addTime = addTime;
        }

        public Object getUpAdminId() {
            return upAdminId;
        }

        public void setUpAdminId(Object upAdminId) {
            this.upAdminId = upAdminId;
        }

        public Object getUpAdminName() {
            return upAdminName;
        }

        public void setUpAdminName(Object upAdminName) {
            this.upAdminName = upAdminName;
        }

        public Object getFileSize() {
            return fileSize;
        }

        public void setFileSize(Object fileSize) {
            this.fileSize = fileSize;
        }
    }
}
