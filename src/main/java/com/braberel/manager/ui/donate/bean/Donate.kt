/*
 * Serializable record of one donated item, with amount defaulting to 1 and a toString listing
 * every field.
 */
package com.braberel.manager.ui.donate.bean

import java.io.Serializable

data class Donate(var resName: String, var type: Int, var unit: String, var amount: Int = 1, var remark: String) : Serializable {
    override fun toString(): String {
        return "Donate(resName='$resName', type=$type, unit='$unit', amount=$amount, remark='$remark')"
    }
}
