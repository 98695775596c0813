/*
 * Holds one task-completion row; every field is nullable, and the adapter reads only title, text
 * and serialNumber.
 */
package com.braberel.manager.ui.home.data.bean

data class DataEmployeeTaskCompletionBean(
   val deviceId: String?,
   val roomId: String?,
   val id: String?,
   val refId: String?,
   val serialNumber: String?,
   val tabType: String?,
   val taskType: String?,
   val text: String?,
   val title: String?,
   val type: String?
)
