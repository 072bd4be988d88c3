/*
 * Keeps one floating picture button for each context. updateView loads the picture and sets the
 * link it opens. showInView places it as a square near the lower-right corner of a parent.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

/**
 * The floating button of the design ("edit-xf-button"): one per screen, at the lower right, its
 * picture opening its link.
 */
public class MoveMenu extends FrameLayout {
    /**
     * Shared across calls; replaced whenever a different context asks for it.
     */
    private static MoveMenu instance;
    private final ImageView picture;

    private MoveMenu(Context context) {
        super(context);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static MoveMenu getInstance(Context context) {
        // The same context gets the same button back, so its picture and link stay as they were
        // set.
        if (instance == null || instance.getContext() != context) {
            instance = new MoveMenu(context);
        }
        return instance;
    }

    public void init() {
        setBackgroundResource(R.drawable.submit_bg);
    }

    public void updateView(LinkedTreeMap params) {
        // The picture falls back to the logo when the image cannot be loaded.
        Glide.with(getContext()).load(String.valueOf(params.get("img"))).fallback(R.mipmap.logo).error(R.mipmap.logo).into(picture);
        setOnClickListener(v -> ActivityManager.getInstance().startActivity(getContext(), (LinkedTreeMap) params.get("link")));
    }

    /**
     * The button must not already have a parent, because addView refuses a child that already has
     * one.
     */
    public void showInView(ViewGroup parent) {
        int size = ScreenTools.instance(getContext()).dip2px(56);
        LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT);
        // With a 56dp size of 168px, the margins are 56px from the right and 336px from the
        // bottom.
        params.setMargins(0, 0, size / 3, size * 2);
        parent.addView(this, params);
    }
}
