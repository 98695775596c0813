/*
 * Same circular clipping as CircleImageView, inherited unchanged, under a second class name that
 * layouts can use.
 */
package com.braberel.manager.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片，与 CircleImageView 相同
 */
public class CircleImgView extends CircleImageView {

    public CircleImgView(Context context) {
        super(context);
    }

    public CircleImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
