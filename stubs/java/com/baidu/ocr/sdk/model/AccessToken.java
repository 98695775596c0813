// Stand-in for Baidu OCR's access token; the stand-in never gets one.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
