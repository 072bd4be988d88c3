/*
 * Lays out an item's nav cells in rows of "columns" cells, 5 when the param is missing or not a
 * number. A short last row is padded with empty views. All rows go into gridview_layout on its
 * background colour.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation icons in rows of "columns" (5 unless given) ("edit-nav"); gridview_layout holds the
 * rows, so a page can size and dress it.
 */
public class GridView extends BaseComponentView {
    public LinearLayout gridview_layout;
    private int itemImageWH = 40;

    public GridView(Context context) {
        super(context);
        gridview_layout = new LinearLayout(context);
        gridview_layout.setOrientation(VERTICAL);
        addView(gridview_layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItemImageWH(int dp) {
        // Takes effect only on cells built by later updateView calls.
        itemImageWH = dp;
    }

    public void updateView(LinkedTreeMap params) {
        gridview_layout.setBackgroundColor(color(params, "bgColor", 0xFFFFFFFF));
        int columns = 5;
        try {
            columns = Integer.parseInt(value(params, "columns"));
        } catch (NumberFormatException e) {
            // the default
        }
        List<View> cells = new ArrayList<>();
        for (LinkedTreeMap item : items(params)) {
            cells.add(cell(item, itemImageWH));
            // With 7 items and 5 columns, the first row holds 5 cells and the next two.
            if (cells.size() == columns) {
                gridview_layout.addView(row(cells));
                cells = new ArrayList<>();
            }
        }
        if (!cells.isEmpty()) {
            // The two leftover cells get three blank views, so each keeps a fifth of the width
            // like the row above.
            while (cells.size() < columns) {
                cells.add(new View(getContext()));
            }
            gridview_layout.addView(row(cells));
        }
    }
}
