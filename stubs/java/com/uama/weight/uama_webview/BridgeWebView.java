// Stand-in for the uama bridge WebView (X5): pages call registered handlers through window.WebViewJavascriptBridge and the app calls the page's.
package com.uama.weight.uama_webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    /** Defines window.WebViewJavascriptBridge on the page; messages go to the app through window.UamaBridge.send. */
    static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m){window.UamaBridge.send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){m.callbackId='js_'+(++uid);callbacks[m.callbackId]=cb;}send(m);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var f=callbacks[m.responseId];delete callbacks[m.responseId];if(f)f(m.responseData);return;}"
            + "var h=handlers[m.handlerName];if(h)h(m.data,function(d){if(m.callbackId)send({responseId:m.callbackId,responseData:d});});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int uid;

    public BridgeWebView(Context context) {
        super(context);
        init(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "UamaBridge");
        setWebViewClient(new BridgeWebViewClient(context, this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the page's handler name with data; its answer comes to callback. */
    public void callHandler(String name, String data, CallBackFunction callback) {
        JSONObject m = new JSONObject();
        try {
            m.put("handlerName", name);
            m.put("data", data);
            if (callback != null) {
                String id = "java_" + (++uid);
                callbacks.put(id, callback);
                m.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        dispatch(m);
    }

    private void dispatch(JSONObject m) {
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(m.toString()) + ");");
    }

    /** Called by the page (on a JS thread); handled on the main thread. */
    @JavascriptInterface
    public void send(final String json) {
        main.post(() -> receive(json));
    }

    private void receive(String json) {
        final JSONObject m;
        try {
            m = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = m.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callback = callbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(text(m, "responseData"));
            }
            return;
        }
        BridgeHandler handler = handlers.get(m.optString("handlerName"));
        if (handler == null) {
            return;
        }
        final String callbackId = m.optString("callbackId", null);
        handler.handler(text(m, "data"), data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("responseId", callbackId);
                answer.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            dispatch(answer);
        });
    }

    /** A string as it is, an object or array as its JSON text, null when absent. */
    private static String text(JSONObject m, String key) {
        Object v = m.opt(key);
        return v == null || v == JSONObject.NULL ? null : v.toString();
    }
}
