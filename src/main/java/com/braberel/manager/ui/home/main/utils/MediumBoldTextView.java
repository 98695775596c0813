/*
 * A TextView that draws its text slightly heavier by outlining each glyph as well as filling it.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MediumBoldTextView extends TextView {
    public MediumBoldTextView(Context context) {
        super(context);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = this.getPaint();
        // Set on the view's own paint before every draw, so the 0.4 px stroke plus fill thickens
        // each glyph for this draw.
        paint.setStrokeWidth(0.4f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
