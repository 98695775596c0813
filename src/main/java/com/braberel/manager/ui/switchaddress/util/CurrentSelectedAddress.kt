/*
 * Holds the chosen address's type code, id and display name, which SwitchAddressUtils stores as
 * JSON.
 */
package com.braberel.manager.ui.switchaddress.util

data class CurrentSelectedAddress(
        val type: Int,
        val addressId: String,
        val addressName: String
)
