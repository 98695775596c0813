/*
 * The three status lookups share the same when shape, so a new status must be added to all three.
 * Any code other than 0 or 1, including unknown ones, falls into the prohibited text and colours.
 */
package com.braberel.manager.ui.itemout.news

import android.content.Context
import androidx.core.content.ContextCompat
import com.braberel.manager.R
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.wi.share.xiang.yuan.manager.ItemOutManager

/**
 * 出门登记的审核状态（0 待审核 1 允许出门 2 禁止出门）的文字与颜色，图片地址转成图片列表
 */
object ItemsOutHelper {

    fun getText(checkStatus: Int): String = when (checkStatus) {
        0 -> "待审核"
        1 -> "允许出门"
        else -> "禁止出门"
    }

    fun backgroundColor(context: Context, checkStatus: Int): Int = ContextCompat.getColor(context, when (checkStatus) {
        0 -> R.color.item_out_status_wait_bg
        1 -> R.color.item_out_status_allow_bg
        else -> R.color.item_out_status_prohibit_bg
    })

    fun textColor(context: Context, checkStatus: Int): Int = ContextCompat.getColor(context, when (checkStatus) {
        0 -> R.color.item_out_status_wait
        1 -> R.color.item_out_status_allow
        else -> R.color.item_out_status_prohibit
    })

    /**
     * A null list yields an empty list that is still mutable, so callers can add photos to it.
     */
    fun getPhotos(urls: List<String>?): MutableList<Photo> =
            (urls ?: emptyList()).mapTo(ArrayList()) { Photo(null, it, 0, 0, 0, 0, 0, null) }
}

fun createItemOutManager(): ItemOutManager = ItemOutManager()
