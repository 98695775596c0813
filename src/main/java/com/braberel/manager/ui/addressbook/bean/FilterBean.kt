package com.braberel.manager.ui.addressbook.bean

/**
 * 选择通讯录时列出的公司或项目
 */
data class FilterBean(
        val orgId: String,
        val orgName: String
)
