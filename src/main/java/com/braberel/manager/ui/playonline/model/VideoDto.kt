package com.braberel.manager.ui.playonline.model

/**
 * A camera the web page asks to play: its name and stream URL.
 */
data class VideoDto(val cameraName: String?, val videoUrl: String?)
