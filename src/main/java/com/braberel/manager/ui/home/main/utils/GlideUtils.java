/*
 * Loads images from a URL with Glide into an ImageView in three styles: plain center-crop with a
 * white placeholder, a circle with a default head image, and rounded corners over a center-cropped
 * image.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.braberel.manager.R;

public class GlideUtils {
    public static void displayImage(Context context, String url, ImageView imageView) {

        // The white colour is shown while loading and again if the load fails.
        Glide.with(context).load(url)
                .error(R.color.white)
                .placeholder(R.color.white)
                .transform(new CenterCrop())
                .into(imageView);
    }
    public static void displayCircleImage(Context context, String url, ImageView imageView) {

        // The default head image covers both the loading and failure states.
        Glide.with(context).load(url)
                .error(R.drawable.default_head_img)
                .placeholder(R.drawable.default_head_img)
                .transform(new CircleCrop())
                .into(imageView);
    }
    /**
     * 显示圆角图片
     */
    public static void displayRoundedImage(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url)
                .error(R.drawable.default_ptr_rotate_btm)
                .placeholder(R.drawable.default_ptr_rotate_btm)
                .transform(new CenterCrop(),new RoundedCorners(radius))
                .into(imageView);
    }

}
