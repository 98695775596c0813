/*
 * Adds the owner's address strings to the contact fields inherited from ContactsBean.
 */
package com.braberel.manager.ui.addressbook.bean;

import java.util.List;

/**
 * 业主通讯录里的一位业主：姓名、电话和名下的房屋地址
 */
public class OwnerAddressBookBean extends ContactsBean {

    private List<String> addressList;

    public List<String> getAddressList() {
        return addressList;
    }
}
