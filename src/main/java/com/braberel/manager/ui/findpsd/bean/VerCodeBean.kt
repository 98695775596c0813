/*
 * Pairs a phone number with its verification code.
 */
package com.braberel.manager.ui.findpsd.bean

data class VerCodeBean (val phone : String, val verCode : String)
