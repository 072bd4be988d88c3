/*
 * Turns a design colour string into an Android colour int. "#" forms go to Color.parseColor and
 * "rgb"/"rgba" forms are split by hand. Null, unknown or malformed text, including a missing
 * bracket, all end as Color.TRANSPARENT.
 */
package com.by.yuquan.base;

import android.graphics.Color;

/**
 * Colours of the app design, given as "#RRGGBB", "#AARRGGBB" or "rgba(r,g,b,a)"; anything else
 * is transparent.
 */
public class ColorUtil {
    public static int formtColor(String color) {
        if (color == null) {
            return Color.TRANSPARENT;
        }
        color = color.trim();
        try {
            if (color.startsWith("#")) {
                return Color.parseColor(color);
            }
            if (color.startsWith("rgb")) {
                String[] parts = color.substring(color.indexOf('(') + 1, color.indexOf(')')).split(",");
                // Alpha is a 0–1 fraction scaled to 0–255, e.g. "rgba(255,0,0,0.5)" gives
                // round(127.5) = 128; without a fourth part the colour is opaque.
                int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
                return Color.argb(alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                        Integer.parseInt(parts[2].trim()));
            }
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
        return Color.TRANSPARENT;
    }
}
