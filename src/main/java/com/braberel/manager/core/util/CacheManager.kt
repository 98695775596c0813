/*
 * Measures and clears the app cache. Size is summed recursively over the image-compression cache
 * directory and the external Downloads directory, then formatted in 1024-based units. Clearing
 * resets preference caches, removes image cache files and deletes the Downloads tree on the io
 * scheduler, then calls back on the main scheduler.
 */
package com.braberel.manager.core.util

import android.content.Context
import android.os.Environment

import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.uitls.FileUtil

import io.reactivex.Completable

import java.io.File

import uama.com.image.compress.ImageCompressFactory

import kotlin.math.ln
import kotlin.math.pow

/**
 * 应用缓存的大小统计与清理。
 *
 * clearCache 在 io 线程清理，不阻塞调用方，回调在主线程执行。
 */
object CacheManager {

    fun getCacheSize(context: Context): String {
        val cacheDir = File(ImageCompressFactory.getCompressCacheDir(context))
        val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // A null external Downloads directory counts as 0 bytes.
        val size = dirSize(cacheDir) + dirSize(downloadDir)
        return humanReadableByteCount(size)
    }

    private fun dirSize(dir: File?): Long {
        if (dir == null) return 0
        var size: Long = 0
        // listFiles returns null for a non-directory or unreadable path, which is treated as
        // empty.
        dir.listFiles()?.forEach { file ->
            size += if (file.isFile) file.length() else dirSize(file)
        }
        return size
    }

    private fun humanReadableByteCount(bytes: Long): String {
        if (bytes < 1024) return "${bytes}B"
        // exp is the largest power of 1024 not above the size; for example, 1536 bytes gives exp 1
        // and prints 1.50K. Sizes under 1024 returned earlier, so exp - 1 is at least 0.
        val exp = (ln(bytes.toDouble()) / ln(1024.0)).toInt()
        val prefix = "KMGTPE"[exp - 1]
        return "%.2f%s".format(bytes / 1024.0.pow(exp.toDouble()), prefix)
    }

    /** 清理楼栋房屋缓存、设备管理缓存、图片缓存、外部 Download 目录。回调在主线程触发。 */
    fun clearCache(context: Context, callback: (() -> Unit)?) {
        Completable.fromAction {
            LMManagerSharePref.clearBuildRoomCache()
            LMManagerSharePref.clearDeviceManager(context)
            ImageCompressFactory.clearCacheFiles(context)
            FileUtil.deleteDirectoryTree(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
        }.subscribeOn(ioThread)
            .observeOn(mainThread)
            .subscribe { callback?.invoke() }
    }
}
