/*
 * Builds a rounded, solid-colored rectangle drawable in code with no XML resource.
 */
package com.wi.share.common.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawables made in code.
 */
public class DrawableHelper {

    /**
     * A rectangle filled with color, corners rounded by radius pixels.
     */
    public static Drawable roundedRectangle(float radius, int color) {
        // A new instance is made per call, so changing one result never alters another. The radius
        // applies to all four corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
