/*
 * Turns a link map from the app design into an Intent and starts it. The map's "url", "type",
 * "price" and "title" or "label" entries are read. startActivity tries the cases in a fixed order:
 * the home path, the ROUTES table, web addresses, then any other slash path. A url that fits none
 * of them starts nothing. ROUTES is filled once when the class loads and is only read after that.
 * A fragment found there is wrapped in FragmentHostActivity, because a fragment cannot be started
 * on its own.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.MyDnfIntegralActivity;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.myselft.myorder.MyTeamOrderFragment;
import com.by.yuquan.app.myselft.profit.MyProfitV3Activity;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.ProfitMainActivity1;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.google.TestWebViewActiuvity;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the screen a link of the app design (or of the code) names: "/home" the home tab, a path
 * of the app's own screens (ROUTES) that screen, a type "12" link or an http address the web
 * page, any other path the H5 page under Url.BASE_HTML_URL (with "price" appended when the link
 * carries one).
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    /**
     * Keys must match the url exactly through equals. So "/orders?x=1" is not a route and falls
     * through to the H5 case. Values are either activities or fragments, and startActivity checks
     * which one each is.
     */
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/info", MySettingMainActivity.class);
        ROUTES.put("/profit", MyProfitV3Activity.class);
        ROUTES.put("/about", AboutFragment.class);
        ROUTES.put("/service", CustomerServiceFragment.class);
        ROUTES.put("/income", ProfitMainActivity.class);
        ROUTES.put("/income-total", ProfitMainActivity1.class);
        ROUTES.put("/tasks", MyDnfIntegralActivity.class);
        ROUTES.put("/exchange", ExchangeMainActivity.class);
        ROUTES.put("/orders", MyOrderMainActivity.class);
        ROUTES.put("/team-orders", MyTeamOrderFragment.class);
        ROUTES.put("/web-test", TestWebViewActiuvity.class);
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * A missing key turns into the string "null" through String.valueOf. That url matches no route
     * and starts with neither "http" nor "/". So it starts nothing, unless type is "12", in which
     * case the web page gets "null".
     */
    public void startActivity(Context context, LinkedTreeMap link) {
        if (link == null) {
            return;
        }
        String url = String.valueOf(link.get("url"));
        String type = String.valueOf(link.get("type"));
        Intent intent;
        // The home path is checked before ROUTES. MainTabAcitivity reads the "gohome" extra to
        // select its home tab.
        if ("/home".equals(url)) {
            intent = new Intent(context, MainTabAcitivity.class);
            intent.putExtra("gohome", url);
        } else if (ROUTES.containsKey(url)) {
            Class<?> screen = ROUTES.get(url);
            // A fragment class becomes a FragmentHostActivity intent carrying its class name. For
            // example, "/about" gives AboutFragment inside the host. An activity class gets a
            // direct intent.
            intent = Fragment.class.isAssignableFrom(screen)
                    ? FragmentHostActivity.intent(context, (Class<? extends Fragment>) screen)
                    : new Intent(context, screen);
        } else if ("12".equals(type) || url.startsWith("http")) {
            intent = webPage(context, url);
        } else if (url.startsWith("/")) {
            Object price = link.get("price");
            // The price is appended with no separator, as String.valueOf renders it. For example,
            // url "/buy?p=" with price "9.9" gives BASE_HTML_URL + "/buy?p=9.9".
            intent = webPage(context, Url.getInstance().BASE_HTML_URL + url + (price == null ? "" : price));
        } else {
            return;
        }
        // "title" is preferred over "label". An empty text is not passed on, so the target keeps
        // its own title.
        Object title = link.get("title") != null ? link.get("title") : link.get("label");
        if (title != null && !TextUtils.isEmpty(String.valueOf(title))) {
            intent.putExtra("title", String.valueOf(title));
        }
        // A context that is not an Activity, such as the application, cannot start an activity
        // unless the intent has NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The web screen takes its address from the "url" extra.
     */
    private static Intent webPage(Context context, String url) {
        Intent intent = new Intent(context, AutoWebViewActivity1.class);
        intent.putExtra("url", url);
        return intent;
    }
}
