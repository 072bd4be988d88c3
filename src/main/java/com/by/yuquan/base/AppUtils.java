package com.by.yuquan.base;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's name and version as the package declares them.
 */
public class AppUtils {
    /**
     * The version of the server interface the app speaks.
     */
    public static final String APP_VERSION = "1.0";

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }
}
