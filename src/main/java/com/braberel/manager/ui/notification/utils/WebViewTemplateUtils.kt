/*
 * Fills a WebView with one of two things: an HTML page built from a CommonWebInfo, or a remote
 * URL. Both paths install the same client. Its onPageFinished passes the document title to the
 * listener, so the host's title follows whichever page loaded last.
 */
package com.braberel.manager.ui.notification.utils

import android.content.Context
import android.text.TextUtils
import com.braberel.manager.ui.notification.bean.CommonWebInfo
import com.braberel.manager.ui.notification.interfaces.OperaterClickListener
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 网页显示：按模板显示标题、时间和正文，或打开网址；页面加载完后把页面标题交给 listener
 */
object WebViewTemplateUtils {

    fun loadTemplate(context: Context, webView: WebView, info: CommonWebInfo, listener: OperaterClickListener) {
        // Title and time are HTML-escaped, while content is inserted as-is so its markup renders.
        // A null field becomes empty text; the title also goes into the title element that
        // onPageFinished reads back.
        val html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
                "<title>" + encode(info.title) + "</title></head><body style=\"margin:16px;color:#1B1C33\">" +
                "<h3>" + encode(info.title) + "</h3><p style=\"color:#AFB2B9;font-size:13px\">" + encode(info.time) + "</p>" +
                "<div>" + (info.content ?: "") + "</div></body></html>"
        webView.webViewClient = titleClient(listener)
        // A null base URL and null history URL; the markup is given directly with its encoding.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    fun loadRemoteUrl(context: Context, webView: WebView, url: String, listener: OperaterClickListener) {
        // JavaScript and DOM storage are switched on only in this remote path; the template path
        // leaves the settings as they are.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = titleClient(listener)
        webView.loadUrl(url)
    }

    private fun encode(text: String?) = TextUtils.htmlEncode(text ?: "")

    private fun titleClient(listener: OperaterClickListener) = object : WebViewClient() {
        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            // The title may be null, for example when the view is gone; it is passed to the
            // listener unchanged.
            listener.setTitle(webView?.title)
        }
    }
}
