/*
 * Holds the process-wide checked reminder types and names.
 */
package com.braberel.manager.ui.settings.pres

class SettingTempRecord {
    companion object {
        val list= mutableListOf<String>()
        val nameList= mutableListOf<String>()

    }
}
