/*
 * ImageView that loads a URL through Glide, centre-cropped.
 */
package com.braberel.manager.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * 按网址加载图片的 ImageView
 */
public class UamaImageView extends AppCompatImageView {

    public UamaImageView(Context context) {
        super(context);
    }

    public UamaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        // Glide.with(getContext()) ties the request to that context's lifecycle, and a later call
        // replaces any pending load for this view.
        Glide.with(getContext()).load(url).centerCrop().into(this);
    }
}
