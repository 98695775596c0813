/*
 * Keeps one shared instance: the private constructor blocks direct creation, and the lazy delegate
 * builds the instance on the first getInstance call.
 */
package com.braberel.manager.ui.itemout.news

import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * EasyPhotos 的图片加载引擎
 */
class GlideEngine private constructor() : ImageEngine {
    companion object {
        private val engine by lazy { GlideEngine() }

        @JvmStatic
        fun getInstance(): GlideEngine = engine
    }
}
