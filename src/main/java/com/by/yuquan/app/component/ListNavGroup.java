/*
 * Builds an optional title, then one padded row per item with a 22dp icon and its title text. A
 * tap on a row opens the item's link.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;

/**
 * The menu of the "my" page ("edit-nav-group2"): a title, then a row per item with its icon and
 * title, opening its link with that title. Params without items are refused.
 */
public class ListNavGroup extends BaseComponentView {

    public ListNavGroup(Context context) {
        super(context);
    }

    public void updataView(LinkedTreeMap params) {
        // Only a missing "items" key is refused; an empty collection builds just the title.
        if (!params.containsKey("items")) {
            throw new IllegalArgumentException("a nav group needs items");
        }
        setBackgroundColor(color(params, "bgColor", 0xFFFFFFFF));
        if (!value(params, "title").isEmpty()) {
            TextView title = text(value(params, "title"), 15, 0xFF333333);
            title.setPadding(dp(15), dp(10), dp(15), dp(4));
            addView(title);
        }
        for (LinkedTreeMap item : items(params)) {
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(dp(15), dp(10), dp(15), dp(10));
            row.addView(image(value(item, "img"), 22, 22));
            TextView title = text(value(item, "title"), 14, 0xFF333333);
            title.setPadding(dp(10), 0, 0, 0);
            // The text fills the rest of the row after the icon.
            row.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The row's title is stored into the link map only when the link has none of its own.
            // This changes the params map itself, so later uses of that map see it too.
            if (item.get("link") instanceof LinkedTreeMap) {
                ((LinkedTreeMap) item.get("link")).putIfAbsent("title", value(item, "title"));
            }
            link(row, item.get("link"));
            addView(row);
        }
    }
}
