package com.by.yuquan.app.component.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

/**
 * Builds the views of a list of design components; the picture component ("edit-img") is common
 * to every builder.
 */
public abstract class BaseCreateViewImp {

    public abstract void createView(List list);

    /**
     * A full-width picture of the given height (150dp unless given) that opens its link.
     */
    public void createImageView(Context context, ViewGroup group, LinkedTreeMap params) {
        int height = 150;
        try {
            height = Integer.parseInt(String.valueOf(params.get("height")));
        } catch (NumberFormatException e) {
            // the default
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenTools.instance(context).dip2px(height)));
        Glide.with(context).load(String.valueOf(params.get("img"))).fallback(R.mipmap.logo).error(R.mipmap.logo).into(image);
        Object link = params.get("link");
        if (link instanceof LinkedTreeMap) {
            image.setOnClickListener(v -> ActivityManager.getInstance().startActivity(context, (LinkedTreeMap) link));
        }
        group.addView(image);
    }
}
