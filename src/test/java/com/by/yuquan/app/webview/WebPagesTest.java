/*
 * Tests the web page screen YiyouWebViewActivity, plus two smaller web screens, under Robolectric:
 * what it loads, how its WebViewClient turns links into good screens, in-app pages, payments and
 * other apps, and the JavaScript bridge installed as _dsbridge. The helpers reach into the
 * activity's webView field: engine yields Robolectric's shadow of the platform WebView, follow
 * calls the client as a clicked link would, and callApp calls the bridge as page script would and
 * then idles. Results are read from started intents, dialogs, toasts, the server's records and the
 * last evaluated JavaScript.
 */
package com.by.yuquan.app.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.base1.DWebView;
import com.by.yuquan.app.webview.google.TestWebViewActiuvity;
import com.by.yuquan.app.webview.google.TestWebViewActiuvity1;
import com.by.yuquan.app.wxapi.WXPayEntryActivity;
import com.by.yuquan.base.Url;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends AppTestBase {

    /** The system's media store as the picture picker leaves it: one picture, at PICTURE. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so each test sets it before a picker result arrives; query throws
         * NullPointerException while it is still null.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Whatever URI, projection or selection is asked, the answer is one row with only the
            // DATA column, holding the picture's absolute path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes are ignored: insert gives null and delete and update report no rows changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Adds the fixed url extra to the caller's intent and runs setup; the controller is returned
     * so a test can drive the lifecycle later, as the wxPay step does.
     */
    private ActivityController<YiyouWebViewActivity> page(Intent intent) {
        return Robolectric.buildActivity(YiyouWebViewActivity.class, intent.putExtra("url", "http://h5.example/page")).setup();
    }

    private static ShadowWebView engine(YiyouWebViewActivity page) {
        // The cast expects getView() to be the platform WebView, whose shadow exposes loaded URLs,
        // evaluated scripts and JavaScript interfaces.
        return shadowOf((android.webkit.WebView) page.webView.getView());
    }

    /** What the page does when it follows a link. */
    private static boolean follow(YiyouWebViewActivity page, String url) {
        // True means the client handled the link itself; false leaves the WebView to load it.
        return page.webView.getWebViewClient().shouldOverrideUrlLoading(page.webView, url);
    }

    /** A page calling the app through window._dsbridge. */
    private static void callApp(YiyouWebViewActivity page, String method, String dataJson) throws Exception {
        ((DWebView.JsBridge) engine(page).getJavascriptInterface("_dsbridge")).call(method, "{\"data\":" + dataJson + ",\"callback\":\"cb\"}");
        // Arguments go in wrapped as {"data": ..., "callback": "cb"}, which is why answers are
        // checked as calls of window["cb"]; idling runs what the bridge posted to the main looper
        // before the test looks.
        idle();
    }

    private static String opened(Activity activity) {
        // Takes the next started activity off the shadow's queue, rendered as "<class> <url
        // extra>"; throws NullPointerException if nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("url");
    }

    /**
     * Creates the folder if missing and writes the bytes, replacing any file of that name.
     */
    private static File file(File dir, String name, byte[] bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void thePageLoadsWithItsBridgeAndProductLinksOpenTheirGood() {
        YiyouWebViewActivity page = page(new Intent()).get();
        // The extra's url is loaded as given, with JavaScript on, mixed content refused and the
        // bridge installed under _dsbridge.
        assertEquals("http://h5.example/page", engine(page).getLastLoadedUrl());
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.getSettings().getMixedContentMode());
        assertTrue(engine(page).getJavascriptInterface("_dsbridge") instanceof DWebView.JsBridge);

        // Each row: a product link, the screen it must start, and the title that screen must show.
        Object[][] links = {{"https://detail.taobao.com/item.htm?id=1001", ShopTaobaoInfoactivity.class, "车载充电器快充"},
                {"https://detail.tmall.com/item.htm?id=1002", ShopTaobaoInfoactivity.class, "汽车脚垫全包围"},
                {"https://item.jd.com/product/2001.html", ShopJingDongInfoactivity.class, "京东加油卡200元"}};
        for (Object[] link : links) {
            // A product link is claimed by the client (true) and turned into the good's own screen
            // instead of being loaded.
            assertTrue(follow(page, (String) link[0]));
            waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
            Intent good = shadowOf(page).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), good.getComponent().getClassName());
            ShopTaobaoInfoactivity shop = (ShopTaobaoInfoactivity) Robolectric.buildActivity((Class<? extends Activity>) link[1], good).setup().get();
            assertEquals(link[2], text(shop, R.id.tv_title));
        }
        assertTrue(follow(page, "https://m.vip.com/product-123-4001.html"));
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        // A vip product link opens AutoWebViewActivity1 with the fixed WEIPEIHUI_DETAIL_URL, not
        // the link itself.
        assertEquals(AutoWebViewActivity1.class.getName() + " " + Url.getInstance().WEIPEIHUI_DETAIL_URL, opened(page));
        // a JD address that is no product page is followed as it is
        assertFalse(follow(page, "https://item.jd.com/product/list"));

        // A Taobao link with id 9999 is still claimed, yet the WebView is expected to end up
        // loading that very address.
        assertTrue(follow(page, "https://detail.taobao.com/item.htm?id=9999"));
        waitUntil(() -> "https://detail.taobao.com/item.htm?id=9999".equals(engine(page).getLastLoadedUrl()));
    }

    @Test
    public void aPriceLinkPaysFromTheKeyCardOrOffersToRecharge() {
        login("13800000001", "abc123");
        YiyouWebViewActivity page = page(new Intent()).get();
        // A price link asks for confirmation; submitting pays 30 from the logged-in user's
        // key_card, which the server then holds as 70.00.
        assertTrue(follow(page, "https://www.price-callback.example?price=30"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        waitUntil(() -> "兑换成功，已扣除30.00元".equals(lastToast()));
        assertEquals("70.00", server.userByMobile("13800000001").get("key_card").getAsString());

        // Clears recorded dialogs so the wait below sees only the new one.
        ShadowDialog.reset();
        // With 70.00 left, 500 exceeds the balance, so submit opens the recharge page with the
        // same price in its query instead of paying.
        assertTrue(follow(page, "https://www.price-callback.example?price=500"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(AutoWebViewActivity1.class.getName() + " " + Url.getInstance().BASE_HTML_URL + "/buyOil?price=500", opened(page));
    }

    @Test
    public void thePagesBridgeCallsGetTheirAnswers() throws Exception {
        ActivityController<YiyouWebViewActivity> controller = page(new Intent());
        YiyouWebViewActivity page = controller.get();
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        String base64 = Base64.encodeToString(png, Base64.NO_WRAP);

        // a picked picture that can't be read answers empty
        MediaStoreProvider.picture = new File(app.getCacheDir(), "gone.png");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        callApp(page, "getPicture", "{}");
        Intent pick = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        idle();
        // The row names a file that was never created, so the callback gets an empty string.
        assertEquals("window[\"cb\"]&&window[\"cb\"](\"\")", engine(page).getLastEvaluatedJavascript());

        MediaStoreProvider.picture = file(app.getCacheDir(), "picked.png", png);
        callApp(page, "getPicture", "{}");
        pick = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        idle();
        // With a readable file the answer is a data URL with that prefix and the file's Base64,
        // quoted as JSON quotes strings.
        assertEquals("window[\"cb\"]&&window[\"cb\"](" + JSONObject.quote("data:image/jpeg;base64," + base64) + ")", engine(page).getLastEvaluatedJavascript());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // public folders inside external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // DCIM must exist before getCamera, which is expected to leave exactly one file there for
        // the photo.
        dcim.mkdirs();
        callApp(page, "getCamera", "{}");
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = dcim.listFiles()[0];
        file(dcim, photo.getName(), png);
        // The bytes were written into that file as the camera would, and the OK result carries no
        // intent, so the answer has to come from the file.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertTrue(engine(page).getLastEvaluatedJavascript().contains(base64));

        // without the camera the scan waits for it and starts once it is allowed
        callApp(page, "FNScanner", "{}");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(page).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer permission requests by itself, so the grant and the callback
        // are both done by hand.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(page).getNextStartedActivity();
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup();
        type(scanner.get(), R.id.et_code, "6901234567892");
        click(scanner.get(), R.id.submit);
        // The scanner's own result code and intent, after a typed code is submitted, are handed
        // back to the page.
        shadowOf(page).receiveResult(scan, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        idle();
        assertTrue(engine(page).getLastEvaluatedJavascript().endsWith("(\"6901234567892\")"));
        callApp(page, "FNScanner", "{}");
        // With the permission held, a new scan starts CaptureActivity straight away.
        assertEquals(CaptureActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        callApp(page, "albcAuth", "{\"url\":\"https://oauth.example/tb\"}");
        // albcAuth first shows a dialog; only its submit starts the screen with the given url, and
        // an OK result answers success.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Intent auth = shadowOf(page).getNextStartedActivity();
        assertEquals("https://oauth.example/tb", auth.getStringExtra("url"));
        shadowOf(page).receiveResult(auth, Activity.RESULT_OK, null);
        idle();
        assertTrue(engine(page).getLastEvaluatedJavascript().endsWith("(\"success\")"));

        callApp(page, "wxPay", "{\"order\":\"P1\"}");
        Intent pay = shadowOf(page).getNextStartedActivity();
        Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup();
        // The page goes through pause, stop, restart and resume, as when coming back from the pay
        // screen; the answer then expected is "-1", with WXPayEntryActivity's static ERRCORD at
        // -10.
        controller.pause().stop().restart().start().resume();
        idle();
        assertTrue(engine(page).getLastEvaluatedJavascript().endsWith("(\"-1\")"));
        assertEquals(-10, WXPayEntryActivity.ERRCORD);

        ArrayList<Integer> returned = new ArrayList<>();
        page.webView.callHandler("getVersion", new Object[]{"1.0.0"}, value -> returned.add((Integer) value));
        // Native calls go to window._dsHandlers.invoke with an id, 1 for this first call, then the
        // handler name and arguments as JSON.
        assertEquals("window._dsHandlers&&window._dsHandlers.invoke(1,\"getVersion\",[\"1.0.0\"])", engine(page).getLastEvaluatedJavascript());
        ((DWebView.JsBridge) engine(page).getJavascriptInterface("_dsbridge")).returnValue(1, "2");
        idle();
        // The page's returnValue(1, "2") reaches the handler waiting on id 1 as the Integer 2, not
        // the string.
        assertEquals(Arrays.asList(2), returned);
        page.callJs("showMsg", new ArrayList<>(Arrays.asList("it's", "a\\b")), null);
        // callJs wraps each argument in single quotes and escapes quotes and backslashes: it's
        // becomes 'it\'s' and a\b becomes 'a\\b'.
        assertEquals("javascript:showMsg('it\\'s','a\\\\b')", engine(page).getLastEvaluatedJavascript());
    }

    @Test
    public void backLeavesAFullScreenVideoAndKeepsThePage() {
        YiyouWebViewActivity page = page(new Intent()).get();
        boolean[] hidden = {false};
        page.webView.getWebChromeClient().onShowCustomView(new View(page), () -> hidden[0] = true);
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back, down then up, hides the full-screen custom view and leaves the activity running.
        assertTrue(hidden[0]);
        assertFalse(page.isFinishing());
    }

    @Test
    public void anAppLinkOfIsopenappOpensTheAppAndGohomeZeroLeavesThePage() {
        YiyouWebViewActivity page = page(new Intent().putExtra("isopenapp", "taobao://;tmall://").putExtra("gohome", "0")).get();
        assertTrue(follow(page, "taobao://item?id=1"));
        Intent app = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("taobao://item?id=1", app.getDataString());
        // The link goes out as ACTION_VIEW of its own address, and with gohome "0" the page
        // finishes.
        assertTrue(page.isFinishing());

        YiyouWebViewActivity stays = page(new Intent().putExtra("isopenapp", "taobao://")).get();
        assertTrue(follow(stays, "weixin://pay"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(stays).getNextStartedActivity().getAction());
        assertTrue(!stays.isFinishing());
    }

    @Test
    public void theTestAndTitledPagesShowTheirAddressAndTitle() {
        TestWebViewActiuvity test = Robolectric.buildActivity(TestWebViewActiuvity.class).setup().get();
        type(test, R.id.weburl, "http://h5.example/t");
        slowClick(test.findViewById(R.id.submit));
        Intent opened = shadowOf(test).getNextStartedActivity();
        TestWebViewActiuvity1 google = Robolectric.buildActivity(TestWebViewActiuvity1.class, opened).setup().get();
        android.webkit.WebView view = google.findViewById(R.id.webView);
        assertEquals("http://h5.example/t", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "测试页");
        // The title the chrome client receives becomes the title bar text.
        assertEquals("测试页", text(google, R.id.titleBar_title));
        click(google, R.id.titleBar_back);
        assertTrue(google.isFinishing());

        AutoTitleWebViewActivity1 titled = Robolectric.buildActivity(AutoTitleWebViewActivity1.class,
                new Intent().putExtra("url", "http://h5.example/a")).setup().get();
        titled.webView.getWebChromeClient().onReceivedTitle(titled.webView, "活动页");
        titled.webView.getWebChromeClient().onProgressChanged(titled.webView, 100);
        // Advances the main looper's clock 300 ms so delayed work after the title and full
        // progress runs before the title is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals("活动页", text(titled, R.id.titleBar_title));
    }
}
