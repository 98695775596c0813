/*
 * Request item for FaceApi; both fields have defaults, so FaceBody() needs no arguments.
 */
package com.braberel.manager.core.main.bean

data class FaceBody(val businessKey: String = "app_module_wg",
                    val businessType: Int = 10)
