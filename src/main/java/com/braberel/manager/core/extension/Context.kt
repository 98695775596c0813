/*
 * Converts dimension resources and screen percentages to pixels and formats a Calendar. The
 * percentage is applied by multiplying before dividing, so 1080 px at 33 gives 35640 / 100 = 356.
 */
package com.braberel.manager.core.extension

import android.content.Context

import androidx.annotation.DimenRes

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * getDimensionPixelSize rounds to whole pixels and makes a non-zero size at least one pixel.
 */
fun Context.dimensionPixel(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/** 屏幕宽度的百分之 percentage（像素） */
fun Context.percentageScreenWidth(percentage: Int): Int = resources.displayMetrics.widthPixels * percentage / 100

fun Calendar.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(time)
