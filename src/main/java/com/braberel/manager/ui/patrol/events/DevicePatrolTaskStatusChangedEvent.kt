package com.braberel.manager.ui.patrol.events

/**
 *
 * 设备巡更任务状态发生变化事件
 */
class DevicePatrolTaskStatusChangedEvent(val patrolSerialNumber:String, val patrolId:String, val status:Int, val finishTime:String)
