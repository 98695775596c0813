/*
 * Holds one visit record as read from the visit endpoints. Every field is a nullable string, so a
 * missing value arrives as null and each screen must supply its own fallback text.
 */
package com.braberel.manager.ui.sharedparking.bean

/**
 * One visit record. visitorType "3" is a visit to a shared parking space; passStatus is the pass's
 * state code, passStatusName its text.
 */
class VisitInfoBean {
    var visitorId: String? = null
    var visitorType: String? = null
    var passStatus: String? = null
    var passStatusName: String? = null
    var visitorName: String? = null
    var visitorPhone: String? = null
    var plateNumber: String? = null
    var visitTime: String? = null
    var visitAddress: String? = null
}
