/*
 * Caps how many characters an EditText accepts.
 */
package com.braberel.manager.uitls;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditTextUtils {

    /** 限制输入的最大字数 */
    public static void limit(EditText editText, int maxLength) {
        // Replaces all existing filters with this length filter alone, so any filter set earlier,
        // including a maxLength from the layout, is dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
