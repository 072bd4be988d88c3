package com.by.yuquan.app;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stub backend on 127.0.0.1, with the app pointed at it the way
 * a user does: the custom server saved on the server setting screen, then the app started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected AppApplication app;

    @Before
    public void pointAppAtServer() throws Exception {
        server = StubServer.start(0);
        app = (AppApplication) RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "ip_state", 3);
        SharedPreferencesUtils.put(app, "ip_zdy_url", server.baseUrl());
        SharedPreferencesUtils.put(app, "ip_h5_url", server.baseUrl() + "/h5/#");
        app.onCreate();
        // FileProvider keeps its roots across tests, each of which has its own storage folders
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new java.util.HashMap<>());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, failing after a few seconds. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        try {
            while (!condition.call()) {
                assertTrue("timed out waiting", System.nanoTime() < deadline);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(5);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Tells the activity's window that it is visible, as the window manager does on a device
     * (Robolectric leaves app windows marked not visible), so views hear onWindowVisibilityChanged.
     */
    protected static void showWindow(Activity activity) {
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        idle();
    }

    /** Lets the main looper run what is due, e.g. after a click. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A click on a control that ClickUtils guards: one after the last guarded click is past. */
    protected static void slowClick(View view) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        click(view);
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** Keeps what a request hands to success and to fail. */
    public static class Recorder implements OnLoadListener<HashMap> {
        public final AtomicReference<HashMap> success = new AtomicReference<>();
        public final AtomicReference<HashMap> fail = new AtomicReference<>();

        @Override
        public void success(HashMap map) {
            success.set(map);
        }

        @Override
        public void fail(HashMap map) {
            fail.set(map);
        }

        public boolean answered() {
            return success.get() != null || fail.get() != null;
        }
    }

    /** Makes a request outside a screen and waits for its answer. */
    protected static Recorder call(java.util.function.Consumer<OnLoadListener<HashMap>> request) {
        Recorder recorder = new Recorder();
        request.accept(recorder);
        waitUntil(recorder::answered);
        return recorder;
    }

    /** The answer of a request, whether success or fail. */
    protected static HashMap await(java.util.function.Consumer<OnLoadListener<HashMap>> request) {
        Recorder recorder = call(request);
        return recorder.success.get() != null ? recorder.success.get() : recorder.fail.get();
    }

    /** Signs in as the password page does and keeps the session it stores. */
    protected void login(String mobile, String password) {
        HashMap answer = await(l -> LoginService.getInstance(app).myLoginRegisterDnf(mobile, password, l));
        HashMap data = (HashMap) answer.get("data");
        SharedPreferencesUtils.put(app, "USERINFO", new Gson().toJson(data));
        SharedPreferencesUtils.put(app, "TOKEN", String.valueOf(data.get("token")));
        SharedPreferencesUtils.put(app, "USERID", String.valueOf(data.get("uid")));
        SharedPreferencesUtils.put(app, "MOBILE", String.valueOf(data.get("mobile")));
        SharedPreferencesUtils.put(app, "REFERRER", String.valueOf(data.get("referrer")));
    }

    protected HashMap userInfo() {
        return new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")), HashMap.class);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
