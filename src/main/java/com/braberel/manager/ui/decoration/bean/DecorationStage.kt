package com.braberel.manager.ui.decoration.bean

/**
 * 装修阶段
 */
data class DecorationStage(
        val stageId: String,
        val stage: String
)
