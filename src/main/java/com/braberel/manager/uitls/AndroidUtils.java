/*
 * finishAffinity ends the given activity and every activity below it in the current task that
 * shares its affinity.
 */
package com.braberel.manager.uitls;

import android.app.Activity;

/**
 * 应用级操作
 */
public class AndroidUtils {

    /**
     * 退出应用：关闭当前任务栈里的全部页面
     */
    public static void exit(Activity activity) {
        activity.finishAffinity();
    }
}
