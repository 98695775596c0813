/*
 * Contact whose private fields are filled from the server response and read only through getters.
 * showTitle alone is public and writable, and isShowTitle reads the same value.
 */
package com.braberel.manager.ui.addressbook.bean;

/**
 * 通讯录里的一个联系人（内部员工或外部联系人）
 */
public class ContactsBean {

    private String userName;

    private String mobileNum;

    private String roleName;

    private String headPicName;

    /** 所在组织（部门、公司）的名字，列表按它分组 */
    private String orgName;

    /** 是否为本组第一条，显示组名 */
    public boolean showTitle;

    public String getUserName() {
        return userName;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getHeadPicName() {
        return headPicName;
    }

    public String getOrgName() {
        return orgName;
    }

    public boolean isShowTitle() {
        return showTitle;
    }
}
