/*
 * Starts and finishes Activities. Every overload ends in jump(Context, Intent) or in a
 * startActivityForResult call. jumpForResult falls back to a plain start when there is no Activity
 * to receive the result.
 */
package com.braberel.manager.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * 页面跳转与关闭
 */
public class UIHelper {

    public static void jump(Context context, Class<?> cls) {
        jump(context, new Intent(context, cls));
    }

    /** anim 为 false 时不带切换动画 */
    public static void jump(Context context, Class<?> cls, boolean anim) {
        jump(context, new Intent(context, cls));
        // overridePendingTransition(0, 0) right after startActivity suppresses the window
        // animation for that start.
        if (!anim && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /** 不是从页面打开时新开任务栈 */
    public static void jump(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting from a non-Activity context such as the application needs
            // FLAG_ACTIVITY_NEW_TASK, or the framework throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 需要返回结果的跳转；context 不是页面时拿不到结果，按普通跳转打开 */
    public static void jumpForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            jump(context, intent);
        }
    }

    public static void jumpForResult(Context context, Class<?> cls, int requestCode) {
        jumpForResult(context, new Intent(context, cls), requestCode);
    }

    public static void jumpForResult(Fragment fragment, Intent intent, int requestCode) {
        // The Fragment's own startActivityForResult delivers the result to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void jumpForResult(Fragment fragment, Class<?> cls, int requestCode) {
        // fragment.getContext() is null once the fragment is detached, so call this only while it
        // is attached.
        jumpForResult(fragment, new Intent(fragment.getContext(), cls), requestCode);
    }

    /** 关闭页面，带返回动画 */
    public static void finish(Activity activity) {
        activity.finish();
        // Must follow finish to override the closing animation.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
