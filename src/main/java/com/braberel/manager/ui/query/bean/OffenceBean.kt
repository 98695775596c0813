/*
 * Serializable so that a whole offence can travel as an intent extra. Every field is nullable and
 * starts null, and the same class parses the detail response.
 */
package com.braberel.manager.ui.query.bean

import java.io.Serializable

/**
 * One illegal-parking offence; handed to QueryInfoActivity as a serializable extra.
 */
class OffenceBean : Serializable {
    var offenceId: String? = null
    var ownerType: String? = null
    var plateNumber: String? = null
    var sourceType: String? = null
    var ownerName: String? = null
    var offenceAddress: String? = null
    var offenceTime: String? = null
    var remark: String? = null
}
