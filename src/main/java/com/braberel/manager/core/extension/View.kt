/*
 * Small View helpers: visibility shortcuts, inflation from a ViewGroup, click throttling and a
 * count badge.
 */
package com.braberel.manager.core.extension

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Passing this group as root gives the new view proper LayoutParams even when it is not attached.
 * With attachToRoot true, the returned view is the group itself.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/** 按指定的 View 类型取得填充的布局，如 inflate<TextView>(R.layout.x) */
@JvmName("inflateAs")
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): T =
        LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot) as T

/**
 * 点击后 delay 毫秒内的再次点击不响应
 */
fun View.throttleFirstClick(delay: Long = 500, action: () -> Unit) {
    // Each call captures its own lastClickTime in the new listener, so calling again replaces the
    // listener and starts a fresh window.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With delay 500, clicks at 1000, 1300 and 1600 ms run the action at 1000 and 1600. The
        // ignored 1300 click does not move the window, and elapsedRealtime is unaffected by clock
        // changes.
        if (lastClickTime == 0L || now - lastClickTime >= delay) {
            lastClickTime = now
            action()
        }
    }
}

/**
 * 未完成数：大于 0 时显示数字，否则隐藏
 */
fun TextView.setNotDoneCount(count: Int) {
    // Zero and negative counts both hide the view, and the old text is left as it was.
    if (count > 0) {
        text = count.toString()
        visible()
    } else {
        gone()
    }
}
