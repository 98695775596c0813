/*
 * Wraps one EditText. setMaxLength installs a single length filter, and a text watcher reports
 * editText.length() after every change to the registered watcher. setMaxLengthWatcher reports the
 * current count at once, so a counter label is right even before the first edit.
 */
package com.braberel.manager.ui.itemout.news;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入框的字数，并在文字变化时告知已输入的字数
 */
public class RemainingTextHelper {

    public interface MaxLengthWatcher {
        void onTextCountChanged(int count);
    }

    private final EditText editText;
    private int maxLength;
    private MaxLengthWatcher maxLengthWatcher;

    public RemainingTextHelper(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyCount();
            }
        });
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Replaces every filter already set on the field, not just an earlier length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setMaxLengthWatcher(MaxLengthWatcher maxLengthWatcher) {
        this.maxLengthWatcher = maxLengthWatcher;
        notifyCount();
    }

    private void notifyCount() {
        if (maxLengthWatcher != null) {
            // Reports the characters entered, not the characters remaining. With maxLength 200 and
            // 15 characters typed, the listener receives 15, so any remainder must be worked out
            // from getMaxLength.
            maxLengthWatcher.onTextCountChanged(editText.length());
        }
    }
}
