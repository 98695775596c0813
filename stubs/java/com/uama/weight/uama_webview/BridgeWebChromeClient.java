// Stand-in for the uama bridge WebView's chrome client (X5): hands the page's file choosers to the app.
package com.uama.weight.uama_webview;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BridgeWebChromeClient extends WebChromeClient {

    public interface FileChooserCallback {
        void showFileChooserUri(ValueCallback<Uri> valueCallback);

        void showFileChooserUris(ValueCallback<Uri[]> valueCallback);
    }

    private final FileChooserCallback fileChooserCallback;

    public BridgeWebChromeClient(FileChooserCallback fileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback;
    }

    @Override
    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> callback, String acceptType, String capture) {
        fileChooserCallback.showFileChooserUri(callback::onReceiveValue);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> callback,
                                     FileChooserParams params) {
        fileChooserCallback.showFileChooserUris(callback::onReceiveValue);
        return true;
    }
}
