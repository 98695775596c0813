// Stand-in for the uama bridge WebView's client (X5): sets up the page's bridge when it has loaded and reports load events.
package com.uama.weight.uama_webview;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class BridgeWebViewClient extends WebViewClient {

    public interface WebClientListener {
        void setLoadFail();

        void pageLoadFinished();

        void webviewImageClick(List<String> paths, int position);
    }

    private WebClientListener listener;

    public BridgeWebViewClient(Context context, WebView webView) {
    }

    public void registWebClientListener(WebClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof BridgeWebView) {
            view.loadUrl(BridgeWebView.BRIDGE_JS);
        }
        if (listener != null) {
            listener.pageLoadFinished();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.setLoadFail();
        }
    }
}
