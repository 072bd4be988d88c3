package com.by.yuquan.app.webview.base;

import java.util.ArrayList;

/**
 * What a web page screen provides: its layout, the bridge object the page may call, the address
 * it loads, a way to call the page, and what to do once the page has loaded.
 */
public interface BaseWebViewImp {
    int initInflater();

    BaseObject getObjcet();

    String loadUrl();

    void callJs(String js, ArrayList array, CallBackWebViewListerner callBackWebListerner);

    void success();
}
