// Stand-in for the uama web support manager: sets a bridge WebView up for H5 pages and takes it out of its layout.
package com.uama.webview;

import android.content.Context;
import android.view.ViewGroup;

import com.uama.weight.uama_webview.BridgeWebView;

public final class UamaWebSupportManager {

    private UamaWebSupportManager() {
    }

    public static void initWebview(Context context, BridgeWebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    public static void destroyWebView(BridgeWebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }
}
