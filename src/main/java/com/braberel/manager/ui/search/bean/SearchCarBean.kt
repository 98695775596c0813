/*
 * Holds one illegal-parking record as nullable strings, which the car row shows in part.
 */
package com.braberel.manager.ui.search.bean

/**
 * One illegal-parking record found by the car search.
 */
class SearchCarBean {
    var offenceId: String? = null
    var plateNumber: String? = null
    var ownerType: String? = null
    var sourceType: String? = null
    var ownerName: String? = null
    var offenceAddress: String? = null
    var offenceTime: String? = null
}
