package com.by.yuquan.app.webview.base;

import android.content.Context;

import com.by.yuquan.app.webview.base1.CompletionHandler;

/**
 * The object a web page calls through the bridge. payCallBack holds the page's handler while a
 * payment it started is under way.
 */
public class BaseObject {
    protected final Context context;
    public CompletionHandler<String> payCallBack;

    public BaseObject(Context context) {
        this.context = context;
    }
}
