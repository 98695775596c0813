/*
 * Activity that shows one web page in a bridge web view. UamaWebSupportManager sets up the view
 * before anything else touches it. The view goes back to that manager in onDestroy, before the
 * activity itself is torn down. Back walks the page history first and closes the screen only when
 * there is none.
 */
package com.braberel.manager.ui.blueberry

import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.uama.webview.UamaWebSupportManager
import com.uama.weight.uama_webview.BridgeWebViewClient
import kotlinx.android.synthetic.main.activity_ss_web_view.*

/**
 * H5 页面：地址为 extra "h5Url"；标题为 extra "pageTitle"，没有时用网页的标题
 */
class SSWebView : BaseTitleLoadViewActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_ss_web_view

    override fun getTitleString(): String = intent.getStringExtra("pageTitle") ?: ""

    override fun setContent() {
        UamaWebSupportManager.initWebview(this, ss_web_view)
        // The title listener is added only when no title was passed. It is added before loadUrl,
        // so the first page load is caught.
        if (intent.getStringExtra("pageTitle").isNullOrEmpty()) {
            (ss_web_view.webViewClient as BridgeWebViewClient).registWebClientListener(object : BridgeWebViewClient.WebClientListener {
                override fun setLoadFail() {}
                override fun pageLoadFinished() {
                    updateTitle(ss_web_view.title)
                }

                override fun webviewImageClick(paths: List<String>, position: Int) {}
            })
        }
        ss_web_view.loadUrl(intent.getStringExtra("h5Url") ?: "")
    }

    override fun onBackPressed() {
        if (ss_web_view.canGoBack()) {
            ss_web_view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        UamaWebSupportManager.destroyWebView(ss_web_view)
        super.onDestroy()
    }
}
