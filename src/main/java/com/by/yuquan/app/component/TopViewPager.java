package com.by.yuquan.app.component;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.BaseFragment;
import com.google.gson.internal.LinkedTreeMap;

/**
 * The category strip of the design ("edit-header-category"): the category titles side by side,
 * each opening its link.
 */
public class TopViewPager extends BaseComponentView {
    public TopViewPager(Context context) {
        super(context);
    }

    /** The page's fragment; the plain strip opens its links itself and needs none. */
    public void setBaseFragment(BaseFragment baseFragment) {
    }

    public void updateView(LinkedTreeMap params) {
        setBackgroundColor(color(params, "bgColor", 0xFFFFFFFF));
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout strip = new LinearLayout(getContext());
        for (LinkedTreeMap item : items(params)) {
            TextView title = text(value(item, "title"), 15, color(params, "color", 0xFF333333));
            title.setPadding(dp(12), dp(10), dp(12), dp(10));
            link(title, item.get("link"));
            strip.addView(title);
        }
        scroll.addView(strip);
        addView(scroll);
    }
}
