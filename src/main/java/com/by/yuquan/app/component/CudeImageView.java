package com.by.yuquan.app.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture cube of the design ("edit-cube"): its pictures side by side in one row of the given
 * height, each opening its link. It adds itself to the page.
 */
public class CudeImageView extends BaseComponentView {

    public CudeImageView(Context context, ViewGroup group, LinkedTreeMap params) {
        super(context);
        int height = 120;
        try {
            height = Integer.parseInt(value(params, "height"));
        } catch (NumberFormatException e) {
            // the default
        }
        List<View> pictures = new ArrayList<>();
        for (LinkedTreeMap item : items(params)) {
            ImageView image = image(value(item, "img"), -1, height);
            link(image, item.get("link"));
            pictures.add(image);
        }
        addView(row(pictures));
        group.addView(this);
    }
}
