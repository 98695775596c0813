/*
 * Holder for one service order as returned by both the list and the detail endpoints; every field
 * is nullable text, so callers substitute empty strings.
 */
package com.braberel.manager.ui.order.bean

/**
 * One service order (case). caseStatus is the status text shown in lists.
 */
class ServiceOrderBean {
    var caseId: String? = null
    var caseNo: String? = null
    var caseContent: String? = null
    var caseStatus: String? = null
    var ownerName: String? = null
    var address: String? = null
    var createTime: String? = null
}
