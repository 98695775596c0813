/*
 * Serializable photo entry: a URL plus a flag for showing an add icon.
 */
package com.braberel.manager.ui.donate.bean

import java.io.Serializable

data class DonatePhoto (var url: String, var showAddIcon: Boolean): Serializable
