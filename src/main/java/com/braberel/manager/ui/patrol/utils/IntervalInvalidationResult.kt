/*
 * Closed result type for patrol interval checks; Yes is a singleton.
 */
package com.braberel.manager.ui.patrol.utils

/**
 * 巡检任务能否开始：Yes 可以，No 还不到间隔时间（带提示）
 */
sealed class IntervalInvalidationResult

object Yes : IntervalInvalidationResult()
