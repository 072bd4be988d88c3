/*
 * Shows a centred title at least 48dp tall, in the param colours, on a white background unless a
 * colour is given; a tap opens the link when there is one.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;

/**
 * The page header of the design ("edit-header"): its title on its background colour.
 */
public class TitleBar_1 extends BaseComponentView {

    public TitleBar_1(Context context) {
        super(context);
    }

    public void updateView(LinkedTreeMap params) {
        setBackgroundColor(color(params, "bgColor", 0xFFFFFFFF));
        TextView title = text(value(params, "title"), 17, color(params, "color", 0xFF333333));
        title.setGravity(Gravity.CENTER);
        title.setMinHeight(dp(48));
        // Only a link given as a map makes the title tappable.
        link(title, params.get("link"));
        addView(title);
    }
}
