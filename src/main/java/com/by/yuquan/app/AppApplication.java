package com.by.yuquan.app;

import android.app.Application;

import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import java.util.HashMap;

/**
 * Points Url at the server chosen on the server setting screen (ip_state 1 production, 2 test,
 * 3 the custom ip_zdy_url) and keeps what the screens share.
 */
public class AppApplication extends Application {
    public static final int BIZID = 1;
    public static final String PROD_URL = "http://prod.service.example";
    public static final String TEST_URL = "http://staging.service.example";
    public static final String H5_URL = "http://staging.service.example/dist/#";
    public static boolean ISDUG = false;
    /**
     * The user config of GET_CONFIG, null until it has loaded.
     */
    public static HashMap USER_CONFIG;
    /**
     * The text empty lists show; empty keeps each layout's own.
     */
    public static String NODATA_TEXT = "";
    /**
     * The last banner the app design built.
     */
    public static BannerModel bannerModel;

    @Override
    public void onCreate() {
        super.onCreate();
        initUrl();
    }

    private void initUrl() {
        int ipState = (int) SharedPreferencesUtils.get(this, "ip_state", 2);
        String baseUrl = TEST_URL;
        if (ipState == 1) {
            baseUrl = PROD_URL;
        } else if (ipState == 3) {
            baseUrl = String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", TEST_URL));
        }
        String h5Url = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", H5_URL));
        Url.getInstance().init(BIZID, baseUrl, h5Url);
    }
}
