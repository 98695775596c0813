package com.braberel.manager.ui.addressbook.bean

/**
 * 可查看的通讯录
 */
data class AddressBookPermission(
        val internal: Boolean = false,
        val external: Boolean = false,
        val owner: Boolean = false
)
