/*
 * Shows a search result with every occurrence of the key drawn in the highlight_text color. Empty
 * text or an empty key falls back to plain text.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.braberel.manager.R;

/**
 * 搜索结果文字：文字里每处与关键字相同的部分换成高亮色
 */
public class HighlightTextView extends AppCompatTextView {

    public HighlightTextView(Context context) {
        super(context);
    }

    public HighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHighlightText(String text, String key) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int color = ContextCompat.getColor(getContext(), R.color.highlight_text);
        // The search is case-sensitive and resumes after the end of each match, so matches never
        // overlap: in aaa the key aa is highlighted once, at 0.
        int start = text.indexOf(key);
        while (start >= 0) {
            // Each match needs its own span instance; setting the same span again would just move
            // it.
            spannable.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(key, start + key.length());
        }
        setText(spannable);
    }
}
