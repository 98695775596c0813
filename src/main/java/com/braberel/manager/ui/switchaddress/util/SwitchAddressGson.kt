package com.braberel.manager.ui.switchaddress.util

import com.google.gson.Gson

/**
 * The Gson that writes and reads the saved address.
 */
internal fun createGson(): Gson = Gson()
