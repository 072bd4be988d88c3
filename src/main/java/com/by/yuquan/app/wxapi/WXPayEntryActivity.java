package com.by.yuquan.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the WeChat pay SDK's result screen (stub; no payment service runs here). The
 * result of the last payment is ERRCORD: -10 while none came back, 0 paid, else not paid. This
 * stand-in answers every payment as not paid (-2, cancelled) and returns to the app.
 */
public class WXPayEntryActivity extends Activity {
    public static int ERRCORD = -10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ERRCORD = -2;
        finish();
    }
}
