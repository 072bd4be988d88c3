package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * What both settings hubs do: read the signed-in user, measure and clear the cache, log out.
 */
final class SettingUtils {
    private static final String[] SESSION = {"USERINFO", "TOKEN", "USERID", "MOBILE", "REFERRER"};

    private SettingUtils() {
    }

    /** The signed-in user's USERINFO, or an empty map when signed out. */
    static HashMap userInfo(Context context) {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", ""));
        return TextUtils.isEmpty(userInfo) ? new HashMap() : new Gson().fromJson(userInfo, HashMap.class);
    }

    /** A field of the user as text, "" when absent; whole numbers print without ".0". */
    static String field(HashMap user, String key) {
        Object value = user.get(key);
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Shows what an edit screen brought back: result r (1 up to rows.length - 1) carries the saved
     * value under keys[r], empty when nothing was saved. False for any other result.
     */
    static boolean showResult(int resultCode, Intent data, TextView[] rows, String[] keys) {
        if (resultCode < 1 || resultCode >= rows.length) {
            return false;
        }
        String value = data == null ? null : data.getStringExtra(keys[resultCode]);
        if (!TextUtils.isEmpty(value)) {
            rows[resultCode].setText(value);
        }
        return true;
    }

    static String cacheSize(Context context) {
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        return String.format(Locale.US, "%.2fM", bytes / 1048576.0);
    }

    static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }

    /** Ends the session and goes back to the main screen, signed out. */
    static void logout(Activity activity) {
        for (String key : SESSION) {
            SharedPreferencesUtils.remove(activity, key);
        }
        Intent intent = new Intent(activity, MainTabAcitivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
