package com.by.yuquan.app.webview.base1;

/**
 * How a bridge method hands its result back to the page that called it.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
