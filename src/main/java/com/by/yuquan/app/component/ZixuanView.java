package com.by.yuquan.app.component;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.google.gson.internal.LinkedTreeMap;

/**
 * Chosen goods of the design ("edit-goods-slide"): a title, then the goods side by side with
 * their picture, name and price, each opening its link.
 */
public class ZixuanView extends BaseComponentView {

    public ZixuanView(Context context) {
        super(context);
    }

    public void updateView(LinkedTreeMap params) {
        setBackgroundColor(color(params, "bgColor", 0xFFFFFFFF));
        addView(text(value(params, "title"), 15, 0xFF333333));
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout strip = new LinearLayout(getContext());
        for (LinkedTreeMap item : items(params)) {
            LinearLayout good = (LinearLayout) cell(item, 100);
            good.addView(text("¥" + value(item, "price"), 13, 0xFFE53935));
            strip.addView(good, new LayoutParams(dp(110), LayoutParams.WRAP_CONTENT));
        }
        scroll.addView(strip);
        addView(scroll);
    }
}
