/*
 * On create, the screen requests the user config. Both the success and the failure path go on to
 * loadDesign, so the design still loads when the config does not. A loaded design is posted to
 * showDesign on the main thread. A failed design load leaves the tab bar empty. showDesign fills
 * tabs, pages and the children of tabLayout in the same order, so index i names the same tab in
 * all three. select depends on that order. All pages are added hidden, and select shows one of
 * them.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.home.HomeFragment;
import com.by.yuquan.app.myselft.MyselftFragment;
import com.by.yuquan.app.myselft.MyselftFragment1;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The launcher: loads the user config, then the app design, and shows the design's bottom tabs.
 * A "home" tab shows the page built from the design's home components, a "my" tab the "my" page
 * (built from the design's my components when it has any); any other tab opens its link. The
 * extra "gohome" selects the home tab.
 */
public class MainTabAcitivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * tabs holds one design entry per tab, in the order of the bar.
     */
    private final List<LinkedTreeMap> tabs = new ArrayList<>();
    /**
     * pages runs in step with tabs. It holds null for a tab that only opens a link.
     */
    private final List<Fragment> pages = new ArrayList<>();
    /**
     * The design starts empty, so getPageComponents returns null until the design arrives.
     */
    private LinkedTreeMap design = new LinkedTreeMap();
    private LinearLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        tabLayout = findViewById(R.id.tab_layout);
        MySelfService.getInstance(this).getConfig(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // USER_CONFIG becomes null when the answer has no "data", and NODATA_TEXT then
                // falls back to "".
                AppApplication.USER_CONFIG = (HashMap) answer.get("data");
                Object noData = AppApplication.USER_CONFIG == null ? null : AppApplication.USER_CONFIG.get("NODATA_TEXT");
                AppApplication.NODATA_TEXT = noData == null ? "" : String.valueOf(noData);
                // Posting to the main-looper handler runs loadDesign on the main thread, whatever
                // thread delivered the callback.
                handler.post(() -> loadDesign());
            }

            @Override
            public void fail(HashMap answer) {
                handler.post(() -> loadDesign());
            }
        }, this));
    }

    private void loadDesign() {
        MySelfService.getInstance(this).getAppDesign(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // The Gson round trip turns the "data" value, of whatever map type, into a
                // LinkedTreeMap with LinkedTreeMap children. The tab code and ActivityManager cast
                // to that type.
                handler.post(() -> showDesign(new Gson().fromJson(new Gson().toJson(answer.get("data")), LinkedTreeMap.class)));
            }

            @Override
            public void fail(HashMap answer) {
            }
        }, this));
    }

    /**
     * The components of one page of the design ("home" or "my"), or null.
     */
    public List getPageComponents(String page) {
        // Returns whatever the design holds under that key. It is null when the design has no such
        // page.
        return (List) design.get(page);
    }

    private void showDesign(LinkedTreeMap loaded) {
        design = loaded;
        List<LinkedTreeMap> designTabs = (List<LinkedTreeMap>) design.get("tabs");
        BottonTabUtils.setTabs(designTabs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (LinkedTreeMap tab : designTabs) {
            Fragment page = null;
            if ("home".equals(tab.get("page"))) {
                page = new HomeFragment();
            } else if ("my".equals(tab.get("page"))) {
                List my = getPageComponents("my");
                // A design with at least one "my" component gets MyselftFragment1. An absent or
                // empty list gets MyselftFragment.
                page = my != null && !my.isEmpty() ? new MyselftFragment1() : new MyselftFragment();
            }
            if (page != null) {
                // Each page is attached and hidden in the same transaction. All pages then exist,
                // but none shows until select runs.
                transaction.add(R.id.main_content, page).hide(page);
            }
            // index is taken before the tab is appended, so it equals this tab's position in tabs,
            // pages and the bar. Each label has width 0 and weight 1, which splits the bar evenly.
            final int index = tabs.size();
            TextView label = new TextView(this);
            label.setText(String.valueOf(tab.get("title")));
            label.setGravity(Gravity.CENTER);
            label.setOnClickListener(v -> select(index));
            tabLayout.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            pages.add(page);
        }
        // commitNow attaches the pages before select starts its own transaction on them.
        transaction.commitNow();
        // The launch intent's "gohome" picks the home tab; otherwise the first tab is picked. If
        // the first tab has no page, select opens its link instead.
        select(getIntent().hasExtra("gohome") ? homeTab() : 0);
    }

    /**
     * Returns the position of the first tab whose page is "home", or 0 when there is none.
     */
    private int homeTab() {
        for (int i = 0; i < tabs.size(); i++) {
            if ("home".equals(tabs.get(i).get("page"))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Shows the tab's page, or opens its link when it has no page.
     */
    public void select(int index) {
        // This guards calls made before the design has loaded, when pages is still empty.
        if (index >= pages.size()) {
            return;
        }
        // A link-only tab opens its link. The page shown and the tab colours stay as they were.
        if (pages.get(index) == null) {
            ActivityManager.getInstance().startActivity(this, (LinkedTreeMap) tabs.get(index).get("link"));
            return;
        }
        // Each page is shown or hidden in turn. Null entries are skipped, but every label still
        // gets its colour.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            Fragment page = pages.get(i);
            if (page != null) {
                if (i == index) {
                    transaction.show(page);
                } else {
                    transaction.hide(page);
                }
            }
            ((TextView) tabLayout.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.theme_red : R.color.text_gray));
        }
        transaction.commitNow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent's extras rather than the launch
        // intent's.
        setIntent(intent);
        if (intent.hasExtra("gohome")) {
            select(homeTab());
        }
    }

    @Override
    public void onClick(View v) {

    }
}
