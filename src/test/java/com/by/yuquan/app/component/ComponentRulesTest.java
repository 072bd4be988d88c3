/*
 * Checks two rules of the design-driven builders against the AppTestBase environment. The first
 * test feeds AutoCreateView a Gson-parsed component list, then counts the views in the target
 * LinearLayout and in the activity's content frame. The second test drives MySelftProfitViewV3
 * through visibility calls while it swaps the static AppApplication.USER_CONFIG map. That map is
 * shared by every test in the process, so the @After hook resets it.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ComponentRulesTest extends AppTestBase {

    /**
     * Runs after each test so a config map set here never reaches later tests that expect none.
     */
    @After
    public void noConfig() {
        AppApplication.USER_CONFIG = null;
    }

    /**
     * With a raw List target, Gson yields a list of LinkedTreeMap objects, nested params included,
     * which is the untyped shape createView is given.
     */
    private static List components(String json) {
        return new Gson().fromJson(json, List.class);
    }

    @Test
    public void autoCreateViewSkipsMallPartsParsesBlanksStopsAtBadRichTextAndKeepsOneFloatingButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout group = new LinearLayout(activity);
        activity.setContentView(group);
        AutoCreateView creator = new AutoCreateView(activity, group);
        // Of these eight components only the two blank spacers end up in the group. The mall
        // header, mall notice, line and unknown name add nothing to it, and the floating buttons
        // go elsewhere, as the assertions below show.
        creator.createView(components("[{\"name\":\"edit-mall-header\",\"params\":{}},{\"name\":\"edit-mall-notice\",\"params\":{}},"
                + "{\"name\":\"edit-line\",\"params\":{}},{\"name\":\"no-such\",\"params\":{}},"
                + "{\"name\":\"edit-blank\",\"params\":{\"height\":\"\\\"20\\\"\",\"bgColor\":\"#FFFFFF\"}},"
                + "{\"name\":\"edit-blank\",\"params\":{\"height\":\"20.0\",\"bgColor\":\"#FFFFFF\"}},"
                + "{\"name\":\"edit-xf-button\",\"params\":{\"img\":\"\",\"link\":{\"url\":\"/invite\"}}},"
                + "{\"name\":\"edit-xf-button\",\"params\":{\"img\":\"\",\"link\":{\"url\":\"/invite\"}}}]"));
        assertEquals(2, group.getChildCount());
        // The first blank's height arrives wrapped in quotes yet still yields 20 dp, converted to
        // pixels by ScreenTools.dip2px.
        assertEquals(ScreenTools.instance(activity).dip2px(20), group.getChildAt(0).getLayoutParams().height);
        // The second blank, with height "20.0", is expected to get a layout height of 0.
        assertEquals(0, group.getChildAt(1).getLayoutParams().height);
        // Floating buttons are attached to the activity's android.R.id.content frame, not to the
        // group, so they are counted there.
        ViewGroup content = activity.findViewById(android.R.id.content);
        int buttons = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            buttons += content.getChildAt(i) instanceof MoveMenu ? 1 : 0;
        }
        // Two edit-xf-button entries give one MoveMenu, so the second button is not added.
        assertEquals(1, buttons);

        group.removeAllViews();
        try {
            // The rich-text padding "wide" is not a number. The NumberFormatException it raises
            // escapes createView, so the text component after it is never built.
            creator.createView(components("[{\"name\":\"edit-text\",\"params\":{\"padding\":\"5\",\"size\":\"14\",\"text\":\"a\"}},"
                    + "{\"name\":\"edit-rich-text\",\"params\":{\"padding\":\"wide\",\"html\":\"x\"}},"
                    + "{\"name\":\"edit-text\",\"params\":{\"padding\":\"5\",\"size\":\"14\",\"text\":\"b\"}}]"));
        } catch (NumberFormatException expected) {
            // the page stops at the bad component
        }
        // Only the first edit-text, built before the failing component, remains.
        assertEquals(1, group.getChildCount());
    }

    @Test
    public void orderCountsShowOnlyWithConfigAndNotWhenIsOrderIsZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MySelftProfitViewV3 card = new MySelftProfitViewV3(activity);
        View orders = card.findViewById(R.id.order_content_layout);
        // The test calls onWindowVisibilityChanged directly, without a window, to make the card
        // re-read USER_CONFIG.
        card.onWindowVisibilityChanged(View.VISIBLE);
        assertEquals(View.GONE, orders.getVisibility());

        // With IS_ORDER set to "1", the order block shows and its total starts at "0".
        AppApplication.USER_CONFIG = new HashMap();
        AppApplication.USER_CONFIG.put("IS_ORDER", "1");
        card.onWindowVisibilityChanged(View.VISIBLE);
        assertEquals(View.VISIBLE, orders.getVisibility());
        assertEquals("0", ((TextView) card.findViewById(R.id.all_order_num)).getText().toString());

        // Changing the same map in place to "0" hides the block again on the next call.
        AppApplication.USER_CONFIG.put("IS_ORDER", "0");
        card.onWindowVisibilityChanged(View.VISIBLE);
        assertEquals(View.GONE, orders.getVisibility());
    }
}
