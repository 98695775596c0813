/*
 * Decides whether a device patrol task may start again, based on the interval it carries. It reads
 * the interval count and unit, then finds the latest finish time for the same device from two
 * local sources: saved feedback records and stored tasks. Only when both sources give nothing does
 * it use the task's own lastFinishedTime. It adds the interval to that time and returns No with a
 * localized message while the result is still in the future, otherwise Yes. Errors while reading
 * either source are swallowed and treated as no data.
 */
package com.braberel.manager.ui.patrol.utils

import com.alibaba.fastjson.JSON
import com.braberel.manager.R
import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.model.entity.PatrolFedBackEntity
import com.braberel.manager.ui.patrol.bean.PatrolDeviceBean
import com.braberel.manager.ui.patrol.bean.PatrolDeviceBean_Table
import com.braberel.manager.ui.patrol.bean.PatrolFedbackBean
import com.braberel.manager.uitls.DateUtils
import com.raizlabs.android.dbflow.sql.language.SQLite
import java.util.Calendar

object DevicePatrolHelper {
    @JvmStatic
    fun checkIsAfterIntervalTime(task: PatrolDeviceBean): IntervalInvalidationResult {
        // A missing or non-numeric timespan becomes 0, so such tasks are always allowed.
        val intervalSpanNumber: Int = task.timespan?.toIntOrNull() ?: 0
        //间隔小于等于0，一定可以开始此巡检任务
        if (intervalSpanNumber <= 0) {
            return Yes
        }
        val intervalSpanUnit: Int = task.timespanUnit?.toIntOrNull() ?: 0

        //目前仅支持 1=小时、2=天 两个单位,其它单位默认返回可执行
        if (intervalSpanUnit != 1 && intervalSpanUnit != 2) {
            return Yes
        }

        // Latest time from saved feedback records for this device; each record's JSON is parsed
        // into PatrolFedbackBean, and only times matching the pattern count.
        var lastFinishedTimeFromFirstActivity: Calendar? = null
        try {
            lastFinishedTimeFromFirstActivity =
                    LMmanagerApplicaotion.dbUtils
                        .findAll(PatrolFedBackEntity::class.java)
                        ?.map { JSON.parseObject<PatrolFedbackBean>(it.patrolFedBacBean, PatrolFedbackBean::class.java) }
                            ?.filter { it != null && it.deviceID == task.deviceID }
                            ?.mapNotNull {DateUtils.parse(it.time, "yyyy-MM-dd HH:mm:ss") }
                            ?.maxOrNull()

        } catch (ex: Exception) {
            // Any failure while loading or parsing drops this source instead of failing the whole
            // check.
            lastFinishedTimeFromFirstActivity = null
        }

        var lastFinishedTimeFromOnlineTasks: Calendar? = null
        try {
            // Latest lastFinishedTime among stored tasks for this device whose patrolStatus is 2.
            lastFinishedTimeFromOnlineTasks =
                    SQLite.select()
                        .from(PatrolDeviceBean::class.java)
                        .where(PatrolDeviceBean_Table.deviceID.eq(task.deviceID))
                        .and(PatrolDeviceBean_Table.patrolStatus.eq(2))
                        .queryList()
                            .mapNotNull { DateUtils.parse(it.lastFinishedTime, "yyyy-MM-dd HH:mm:ss") }
                            .maxOrNull()


        } catch (ex: Exception) {
            lastFinishedTimeFromOnlineTasks = null
        }

        val lastFinishedTime: Calendar?

        if (lastFinishedTimeFromFirstActivity == null || lastFinishedTimeFromOnlineTasks == null) {
            // If only one source has a value, that value is used.
            lastFinishedTime = lastFinishedTimeFromFirstActivity ?: lastFinishedTimeFromOnlineTasks
                    ?: DateUtils.parse(task.lastFinishedTime, "yyyy-MM-dd HH:mm:ss")
        } else {
            // When both sources have a value, the later one wins, so the interval counts from the
            // most recent finish.
            lastFinishedTime = maxOf(lastFinishedTimeFromFirstActivity, lastFinishedTimeFromOnlineTasks)
        }

        //如果从未执行过，可以直接执行此巡检任务
        if (null == lastFinishedTime) {
            return Yes
        }

        // Cloning leaves the source Calendar unchanged. Example: a finish at 10:00 with timespan 3
        // and unit 1 gives 13:00, so a check at 12:00 returns No.
        val nextExecuteTime = (lastFinishedTime.clone() as Calendar).apply {
            add(if (intervalSpanUnit == 1) Calendar.HOUR_OF_DAY else Calendar.DATE, intervalSpanNumber)
        }

        val now = Calendar.getInstance()
        // Only a strictly later time blocks the task; a check at exactly the next execute time
        // passes.
        if (nextExecuteTime > now) {
            val intervalSpan = LMmanagerApplicaotion.context.getString(
                    if (intervalSpanUnit == 1) R.string.device_patrol_time_span_hour else R.string.device_patrol_time_span_day,
                    intervalSpanNumber
            )
            val message = LMmanagerApplicaotion.context
                    .getString(R.string.device_patrol_next_task_execute_time_not_arrived_tip, intervalSpan)
            // The message names the interval only, not the next allowed time.
            return No(message)
        }

        return Yes
    }
}
