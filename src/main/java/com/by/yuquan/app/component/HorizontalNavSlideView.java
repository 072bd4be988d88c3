/*
 * Shows a GridViewNavModel's cells side by side in a horizontally scrolling strip, on its
 * background colour.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.by.yuquan.app.component.model.GridViewNavModel;
import com.by.yuquan.base.ColorUtil;
import com.google.gson.internal.LinkedTreeMap;

/**
 * Navigation icons in one row that scrolls sideways ("edit-nav-slide").
 */
public class HorizontalNavSlideView extends BaseComponentView {

    public HorizontalNavSlideView(Context context) {
        super(context);
    }

    public void updateView(GridViewNavModel model) {
        // An empty colour string falls back to white.
        setBackgroundColor(model.getBgColor().isEmpty() ? 0xFFFFFFFF : ColorUtil.formtColor(model.getBgColor()));
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout strip = new LinearLayout(getContext());
        for (LinkedTreeMap item : model.getItems()) {
            // Each cell gets a fixed width of 75dp with a 40dp icon, so enough items make the
            // strip wider than the screen and it scrolls.
            strip.addView(cell(item, 40), new LayoutParams(dp(75), LayoutParams.WRAP_CONTENT));
        }
        scroll.addView(strip);
        addView(scroll);
    }
}
