/*
 * Shows the page of the "url" extra; the title bar follows the title the page reports, and its
 * back button closes the screen.
 */
package com.by.yuquan.app.webview.google;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * A page of the "url" extra in the system web view, titled with the page's own title.
 */
public class AutoTitleWeb_googel_ViewActiuvity extends BaseActivity {
    @BindView(R.id.webView)
    DWebView1 webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autotitleweb_googel_layout);
        unbinder = ButterKnife.bind(this);
        // Each title the page reports replaces the title bar's text, so it changes when the page
        // moves on.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitleName(title);
            }
        });
        // The URL comes straight from the "url" extra.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.titleBar_back)
    public void back() {
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
