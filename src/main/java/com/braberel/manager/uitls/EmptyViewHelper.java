/*
 * Builds the placeholder shown when a list has no data: an icon and a line of text from the
 * widget_empty_view layout. The String overload does the inflating and filling. The resource-id
 * overload and the default variant both pass through it, while setupEmptyView only refills a view
 * that already exists.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberel.manager.R;

/**
 * 列表没有数据时显示的空视图：一张图加一句提示
 */
public class EmptyViewHelper {

    public static View createEmptyView(Context context, ViewGroup parent, int iconResId, String text) {
        // Inflated with attachToRoot false, so parent only supplies layout params; the caller must
        // still add the returned view, for example as an adapter's empty view.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_empty_view, parent, false);
        ((ImageView) view.findViewById(R.id.empty_view_icon)).setImageResource(iconResId);
        ((TextView) view.findViewById(R.id.empty_view_text)).setText(text);
        return view;
    }

    public static View createEmptyView(Context context, ViewGroup parent, int iconResId, int textResId) {
        // Resolves the text resource through the given context, then reuses the String overload.
        return createEmptyView(context, parent, iconResId, context.getString(textResId));
    }

    /** 默认的"暂无数据" */
    public static View createDefaultEmptyView(Context context, ViewGroup parent) {
        return createEmptyView(context, parent, R.drawable.empty_view_default_icon, R.string.empty_view_default_text);
    }

    /** 布局里已有的空视图（widget_empty_view）换图和提示 */
    public static void setupEmptyView(View emptyView, int iconResId, int textResId) {
        ((ImageView) emptyView.findViewById(R.id.empty_view_icon)).setImageResource(iconResId);
        ((TextView) emptyView.findViewById(R.id.empty_view_text)).setText(textResId);
    }
}
