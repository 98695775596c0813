// Stand-in for the maker's CircleProgressBar: a ring filled to the progress (0-100) with the percentage in the middle.
package com.widget.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class CircleProgressBar extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * density);
        text.setColor(Color.DKGRAY);
        ring.setColor(Color.rgb(0x2f, 0x8f, 0xe8));
    }

    /** The ring takes the first colour. */
    public void setColorSchemeResources(int... colorResIds) {
        ring.setColor(ContextCompat.getColor(getContext(), colorResIds[0]));
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ring);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (text.ascent() + text.descent()) / 2, text);
    }
}
