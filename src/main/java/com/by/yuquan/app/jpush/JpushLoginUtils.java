package com.by.yuquan.app.jpush;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the push SDK's tag registration (stub; no push service runs here): it keeps the
 * tags the signed-in user is given, as the push service would.
 */
public class JpushLoginUtils {
    private static JpushLoginUtils instance;
    private final List<String> tags = new ArrayList<>();

    public static synchronized JpushLoginUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JpushLoginUtils();
        }
        return instance;
    }

    public void setJpushTags(ArrayList tags) {
        this.tags.clear();
        for (Object tag : tags) {
            this.tags.add(String.valueOf(tag));
        }
    }
}
