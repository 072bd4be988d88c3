/*
 * Reads a whole file into one byte array sized by file.length() and encodes it with
 * Base64.NO_WRAP, so the text has no line breaks; getImageStr does the same from a path.
 */
package com.by.yuquan.base;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A picture file as Base64 text, as pages receive pictures.
 */
public class ImageBase64 {

    public static String fileToBase64(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked, so the loop keeps reading at the current
            // position until the array is full.
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String getImageStr(String path) throws IOException {
        return fileToBase64(new File(path));
    }
}
