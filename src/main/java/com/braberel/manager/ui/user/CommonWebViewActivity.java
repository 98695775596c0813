/*
 * Opens the web page named in the starting Intent in a WebView from the com.tencent.smtt SDK, and
 * shows the title text from the same Intent.
 */
package com.braberel.manager.ui.user;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseTitleLoadViewActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页：标题为 extra "title"，地址为 extra "url"
 */
public class CommonWebViewActivity extends BaseTitleLoadViewActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected String getTitleString() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void setContent() {
        WebView webView = findViewById(R.id.common_web_view);
        // Scripts and DOM storage are both switched on; a page that uses either would not work
        // without these two lines.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
