/*
 * Appends ".fileprovider" to the runtime package name, so each installed package gets its own
 * authority.
 */
package com.braberel.manager.ui.itemout.news

import android.content.Context

/**
 * 拍照时相机写图片所用 FileProvider 的 authority（清单里声明的 provider）
 */
object FileProviderAuthority {
    fun getAuthority(context: Context): String = context.packageName + ".fileprovider"
}
