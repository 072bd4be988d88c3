package com.by.yuquan.app.webview;

/**
 * A web page whose title bar shows the title of the page once it has loaded.
 */
public class AutoTitleWebViewActivity1 extends AutoWebViewActivity1 {

    @Override
    public void success() {
        super.success();
        setTitleName(titleName == null ? webView.getTitle() : titleName);
    }
}
