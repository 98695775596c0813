package com.braberel.manager.ui.settings.bean

/**
 * 当前项目的园区WiFi：名称与密码
 */
class ParkWifiBean(val wifiName: String, val password: String)
