/*
 * Shows an H5 page in a bridge web view, loading the URL from the "h5Url" extra with the stored
 * user id appended. initWebView sets up the web view and the clients that keep the title bar and
 * close button in step with the page. It also registers bridge handlers that let the page set the
 * title, show or hide the back button, and take over back handling. Back presses either step
 * through web history or first ask the page through "_h5_goback_cb". The page can open a video
 * player by calling play on the "hxwebview" object.
 */
package com.braberel.manager.ui.playonline

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.ui.ezviz.DahuaSurveillancePlayActivity
import com.braberel.manager.ui.playonline.model.VideoDto
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.uama.webview.UamaWebSupportManager
import com.uama.weight.uama_webview.BridgeWebChromeClient
import com.uama.weight.uama_webview.BridgeWebView
import com.uama.weight.uama_webview.BridgeWebViewClient
import com.uama.weight.uama_webview.CallBackFunction
import kotlinx.android.synthetic.main.activity_active_h5.*

class ActiveH5Activity : BaseActivity() {
    private var hideBack = false
    // While true, back goes straight to web history; the page's "_app_init_call" clears it so
    // later back presses are offered to the page first.
    private var rebackFinish = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        setContentView(R.layout.activity_active_h5)
        initWebView()
        // For example, ".../event" with user id 42 becomes ".../event?userId=42".
        val h5Url = intent.getStringExtra("h5Url") + "?userId=" + LMManagerSharePref.getUserId()
        Log.d("print-->", "onCreate: " + h5Url)
        webView.loadUrl(h5Url)
        backPressBtn.setOnClickListener { onBackPressed() }
        webCloseBtn.setOnClickListener { finish() }
    }

    private fun initWebView() {
        val ws = webView.settings
        ws.setAllowFileAccess(true)
        ws.setDomStorageEnabled(true)
        ws.setJavaScriptCanOpenWindowsAutomatically(true)
        // 设置此属性，可任意比例缩放。大视图
        ws.useWideViewPort = true
        // 缩放比例 1
        ws.loadWithOverviewMode = true
        ws.setPluginState(WebSettings.PluginState.ON)
        ws.setMediaPlaybackRequiresUserGesture(false)
        // 不使用缓存
        ws.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.mixedContentMode = 0
        }
        UamaWebSupportManager.initWebview(this@ActiveH5Activity, webView)
        // The cast assumes the client installed by now is a BridgeWebViewClient; any other type
        // throws ClassCastException here.
        val webViewClient = webView.webViewClient as BridgeWebViewClient
        // Both chooser callbacks ignore the ValueCallback they receive.
        webView.setWebChromeClient(object : BridgeWebChromeClient(object : BridgeWebChromeClient.FileChooserCallback {
            override fun showFileChooserUri(valueCallback: ValueCallback<Uri>) {}
            override fun showFileChooserUris(valueCallback: ValueCallback<Array<Uri>>) {}
        }) {
            // Page titles, "_app_setTitle" and pageLoadFinished all write webTitle, so whichever
            // fires last sets the shown title.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                webTitle.text = title
            }
        })
        webViewClient.registWebClientListener(object : BridgeWebViewClient.WebClientListener {
            override fun setLoadFail() {}
            // The close button appears only when there is history to go back through, so the whole
            // page can be left in one tap.
            override fun pageLoadFinished() {
                if (webView.canGoBack()) {
                    webCloseBtn.visibility = View.VISIBLE
                } else {
                    webCloseBtn.visibility = View.GONE
                }
                webTitle.text = webView.title
            }

            override fun webviewImageClick(paths: List<String>, position: Int) {}
        })
        webView.registerHandler("_app_setTitle") { data: String?, function: CallBackFunction? -> webTitle.text = data }
        // The back button is hidden only when the JSON has "show" equal to "0"; data that parses
        // to null, or any other value, shows it.
        webView.registerHandler("_app_back_show") { data: String?, function: CallBackFunction? ->
            val json = JSONObject.parseObject(data)
            if (json != null && json.getString("show") == "0") {
                backPressBtn.visibility = View.GONE
            } else {
                backPressBtn.visibility = View.VISIBLE
            }
        }
        webView.registerHandler("_app_init_call") { data, function -> rebackFinish = false }
        // Exposes play() to the page as "hxwebview"
        webView.addJavascriptInterface(this@ActiveH5Activity, "hxwebview")
    }

    // Page script calls this as hxwebview.play(json); the JSON text is parsed into VideoDto, whose
    // cameraName and videoUrl become the "title" and "url" extras of the player activity.
    @JavascriptInterface
    fun play(url: String) {
        val videoDto: VideoDto = Gson().fromJson(url, VideoDto::class.java)
        val intent = Intent(this@ActiveH5Activity, DahuaSurveillancePlayActivity::class.java)
        intent.putExtra("title", videoDto.cameraName)
        intent.putExtra("url", videoDto.videoUrl)
        startActivity(intent)
    }

    // Landscape switches the window to fullscreen and portrait switches it back; any other
    // orientation leaves the flags as they are.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE //2
            -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT ->  //1
            {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            else -> {
            }
        }
    }

    // Used by onBackPressed and the page's reply: it steps back one history entry, or closes the
    // activity at the start of history.
    private fun webViewGoBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Errors during teardown are printed and do not stop the remaining cleanup or
        // super.onDestroy.
        try {
            if (null != webView) {
                webView.removeAllViews()
                webView.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        UamaWebSupportManager.destroyWebView(webView)
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (hideBack) {
            return
        }
        if (rebackFinish) {
            webViewGoBack()
        } else {
            // If the reply is null or its "state" is false, navigation goes back; if "state" is
            // true, the page has handled back and nothing else happens.
            webView.callHandler("_h5_goback_cb", "") { data: String? ->
                val json = JSONObject.parseObject(data)
                if (json == null) {
                    webViewGoBack()
                } else {
                    val state = json.getBoolean("state")
                    if (!state) {
                        webViewGoBack()
                    }
                }
            }
        }
    }
}
