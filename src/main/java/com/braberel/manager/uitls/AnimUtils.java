/*
 * Both public entry points start an endless spin on a view through one helper. Only the direction
 * differs.
 */
package com.braberel.manager.uitls;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 加载中的转圈动画
 */
public class AnimUtils {

    /** 顺时针一直转 */
    public static void progress(View view) {
        rotate(view, 0f, 360f);
    }

    /** 逆时针一直转 */
    public static void progressConverse(View view) {
        rotate(view, 360f, 0f);
    }

    private static void rotate(View view, float from, float to) {
        // A null view is ignored, so callers may pass a view that was not found.
        if (view == null) {
            return;
        }
        // A pivot of 0.5 of the view's own size on both axes spins it about its centre.
        RotateAnimation animation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn, 360 degrees, every 1000 ms.
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        // Constant speed, so each repeat joins the next without slowing.
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }
}
