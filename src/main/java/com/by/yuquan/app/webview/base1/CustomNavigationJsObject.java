package com.by.yuquan.app.webview.base1;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * Lets a partner page (window.czb) name an extra request header that the web page then sends
 * with each link it follows.
 */
public class CustomNavigationJsObject {
    private final Context context;
    private String key, value;

    public CustomNavigationJsObject(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
