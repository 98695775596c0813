/*
 * Constants that address book screens share as intent extras and request values.
 */
package com.braberel.manager.ui.addressbook.bean

/**
 * 通讯录页面之间传递的参数值
 */
class AddressParameter {

    /** 通讯录类别（type / mailType） */
    object TypeOfContacts {
        const val INTERNAL = 0
        const val EXTERNAL = 1
        const val OWNER = 2
    }

    /** 组织类别（code / orgType） */
    object UserType {
        const val platformType = "1"
        const val companyType = "2"
        const val projectType = "3"
    }

    /** 新增外部联系人时所属的组织类别 */
    object ChooseForType {
        /**
         * The same numbers as UserType, but as ints; AddExternalContactsActivity sends them as
         * text, e.g. company 2 as "2".
         */
        const val platform = 1
        const val company = 2
        const val project = 3
    }

    /** 选择地址时列出的类别 */
    object GetListOfType {
        const val COMPANY = "company"
        const val PROJECT = "project"
    }
}
