/*
 * Fills the block with an item's full-width 90dp pictures, two per row, each tappable when it has
 * a link, on the given background colour (white by default).
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity pictures of the design ("edit-activity-box"), two a row, each opening its link.
 */
public class ActivityBoxView extends BaseComponentView {

    public ActivityBoxView(Context context) {
        super(context);
    }

    public void updateView(LinkedTreeMap params) {
        setBackgroundColor(color(params, "bgColor", 0xFFFFFFFF));
        List<View> pair = new ArrayList<>();
        for (LinkedTreeMap item : items(params)) {
            ImageView image = image(value(item, "img"), -1, 90);
            link(image, item.get("link"));
            pair.add(image);
            if (pair.size() == 2) {
                addView(row(pair));
                // A fresh list starts the next row, because row() gives its views to that row.
                pair = new ArrayList<>();
            }
        }
        if (!pair.isEmpty()) {
            // An odd last picture is paired with an empty view so it keeps half the width; three
            // items give one full row, then the picture and a blank.
            pair.add(new View(getContext()));
            addView(row(pair));
        }
    }
}
