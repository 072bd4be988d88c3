package com.by.yuquan.app.webview.base;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.by.yuquan.app.webview.base1.CompletionHandler;
import com.by.yuquan.app.wxapi.WXPayEntryActivity;

/**
 * The bridge object of the app's web pages: a page pays with WeChat through wxPay, and hears
 * "0" (paid) or "-1" when the app comes back from the payment.
 */
public class WebViewBaseObject1 extends BaseObject {

    public WebViewBaseObject1(Context context) {
        super(context);
    }

    @JavascriptInterface
    public void wxPay(Object params, CompletionHandler<String> handler) {
        payCallBack = handler;
        context.startActivity(new Intent(context, WXPayEntryActivity.class));
    }
}
