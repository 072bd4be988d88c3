package com.by.yuquan.app.webview;

import android.os.Bundle;
import android.view.View;

import com.by.yuquan.app.R;

/**
 * The web page that links open: the app's bridged web page under a title bar with the "title"
 * extra (hidden with ishidetitle "1").
 */
public class AutoWebViewActivity1 extends YiyouWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!"1".equals(ishidetitle)) {
            findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
            String title = getIntent().getStringExtra("title");
            setTitleName(title == null ? "" : title);
        }
    }
}
