// Stand-in for com.yqritc recyclerview-flexibledivider HorizontalDividerItemDecoration: draws a divider below each row.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SIZE = 2;

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    private final Integer color;
    private final DrawableProvider drawableProvider;
    private final SizeProvider sizeProvider;
    private final int margin;
    private final boolean showLastDivider;
    private final Paint paint = new Paint();

    private HorizontalDividerItemDecoration(Builder b) {
        color = b.color;
        margin = b.margin;
        showLastDivider = b.showLastDivider;
        if (color != null) {
            drawableProvider = null;
            sizeProvider = b.sizeProvider != null ? b.sizeProvider : (p, parent) -> DEFAULT_SIZE;
        } else {
            if (b.drawableProvider != null) {
                drawableProvider = b.drawableProvider;
            } else {
                TypedArray a = b.context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                Drawable divider = a.getDrawable(0);
                a.recycle();
                drawableProvider = (p, parent) -> divider;
            }
            sizeProvider = b.sizeProvider != null ? b.sizeProvider : (p, parent) -> {
                Drawable d = drawableProvider.drawableProvider(p, parent);
                return d == null ? 0 : d.getIntrinsicHeight();
            };
        }
    }

    private boolean skip(int position, RecyclerView parent) {
        return position == RecyclerView.NO_POSITION
                || (!showLastDivider && position >= parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (skip(position, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, 0, sizeProvider.dividerSize(position, parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (skip(position, parent)) continue;
            int size = sizeProvider.dividerSize(position, parent);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = parent.getPaddingLeft() + margin + (int) child.getTranslationX();
            int right = parent.getWidth() - parent.getPaddingRight() - margin + (int) child.getTranslationX();
            int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
            if (color != null) {
                paint.setColor(color);
                paint.setStrokeWidth(size);
                c.drawLine(left, top + size / 2f, right, top + size / 2f, paint);
            } else {
                Drawable drawable = drawableProvider.drawableProvider(position, parent);
                if (drawable == null) continue;
                drawable.setBounds(left, top, right, top + size);
                drawable.draw(c);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private Integer color;
        private DrawableProvider drawableProvider;
        private SizeProvider sizeProvider;
        private int margin;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public Builder drawable(int id) {
            Drawable drawable = ContextCompat.getDrawable(context, id);
            return drawableProvider((p, parent) -> drawable);
        }

        public Builder drawableProvider(DrawableProvider provider) {
            this.drawableProvider = provider;
            return this;
        }

        public Builder size(int size) {
            return sizeProvider((p, parent) -> size);
        }

        public Builder sizeResId(int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public Builder sizeProvider(SizeProvider provider) {
            this.sizeProvider = provider;
            return this;
        }

        /** The same margin left and right of the divider. */
        public Builder marginResId(int marginId) {
            this.margin = context.getResources().getDimensionPixelSize(marginId);
            return this;
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
