package com.by.yuquan.app.component.util;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tabs of the app design, as the main screen loaded them.
 */
public class BottonTabUtils {
    private static List<LinkedTreeMap> tabs = new ArrayList<>();

    public static void setTabs(List<LinkedTreeMap> designTabs) {
        tabs = designTabs == null ? new ArrayList<>() : designTabs;
    }

    /**
     * The link of the only tab when the design has exactly one, else null.
     */
    public static LinkedTreeMap isOneTab() {
        if (tabs.size() != 1) {
            return null;
        }
        return (LinkedTreeMap) tabs.get(0).get("link");
    }
}
