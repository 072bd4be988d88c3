package com.by.yuquan.app.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the design components share: a vertical block the width of the page, and the pieces its
 * params describe (texts, Glide images, colours, links that open through ActivityManager).
 */
public class BaseComponentView extends LinearLayout {

    public BaseComponentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The items of params, in order, whether sent as a map of items or as a list. */
    public static List<LinkedTreeMap> items(Map params) {
        List<LinkedTreeMap> list = new ArrayList<>();
        Object items = params == null ? null : params.get("items");
        Iterable values = items instanceof Map ? ((Map) items).values() : (Iterable) items;
        if (values != null) {
            for (Object item : values) {
                list.add((LinkedTreeMap) item);
            }
        }
        return list;
    }

    /** A param as text, "" when absent. */
    public static String value(Map params, String key) {
        Object value = params == null ? null : params.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    protected int dp(int dp) {
        return ScreenTools.instance(getContext()).dip2px(dp);
    }

    protected int color(Map params, String key, int fallback) {
        String value = value(params, key);
        return TextUtils.isEmpty(value) ? fallback : ColorUtil.formtColor(value);
    }

    protected TextView text(String text, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    protected ImageView image(String url, int widthDp, int heightDp) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new LayoutParams(widthDp < 0 ? LayoutParams.MATCH_PARENT : dp(widthDp), dp(heightDp)));
        Glide.with(getContext()).load(url).fallback(R.mipmap.logo).error(R.mipmap.logo).into(image);
        return image;
    }

    /** Tapping the view opens the link, when there is one. */
    protected void link(View view, Object link) {
        if (link instanceof LinkedTreeMap) {
            view.setOnClickListener(v -> ActivityManager.getInstance().startActivity(getContext(), (LinkedTreeMap) link));
        }
    }

    /** An icon over its title, opening the item's link. */
    protected View cell(LinkedTreeMap item, int imageDp) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(dp(4), dp(8), dp(4), dp(8));
        cell.addView(image(value(item, "img"), imageDp, imageDp));
        TextView title = text(value(item, "title"), 12, color(item, "color", 0xFF333333));
        title.setGravity(Gravity.CENTER);
        cell.addView(title);
        link(cell, item.get("link"));
        return cell;
    }

    /** A row that shares its width out among its children equally; each keeps the height it was given. */
    protected LinearLayout row(List<View> children) {
        LinearLayout row = new LinearLayout(getContext());
        for (View child : children) {
            ViewGroup.LayoutParams given = child.getLayoutParams();
            row.addView(child, new LayoutParams(0, given == null ? ViewGroup.LayoutParams.WRAP_CONTENT : given.height, 1));
        }
        return row;
    }
}
