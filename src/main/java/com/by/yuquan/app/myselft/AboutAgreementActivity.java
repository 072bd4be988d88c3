/*
 * Shows one agreement in a WebView: the intent's "type" picks the title and which Url address to
 * load. onClick is there only as the BaseActivity override.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.Url;

/**
 * One of the agreements, by the "type" extra: "1" the privacy policy, "2" the user agreement,
 * "3" the trade agreement.
 */
public class AboutAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_agreement);
        String type = getIntent().getStringExtra("type");
        WebView webView = findViewById(R.id.webView);
        // The literal comes first in equals, so a missing extra (null) is safe. Any type other
        // than "1" or "2", null included, shows the trade agreement.
        if ("1".equals(type)) {
            setTitleName("隐私政策");
            webView.loadUrl(Url.getInstance().AGREEMENT);
        } else if ("2".equals(type)) {
            setTitleName("用户协议");
            webView.loadUrl(Url.getInstance().SERVICEAGEREEMENT);
        } else {
            setTitleName("交易协议");
            webView.loadUrl(Url.getInstance().PROTOCOL);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
