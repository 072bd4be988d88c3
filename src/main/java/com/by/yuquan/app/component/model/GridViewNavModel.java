package com.by.yuquan.app.component.model;

import com.by.yuquan.app.component.BaseComponentView;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.List;

/**
 * The navigation icons of a design component: its items (img, title, link) and background.
 */
public class GridViewNavModel implements Serializable {
    private final List<LinkedTreeMap> items;
    private final String bgColor;

    public GridViewNavModel(LinkedTreeMap params) {
        items = BaseComponentView.items(params);
        bgColor = BaseComponentView.value(params, "bgColor");
    }

    public List<LinkedTreeMap> getItems() {
        return items;
    }

    public String getBgColor() {
        return bgColor;
    }
}
