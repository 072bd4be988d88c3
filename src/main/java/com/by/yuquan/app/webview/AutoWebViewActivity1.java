package com.by.yuquan.app.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.by.yuquan.app.base.BaseActivity;

/**
 * The web page that links open: loads the "url" extra.
 */
public class AutoWebViewActivity1 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {

    }
}
