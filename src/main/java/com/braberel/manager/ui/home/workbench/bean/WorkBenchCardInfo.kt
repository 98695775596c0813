/*
 * One indicator card: a mutable text label and integer count.
 */
package com.braberel.manager.ui.home.workbench.bean

data class WorkBenchCardInfo(
        /** 指标卡名称 */
        var name: String,
        /** 指标卡数值 */
        var value: Int

)
