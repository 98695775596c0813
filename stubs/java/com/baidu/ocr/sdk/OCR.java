// Stand-in for Baidu OCR (needs Baidu's server and AK/SK): initialisation answers onError locally, never calls out.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public final class OCR {

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Answers on a worker thread, as the SDK does: no token can be had without Baidu's server. */
    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        Thread thread = new Thread(() -> listener.onError(new OCRError("百度OCR服务不可用")));
        thread.setDaemon(true);
        thread.start();
    }
}
