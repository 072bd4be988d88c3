/*
 * Checks how ActivityManager turns a link map into a started screen. route fills a LinkedTreeMap
 * from key/value pairs, starts it from the application and returns the intent Robolectric
 * recorded, or null when nothing started.
 */
package com.by.yuquan.app;

import android.content.Intent;

import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

    private Intent route(String... keysAndValues) {
        LinkedTreeMap link = new LinkedTreeMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            link.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        ActivityManager.getInstance().startActivity(RuntimeEnvironment.getApplication(), link);
        // getNextStartedActivity removes the intent it returns, so each route sees only the screen
        // its own link opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachKindOfLinkOpensItsScreen() {
        Url.getInstance().init(1, "http://127.0.0.1:9", "http://127.0.0.1:9/h5/#");
        Intent home = route("url", "/home");
        assertEquals(MainTabAcitivity.class.getName(), home.getComponent().getClassName());
        assertEquals("/home", home.getStringExtra("gohome"));

        // A type "12" link opens the web screen with its url and title passed on unchanged, e.g.
        // "page.html" stays relative.
        Intent web = route("type", "12", "url", "page.html", "title", "活动");
        assertEquals(AutoWebViewActivity1.class.getName(), web.getComponent().getClassName());
        assertEquals("page.html", web.getStringExtra("url"));
        assertEquals("活动", web.getStringExtra("title"));
        assertEquals("https://x.example/a", route("url", "https://x.example/a").getStringExtra("url"));
        // A relative path is appended to the h5 base given to init. For "/buyOil?price=" the price
        // entry 30 is appended after it.
        assertEquals("http://127.0.0.1:9/h5/#/cardList", route("url", "/cardList").getStringExtra("url"));
        assertEquals("http://127.0.0.1:9/h5/#/buyOil?price=30", route("url", "/buyOil?price=", "price", "30").getStringExtra("url"));

        // An unmatched url and a null link both start nothing.
        assertNull(route("url", "nowhere"));
        ActivityManager.getInstance().startActivity(RuntimeEnvironment.getApplication(), null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
