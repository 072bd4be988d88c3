/*
 * Exercises the order screens against the stub server: the menu mode of MyOrderMainActivity, the
 * tabbed lists with keyword and date search, the team-order fragment with its platform filter, and
 * paging with refresh. The filter lives in static fields of MyOrderMainActivity that are shared by
 * every tab and fragment, so @After restores them. Lists are found through the pager's current
 * fragment. Every adapter count includes one footer row, which rows() adds.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.PopupWindow;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTestBase {

    @After
    public void noFilter() {
        // Restores the static filter, so a platform picked in one test does not narrow the next
        // test's lists.
        MyOrderMainActivity.ORDER_TYPES = new ArrayList<>();
        MyOrderMainActivity.ORDER_TYPE_INTO = "0";
    }

    private static RecyclerView list(ViewPager pager) {
        View page = ((ViewPagerStateAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // Returns null while the current tab's fragment has no view yet, so waits can keep polling
        // instead of failing.
        return page == null ? null : page.findViewById(R.id.record_list);
    }

    /** Waits until the current tab lists so many orders (and its footer). */
    private static void rows(ViewPager pager, int expected) {
        // The count is expected + 1 because the last item is the footer. For example, 0 orders
        // means a count of 1.
        waitUntil(() -> list(pager) != null && list(pager).getAdapter().getItemCount() == expected + 1);
    }

    private static ViewPager orderPager(MyOrderMainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.myorder_top_viewpager);
        waitUntil(() -> pager.getAdapter() != null);
        return pager;
    }

    /**
     * Month is zero-based, as in CalendarView: 0 is January and 11 is December.
     */
    private static void pickDate(android.app.Activity activity, int year, int month, int day) {
        click(activity, R.id.timeSearch_layout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selectDate_layout).getVisibility());
        CalendarView calendar = activity.findViewById(R.id.selectDate);
        // a tap on a day: the calendar hands the day to its listener
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // Calling the listener directly stands in for a user tapping a day, which is the only way
        // the screen hears the pick.
        listener.onSelectedDayChange(calendar, year, month, day);
        idle();
    }

    @Test
    public void theMenuShowsTheServersKindsAndOpensThem() {
        login("13800000001", "abc123");
        MyOrderMainActivity menu = Robolectric.buildActivity(MyOrderMainActivity.class).setup().get();
        // The menu rows appear only after the server's order kinds arrive, so the test waits for
        // taoke_layout to exist.
        waitUntil(() -> menu.findViewById(R.id.taoke_layout) != null);
        assertEquals("淘客订单", text(menu, R.id.taokeName));
        assertEquals("本地生活订单", text(menu, R.id.otoName));
        assertEquals(View.GONE, menu.findViewById(R.id.xingyongka_layout).getVisibility());
        slowClick(menu.findViewById(R.id.taoke_layout));
        Intent orders = shadowOf(menu).getNextStartedActivity();
        assertEquals(MyOrderMainActivity.class.getName(), orders.getComponent().getClassName());
        // A menu row reopens the same activity with notmenu true, which is how the other tests
        // skip the menu.
        assertEquals(true, orders.getBooleanExtra("notmenu", false));
        slowClick(menu.findViewById(R.id.shangcheng_layout));
        Intent mall = shadowOf(menu).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), mall.getComponent().getClassName());
        assertEquals("https://mall.example/orders", mall.getStringExtra("url"));
    }

    @Test
    public void theOrderTabsListTheirOrdersAndTheSearchesNarrowThem() {
        login("13800000001", "abc123");
        MyOrderMainActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class,
                new Intent().putExtra("notmenu", true)).setup().get();
        ViewPager pager = orderPager(activity);
        rows(pager, 4);
        // Tab 2 of the tab layout holds two of the four orders.
        click(((ViewGroup) activity.findViewById(R.id.myorder_top_tablayout)).getChildAt(2));
        rows(pager, 2);
        click(activity, R.id.sousou_layout);
        // The keyword field is the first child of the dialog's custom frame, and the positive
        // button runs the search.
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) search.findViewById(android.R.id.custom)).getChildAt(0)).setText("机油");
        click(search.getButton(DialogInterface.BUTTON_POSITIVE));
        rows(pager, 1);
        // January 1, 2027 has no orders, so the list empties and the no-message layout shows.
        pickDate(activity, 2027, 0, 1);
        rows(pager, 0);
        assertEquals(View.VISIBLE, ((View) list(pager).getParent()).findViewById(R.id.nomessage_layout).getVisibility());
    }

    @Test
    public void teamOrdersFilterEveryTabByThePickedPlatformAndTheDate() throws Exception {
        login("13800000001", "abc123");
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(app, MyTeamOrderFragment.class).putExtra("title", "团队订单")).setup().get();
        idle();
        assertEquals("团队订单", text(host, R.id.titleBar_title));
        ViewPager pager = host.findViewById(R.id.myteamorder_viewpager);
        rows(pager, 2);
        // on 已失效 the first tabs' views go: they load the filter when they come back
        pager.setCurrentItem(3, false);
        idle();
        slowClick(host.findViewById(R.id.shaixuan_layout));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.oredtype_listview);
        // The popup list is measured and laid out by hand, so its rows are bound before they are
        // looked up.
        types.measure(0, 0);
        types.layout(0, 0, 300, 600);
        // There are three platform kinds. Picking row 1 sets the static ORDER_TYPE_INTO to "2".
        assertEquals(3, types.getAdapter().getItemCount());
        click(types.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("2", MyOrderMainActivity.ORDER_TYPE_INTO);
        pager.setCurrentItem(0, false);
        // Back on tab 0, the reload applies the platform and lists one order.
        rows(pager, 1);
        int checked = 0;
        for (int i = 0; i < 3; i++) {
            checked += "1".equals(String.valueOf(((OrderTypeAdapter) types.getAdapter()).getItem(i).get("ischecked"))) ? 1 : 0;
        }
        // Exactly one kind is marked ischecked after the pick.
        assertEquals(1, checked);
        // a tab left while it loads drops its answer and loads again when it comes back
        pickDate(host, 2026, 11, 6);
        pager.setCurrentItem(3, false);
        // The 300 ms pause lets the date request answer while tab 0 is away.
        Thread.sleep(300);
        idle();
        pager.setCurrentItem(0, false);
        // On return, tab 0 loads again with the platform and December 6, 2026, and lists no
        // orders.
        rows(pager, 0);
        click(host, R.id.titleBar_back);
        assertTrue(host.isFinishing());
    }

    @Test
    public void aLongListLoadsPageByPageAndARefreshStartsAgain() {
        // Adds 12 copies of the first stub order with distinct ids, dated the 10th to the 21st of
        // September 2026. Together with the four base orders, tab 0 then has 16, more than the
        // first page of 10.
        for (int i = 0; i < 12; i++) {
            JsonObject order = server.data.getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
            order.addProperty("order_id", "P" + i);
            order.addProperty("create_time", "2026-09-" + (10 + i) + " 08:00:00");
            server.data.getAsJsonArray("orders").add(order);
        }
        login("13800000001", "abc123");
        MyOrderMainActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class,
                new Intent().putExtra("notmenu", true)).setup().get();
        ViewPager pager = orderPager(activity);
        rows(pager, 10);
        // Each poll scrolls to the last row to pull the next page, until 16 orders plus the footer
        // give 17 items.
        waitUntil(() -> {
            list(pager).scrollToPosition(list(pager).getAdapter().getItemCount() - 1);
            return list(pager).getAdapter().getItemCount() == 17;
        });
        // Month 8 is September. Picking the 20th restarts the list from its first page, and rows()
        // then waits for 6 orders.
        pickDate(activity, 2026, 8, 20);
        rows(pager, 6);
    }
}
