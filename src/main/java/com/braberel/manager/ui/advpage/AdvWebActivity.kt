/*
 * Shows an advertisement's detail page in a WebView, opened from the splash screen's image tap.
 * setContent reads the isLoadImg extra to pick one of two paths. One loads the skipUrl address
 * directly, with a bridge client that copies the finished page's title into the title bar. The
 * other renders the serialized skipBean through a shared HTML template whose callback sets the
 * title. The back key walks the WebView history before closing the screen.
 */
package com.braberel.manager.ui.advpage

import android.view.KeyEvent
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.notification.bean.CommonWebInfo
import com.braberel.manager.ui.notification.interfaces.OperaterClickListener
import com.braberel.manager.ui.notification.utils.WebViewTemplateUtils
import com.tencent.smtt.sdk.WebView
import com.uama.weight.uama_webview.BridgeWebViewClient
import kotlinx.android.synthetic.main.activity_adv_web.*

class AdvWebActivity : BaseTitleLoadViewActivity() {


    override fun setContent() {
        adv_webView.settings.javaScriptEnabled = true
        adv_webView.settings.useWideViewPort = true
        adv_webView.settings.domStorageEnabled = true
        // The flag defaults to false, so an intent without it takes the template path and must
        // carry skipBean.
        if (intent.getBooleanExtra("isLoadImg", false)) {
            adv_webView.loadUrl(intent.getStringExtra("skipUrl"))
            adv_webView.webViewClient = object : BridgeWebViewClient(mContext, adv_webView) {
                override fun onPageFinished(webView: WebView?, s: String?) {
                    super.onPageFinished(webView, s)
                    updateTitle(webView!!.title)
                }
            }
        } else {
            val advBean = intent.getSerializableExtra("skipBean") as AdvBean
            loadTemplate(advBean)
        }
    }

    private fun loadTemplate(advBean: AdvBean) {
        val commonWebInfo = CommonWebInfo()
        commonWebInfo.time = advBean.intime
        commonWebInfo.title = advBean.title
        commonWebInfo.content = advBean.content
        WebViewTemplateUtils.loadTemplate(this, adv_webView, commonWebInfo, object : OperaterClickListener {
            override fun setCloseVisible() {

            }

            override fun onOperateClick(s: String?) {

            }

            override fun setTitle(title: String?) {
                updateTitle(title)
            }

        })

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_adv_web

    }

    // Consumes every back press: after following two links it takes two presses to return to the
    // first page and a third to close the screen.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (adv_webView.canGoBack()) {
                adv_webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
