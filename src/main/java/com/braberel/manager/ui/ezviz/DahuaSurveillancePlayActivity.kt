/*
 * Plays a video stream full screen under a title, both taken from intent extras. The base activity
 * inflates the layout and sets the title, then calls setContent, which starts playback.
 */
package com.braberel.manager.ui.ezviz

import android.net.Uri
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import kotlinx.android.synthetic.main.activity_dahua_surveillance_play.*

/**
 * 监控画面：标题为 extra "title"，播放 extra "url" 的视频流
 */
class DahuaSurveillancePlayActivity : BaseTitleLoadViewActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_dahua_surveillance_play

    // A missing extra gives an empty title rather than a null.
    override fun getTitleString(): String = intent.getStringExtra("title") ?: ""

    override fun setContent() {
        surveillance_video.setVideoURI(Uri.parse(intent.getStringExtra("url") ?: ""))
        surveillance_video.start()
    }

    override fun onDestroy() {
        // Playback stops when the screen is destroyed, so the stream does not keep loading after
        // the user leaves.
        surveillance_video.stopPlayback()
        super.onDestroy()
    }
}
