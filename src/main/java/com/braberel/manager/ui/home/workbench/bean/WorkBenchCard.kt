/*
 * Wraps a list of indicator cards, each with a name and value.
 */
package com.braberel.manager.ui.home.workbench.bean

data class WorkBenchCard(
        /** 指标卡信息 */
        var indicationCardInfo: List<WorkBenchCardInfo>
)
