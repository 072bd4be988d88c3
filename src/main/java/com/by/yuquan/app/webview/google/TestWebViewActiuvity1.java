package com.by.yuquan.app.webview.google;

/**
 * The page the web test screen opens: the typed address in the system web view.
 */
public class TestWebViewActiuvity1 extends AutoTitleWeb_googel_ViewActiuvity {
}
