// Stand-in for the uama JS bridge's answer callback.
package com.uama.weight.uama_webview;

public interface CallBackFunction {
    void onCallBack(String data);
}
