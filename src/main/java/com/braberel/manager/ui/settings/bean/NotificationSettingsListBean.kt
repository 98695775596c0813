package com.braberel.manager.ui.settings.bean

/**
 * 一种提醒：type 类型、typeName 名称、status "1" 为已开启、"0" 为未开启
 */
class NotificationSettingsListBean(val type: String, val typeName: String, var status: String)
