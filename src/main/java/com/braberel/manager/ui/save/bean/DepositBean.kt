/*
 * Holds one deposit record as nullable strings, returned by the deposit list and detail calls.
 */
package com.braberel.manager.ui.save.bean

/**
 * One deposit (an item left at the service desk). status is the status text shown in lists.
 */
class DepositBean {
    var id: String? = null
    var goodsName: String? = null
    var ownerName: String? = null
    var ownerPhone: String? = null
    var depositTime: String? = null
    var status: String? = null
}
