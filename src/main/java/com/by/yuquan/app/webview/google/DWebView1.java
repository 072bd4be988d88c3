package com.by.yuquan.app.webview.google;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The system web view, for pages shown without the X5 engine; links open inside it.
 */
public class DWebView1 extends WebView {

    public DWebView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
