/*
 * Immutable holder for one search condition; @JvmOverloads also gives Java callers a constructor
 * without inputType, which then defaults to plain text input.
 */
package com.braberel.manager.view.conditionInputView

import android.text.InputType

/**
 * 搜索条件：名称、类型（[TYPE_INPUT] 输入文字，[TYPE_ROOM] 选择房间）、提示语和输入法类型
 */
class ConditionPopBean @JvmOverloads constructor(
        val name: String,
        val type: Int,
        val hint: String,
        val inputType: Int = InputType.TYPE_CLASS_TEXT
) {
    companion object {
        const val TYPE_INPUT = 1
        const val TYPE_ROOM = 3
    }
}
