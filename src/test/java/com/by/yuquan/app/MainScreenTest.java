/*
 * Drives MainTabAcitivity and the pages under it against the stub backend. launch waits until the
 * design has loaded and a tab page is showing, and the helpers find fragments and read the next
 * started screen. The tests check the home layout, the taps that open web pages, the my page
 * before and after sign-in, and the about and customer service pages.
 */
package com.by.yuquan.app;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.app.component.GridView;
import com.by.yuquan.app.component.ListNavGroup;
import com.by.yuquan.app.component.MoveMenu;
import com.by.yuquan.app.component.MySelftProfitViewV3;
import com.by.yuquan.app.component.MySelftProfitViewV3Dnf;
import com.by.yuquan.app.component.MyselfTitleBarV3;
import com.by.yuquan.app.home.HomeFragment;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.MyselftFragment;
import com.by.yuquan.app.myselft.MyselftFragment1;
import com.by.yuquan.app.myselft.profit.MyProfitV3Activity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.Url;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestBase {

    private ActivityController<MainTabAcitivity> launch() {
        // setup runs the activity through create, start and resume; showWindow then marks the
        // window visible so views that react to visibility run.
        ActivityController<MainTabAcitivity> controller = Robolectric.buildActivity(MainTabAcitivity.class).setup();
        showWindow(controller.get());
        // The tab pages appear only after the design arrives from the stub, so the helper polls
        // until one is visible.
        waitUntil(() -> shown(controller.get()) != null);
        idle();
        return controller;
    }

    /** The tab page on screen, null until the design has loaded. */
    private static Fragment shown(MainTabAcitivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The tab host shows one page and hides the others, so the first page not hidden is
            // the current tab.
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static <T extends Fragment> T page(MainTabAcitivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the given class, or null when that tab has not been
            // created yet.
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static String started(android.app.Activity activity) {
        // Each call consumes the recorded intent, so consecutive checks see consecutive starts;
        // the url extra, when present, is appended after a space.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName() + (intent.hasExtra("url") ? " " + intent.getStringExtra("url") : "");
    }

    /** A new settled order of the signed-in user, made today. */
    private void orderToday() {
        // Copying the first stub order keeps its other fields; only create_time changes, to today
        // at 08:00, so date-based figures such as today's estimate count it.
        com.google.gson.JsonObject order = server.data.getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
        order.addProperty("create_time", java.time.LocalDate.now() + " 08:00:00");
        server.data.getAsJsonArray("orders").add(order);
    }

    /** The figures of 收益明细, by title. */
    private HashMap<String, String> profitFigures() {
        HashMap<String, String> figures = new HashMap<>();
        // getMyProfitV3 answers a list of title/value entries; each is keyed by its title so the
        // tests can look up figures such as 累计预估收益.
        for (Object figure : (java.util.List) await(l -> com.by.yuquan.app.service.MySelfService.getInstance(app).getMyProfitV3(l)).get("data")) {
            figures.put(String.valueOf(((HashMap) figure).get("title")), String.valueOf(((HashMap) figure).get("value")));
        }
        return figures;
    }

    @Test
    public void theLauncherShowsTheDesignTabsAndBuildsTheHomePage() {
        MainTabAcitivity activity = launch().get();
        LinearLayout tabs = activity.findViewById(R.id.tab_layout);
        // The stub design gives three tabs, the last titled 我的, and the launcher opens on the home
        // page.
        assertEquals(3, tabs.getChildCount());
        assertEquals("我的", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(shown(activity) instanceof HomeFragment);

        ViewGroup home = activity.findViewById(R.id.group);
        // The home page has one child view per design component, in design order; the check
        // compares class names position by position, so a reordered or missing component fails.
        String[] expected = {"TitleBar_1", "TopViewPager", "BannerView", "HorizontalNavSlideView", "GridView", "ImageView",
                "ActivityBoxView", "GridViewGroup", "ZixuanView", "CudeImageView", "LinearLayout", "LinearLayout",
                "RelativeLayout", "ScrollTextView", "TitleBar_Super"};
        assertEquals(expected.length, home.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], home.getChildAt(i).getClass().getSimpleName());
        }

        BannerView banner = (BannerView) home.getChildAt(2);
        // Tapping the banner's first page opens the web screen at the h5 base plus /buyCard.
        click(((ViewGroup) banner.findViewById(R.id.banner_pager)).getChildAt(0));
        assertEquals(AutoWebViewActivity1.class.getName() + " " + Url.getInstance().BASE_HTML_URL + "/buyCard", started(activity));
        LinearLayout nav = ((GridView) home.getChildAt(4)).gridview_layout;
        // The nav grid's five items fit in one row.
        assertEquals(1, nav.getChildCount());
        LinearLayout firstRow = (LinearLayout) nav.getChildAt(0);
        assertEquals(5, firstRow.getChildCount());
        View cubePicture = ((ViewGroup) ((ViewGroup) home.getChildAt(9)).getChildAt(0)).getChildAt(0);
        // The first cube picture is 100 dp high, compared in pixels through ScreenTools so the
        // check holds at any density.
        assertEquals(ScreenTools.instance(activity).dip2px(100), cubePicture.getLayoutParams().height);
        click(firstRow.getChildAt(0));
        // The first nav item links to /buyOil with price 100 filled in.
        assertEquals(AutoWebViewActivity1.class.getName() + " " + Url.getInstance().BASE_HTML_URL + "/buyOil?price=100", started(activity));

        click(tabs.getChildAt(1));
        // The second tab starts the web screen at /cardList, while the third shows the
        // component-built my page.
        assertEquals(AutoWebViewActivity1.class.getName() + " " + Url.getInstance().BASE_HTML_URL + "/cardList", started(activity));
        click(tabs.getChildAt(2));
        assertTrue(shown(activity) instanceof MyselftFragment1);
        // A new intent carrying gohome brings the home page back, the same extra a "/home" link
        // gives in ActivityManager.
        activity.onNewIntent(new Intent(activity, MainTabAcitivity.class).putExtra("gohome", "/home"));
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void theMyPageShowsZerosSignedOutAndTheServersFiguresSignedIn() {
        MainTabAcitivity activity = launch().get();
        click(((LinearLayout) activity.findViewById(R.id.tab_layout)).getChildAt(2));
        MyselftFragment1 my = page(activity, MyselftFragment1.class);
        LinearLayout group = my.getView().findViewById(R.id.group);
        // With the stub's my components, the page stacks a title bar, two profit cards and a nav
        // list into R.id.group in design order.
        assertTrue(group.getChildAt(0) instanceof MyselfTitleBarV3);
        assertTrue(group.getChildAt(1) instanceof MySelftProfitViewV3Dnf);
        MySelftProfitViewV3 card = (MySelftProfitViewV3) group.getChildAt(2);
        // The eleventh nav entry opens a screen titled 团队订单.
        click(((ListNavGroup) group.getChildAt(3)).getChildAt(10));
        assertEquals("团队订单", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        // The page also adds a floating MoveMenu to the activity content, found by its "mmovemenu"
        // tag.
        assertTrue(activity.findViewById(android.R.id.content).findViewWithTag("mmovemenu") instanceof MoveMenu);
        // Without a session the card shows zeros.
        assertEquals("0.00", ((TextView) card.findViewById(R.id.tv_ljygsy)).getText().toString());
        assertEquals("0", ((TextView) card.findViewById(R.id.all_order_num)).getText().toString());
        // lookDetails is guarded by ClickUtils, so slowClick waits past its 500 ms window; signed
        // out, it opens LoginSelectActivity.
        slowClick(card.findViewById(R.id.lookDetails));
        assertEquals(LoginSelectActivity.class.getName(), started(activity));

        // The order is added before sign-in so that the figures the server returns already include
        // it.
        orderToday();
        login("13800000001", "abc123");
        // A fresh launch builds the page again with the stored session, so the card now shows the
        // server's figures.
        ActivityController<MainTabAcitivity> second = launch();
        MainTabAcitivity signedIn = second.get();
        click(((LinearLayout) signedIn.findViewById(R.id.tab_layout)).getChildAt(2));
        LinearLayout signedInGroup = page(signedIn, MyselftFragment1.class).getView().findViewById(R.id.group);
        MySelftProfitViewV3 signedInCard = (MySelftProfitViewV3) signedInGroup.getChildAt(2);
        // Figures arrive asynchronously, so the test polls until the total estimate reads 14.00
        // and the order count reads 5.
        waitUntil(() -> "14.00".equals(((TextView) signedInCard.findViewById(R.id.tv_ljygsy)).getText().toString()));
        HashMap counts = (HashMap) await(l -> com.by.yuquan.app.service.MySelfService.getInstance(app).getOrders(l)).get("data");
        waitUntil(() -> "5".equals(((TextView) signedInCard.findViewById(R.id.all_order_num)).getText().toString()));
        // This month's count on the card equals monthtotal as getOrders answers it.
        assertEquals(String.valueOf(counts.get("monthtotal")), ((TextView) signedInCard.findViewById(R.id.benyue_order_num)).getText().toString());
        HashMap<String, String> figures = profitFigures();
        assertEquals("14.00", figures.get("累计预估收益"));
        // Today's estimate matches the 今日预估 entry of getMyProfitV3, and the other card,
        // MySelftProfitViewV3Dnf, shows its own 88.00.
        assertEquals(figures.get("今日预估"), ((TextView) signedInCard.findViewById(R.id.one_numer)).getText().toString());
        assertEquals("88.00", ((TextView) signedInGroup.getChildAt(1).findViewById(R.id.tv_ljygsy)).getText().toString());
        // The same button, once signed in, opens MyProfitV3Activity.
        slowClick(signedInCard.findViewById(R.id.lookDetails));
        assertEquals(MyProfitV3Activity.class.getName(), started(signedIn));
    }

    @Test
    public void withoutMyComponentsTheTabShowsTheSimpleMyPage() {
        // An empty "my" component list in the design makes the third tab use MyselftFragment
        // instead of MyselftFragment1.
        server.data.getAsJsonObject("design").add("my", new JsonArray());
        orderToday();
        login("13800000001", "abc123");
        MainTabAcitivity activity = launch().get();
        click(((LinearLayout) activity.findViewById(R.id.tab_layout)).getChildAt(2));
        MyselftFragment my = page(activity, MyselftFragment.class);
        View view = my.getView();
        // Polls until the name 小优 is shown, then checks this month's estimate against the server's
        // 本月预估 figure.
        waitUntil(() -> "小优".equals(((TextView) view.findViewById(R.id.userName)).getText().toString()));
        assertEquals(profitFigures().get("本月预估"), ((TextView) view.findViewById(R.id.benyuyugu)).getText().toString());
        // The copy button puts the shown code YQ10001 on the clipboard.
        click(view.findViewById(R.id.fuzhi));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YQ10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutShowsVersionUpdateStateAndAgreementsAndServiceCopiesTheWechatId() throws Exception {
        // The stub reports version 1.2.0 while the page shows 1.0.0, so the about page must
        // announce 发现新版本.
        server.data.getAsJsonObject("app_version").addProperty("version", "1.2.0");
        FragmentHostActivity about = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(app, AboutFragment.class)).setup().get();
        idle();
        assertEquals("1.0.0", text(about, R.id.version));
        waitUntil(() -> "发现新版本".equals(text(about, R.id.isupdate_app_txt)));
        slowClick(about.findViewById(R.id.userxieyi));
        Intent agreement = shadowOf(about).getNextStartedActivity();
        // The user agreement link opens AboutAgreementActivity with type "2", which titles it 用户协议
        // and loads SERVICEAGEREEMENT.
        assertEquals("2", agreement.getStringExtra("type"));
        AboutAgreementActivity page = Robolectric.buildActivity(AboutAgreementActivity.class, agreement).setup().get();
        assertEquals("用户协议", text(page, R.id.titleBar_title));
        ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView));
        assertEquals(Url.getInstance().SERVICEAGEREEMENT, web.getLastLoadedUrl());
        // The agreement URL is fetched for real, to prove the stub serves it with status 200.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(web.getLastLoadedUrl()).openConnection();
        assertEquals(200, connection.getResponseCode());

        FragmentHostActivity service = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(app, CustomerServiceFragment.class)).setup().get();
        // The service page fills its WeChat id and hours asynchronously; its copy button puts that
        // id on the clipboard.
        waitUntil(() -> "yq_service".equals(text(service, R.id.service_weixin)));
        assertEquals("服务时间：周一至周五 9:00-18:00", text(service, R.id.service_time));
        slowClick(service.findViewById(R.id.fuzhi));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yq_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
