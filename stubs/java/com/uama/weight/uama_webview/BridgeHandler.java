// Stand-in for the uama JS bridge's handler of a call from the page.
package com.uama.weight.uama_webview;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
