package com.xu.my_library;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Replacement for the image-saving helper library (stub; not served by a registry).
 */
public class Tools {

    /**
     * Downloads the image at url into the pictures folder of external storage, as name (the
     * url's last segment when name is empty), and returns the file; null when it could not be
     * had. Call it off the main thread.
     */
    public static File saveImageToSdCard(Context context, String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        String fileName = TextUtils.isEmpty(name) ? url.substring(url.lastIndexOf('/') + 1) : name;
        File file = new File(dir, TextUtils.isEmpty(fileName) ? System.currentTimeMillis() + ".png" : fileName);
        try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
