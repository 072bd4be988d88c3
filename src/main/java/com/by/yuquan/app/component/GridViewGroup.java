/*
 * Puts the group's title at the top of the icon grid, then fills the grid the same way its parent
 * does.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;

/**
 * A titled group of navigation icons ("edit-nav-group").
 */
public class GridViewGroup extends GridView {

    public GridViewGroup(Context context) {
        super(context);
    }

    @Override
    public void updateView(LinkedTreeMap params) {
        TextView title = text(value(params, "title"), 15, color(params, "color", 0xFF333333));
        title.setPadding(dp(15), dp(10), dp(15), 0);
        // The title is added before super adds its rows, so it sits above them.
        gridview_layout.addView(title);
        super.updateView(params);
    }
}
