package com.by.yuquan.app.webview.base1;

/**
 * Receives what a page function called through DWebView.callHandler returned.
 */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
