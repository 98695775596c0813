/*
 * Plain order record whose fields are all nullable and start as null. The screens here show null
 * as an empty string.
 */
package com.braberel.manager.ui.businessorder.bean

/**
 * One business order (case). caseStatus is the status text shown in lists.
 */
class BusinessOrderListItemBean {
    var caseId: String? = null
    var orderNo: String? = null
    var goodsName: String? = null
    var ownerName: String? = null
    var ownerPhone: String? = null
    var createTime: String? = null
    var caseStatus: String? = null
}
