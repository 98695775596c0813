/*
 * Data class pairing a business key and type with a string list.
 */
package com.braberel.manager.core.main.bean

data class FaceBean(val businessKey: String,
                    val businessType: String,
                    val list: List<String>)
