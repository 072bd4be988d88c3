package com.by.yuquan.app.webview.base;

/**
 * Receives what a page function called through callJs returned.
 */
public interface CallBackWebViewListerner {
    void callBack(String value);
}
