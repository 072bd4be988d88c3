package com.by.yuquan.app.base.baichuan;

import android.app.Activity;
import android.content.Intent;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * Stand-in for the Taobao (Baichuan) SDK's authorisation (stub; the SDK is not part of this
 * project): it opens the authorisation address in the app's web page, for result 5, and records
 * the account as authorised (TBAUTH 0), as the SDK reports after a completed sign-in.
 */
public class BaiChuanUtils {
    private final Activity activity;

    private BaiChuanUtils(Activity activity) {
        this.activity = activity;
    }

    public static BaiChuanUtils getInstance(Activity activity) {
        return new BaiChuanUtils(activity);
    }

    public void auth(String url) {
        SharedPreferencesUtils.put(activity, "TBAUTH", 0);
        activity.startActivityForResult(new Intent(activity, AutoWebViewActivity1.class).putExtra("url", url), 5);
    }
}
