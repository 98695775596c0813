// Stand-in for com.mpt.android.stv SpannableTextView: a TextView that shows its slices as spans.
package com.mpt.android.stv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpannableTextView extends TextView {

    private final List<Slice> slices = new ArrayList<>();

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlice(Slice slice) {
        slices.add(slice);
    }

    /** Sets the text to all slices added so far, each with its spans. */
    public void display() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (Slice slice : slices) {
            int start = text.length();
            text.append(slice.text);
            int end = text.length();
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (slice.textSize > 0) text.setSpan(new AbsoluteSizeSpan(slice.textSize), start, end, flags);
            if (slice.style != 0) text.setSpan(new StyleSpan(slice.style), start, end, flags);
            if (slice.backgroundColor != null && slice.cornerRadius > 0) {
                text.setSpan(new RoundedBackgroundSpan(slice), start, end, flags);
                continue;
            }
            if (slice.textColor != null) text.setSpan(new ForegroundColorSpan(slice.textColor), start, end, flags);
            if (slice.backgroundColor != null) text.setSpan(new BackgroundColorSpan(slice.backgroundColor), start, end, flags);
        }
        setText(text);
    }

    /** Draws the slice's text on a rounded rectangle of its background colour. */
    private static class RoundedBackgroundSpan extends ReplacementSpan {
        private final Slice slice;

        RoundedBackgroundSpan(Slice slice) {
            this.slice = slice;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            apply(paint);
            if (fm != null) paint.getFontMetricsInt(fm);
            return Math.round(paint.measureText(text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            apply(paint);
            float width = paint.measureText(text, start, end);
            Paint.FontMetrics fm = paint.getFontMetrics();
            int color = paint.getColor();
            paint.setColor(slice.backgroundColor);
            canvas.drawRoundRect(new RectF(x, y + fm.ascent, x + width, y + fm.descent), slice.cornerRadius, slice.cornerRadius, paint);
            paint.setColor(slice.textColor != null ? slice.textColor : color);
            canvas.drawText(text, start, end, x, y, paint);
            paint.setColor(color);
        }

        private void apply(Paint paint) {
            if (slice.textSize > 0) paint.setTextSize(slice.textSize);
        }
    }
}
