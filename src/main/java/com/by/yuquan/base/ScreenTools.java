package com.by.yuquan.base;

import android.content.Context;

/**
 * Converts the design's dp sizes into pixels of this screen.
 */
public class ScreenTools {
    private final float density;

    private ScreenTools(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static ScreenTools instance(Context context) {
        return new ScreenTools(context);
    }

    public int dip2px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
