/*
 * getAppVersion's "data" supplies a "version" and a "url". isNewer compares that version with the
 * installed version name. The handler, when given, gets the result as a message. With install set
 * and a newer version found, download writes the package to the external cache directory. It then
 * hands the file to the system installer as a FileProvider content URI. Toasts and the install are
 * posted to the main looper.
 */
package com.by.yuquan.app.base.appupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Checks UPDATEAPP for a newer version and installs it. updateApp(false, handler) sends the
 * handler what 0 when the server has a newer version and 201 when it has none;
 * updateApp(true, null) downloads the newer package and asks the system to install it.
 */
public class UpdateAppUtil {
    /**
     * FileProvider.getUriForFile needs this to equal the authority of a provider the app declares,
     * with the cache directory among that provider's paths.
     */
    public static final String AUTHORITY = "com.by.yuquan.app.provider";
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateAppUtil(Context context) {
        // Only the application context is kept, so the helper holds no activity. getInstance
        // builds a new helper on every call.
        this.context = context.getApplicationContext();
    }

    public static UpdateAppUtil getInstance(Context context) {
        return new UpdateAppUtil(context);
    }

    public void updateApp(final boolean install, final Handler handler) {
        MySelfService.getInstance(context).getAppVersion(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                HashMap data = (HashMap) answer.get("data");
                // A missing "data" counts as not newer, so the handler gets 201.
                boolean newer = data != null && isNewer(String.valueOf(data.get("version")), AppUtils.getVerName(context));
                if (handler != null) {
                    handler.sendEmptyMessage(newer ? 0 : 201);
                }
                if (install && newer) {
                    // download runs inside this callback and blocks its thread until the file is
                    // written.
                    download(String.valueOf(data.get("url")), String.valueOf(data.get("version")));
                }
            }

            @Override
            public void fail(HashMap answer) {
            }
        });
    }

    /**
     * Whether the dotted version a is above b, part by part ("1.10" is above "1.9").
     */
    public static boolean isNewer(String a, String b) {
        // Worked examples: "1.10" against "1.9" compares 10 with 9, which gives true. "2.0"
        // against "2" pads the shorter one with 0, so all parts are equal and the result is false.
        // Equal versions always give false.
        String[] left = a.split("\\."), right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parse(left[i]) : 0;
            int r = i < right.length ? parse(right[i]) : 0;
            if (l != r) {
                return l > r;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            // A part that is not a plain number counts as 0. So "1.3-beta" against "1.2" compares
            // 0 with 2, and the result is not newer.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void download(String url, String version) {
        main.post(() -> ToastUtils.showCenter(context, "开始下载"));
        // The file name holds the version, so downloading the same version again overwrites the
        // earlier file.
        File apk = new File(context.getExternalCacheDir(), "app-" + version + ".apk");
        try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any error while opening, reading or writing ends here with a toast, and the
            // installer is not started.
            main.post(() -> ToastUtils.showCenter(context, "下载失败"));
            return;
        }
        main.post(() -> {
            Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed because the context is the application. The read grant lets the
            // installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        });
    }
}
