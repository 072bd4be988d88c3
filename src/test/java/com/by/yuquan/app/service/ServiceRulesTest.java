/*
 * Pins the rules shared by the service layer: how JSON answers become Java collections, when a
 * call counts as success or failure, and how a lifecycle-bound listener stops delivering once its
 * activity is destroyed. Answers are awaited or recorded through the base class's helpers, and the
 * server's user record is changed before the call to shape the reply.
 */
package com.by.yuquan.app.service;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ServiceRulesTest extends AppTestBase {

    @Test
    public void answersBecomeHashMapsAndArrayListsWithNumbersAsSent() {
        login("13800000001", "abc123");
        JsonObject user = server.userByMobile("13800000001");
        user.addProperty("credit5", new BigDecimal("12.50"));
        user.addProperty("verified", true);
        user.add("avatar", JsonNull.INSTANCE);
        // Numbers keep the form they were sent in ("12.50" stays 12.50, uid prints as "10001"),
        // arrays become ArrayLists, a JSON null becomes a missing value and a boolean stays a
        // Boolean.
        HashMap map = await(l -> LoginService.getInstance(app).getUserInfo(l));
        assertEquals("0", String.valueOf(map.get("code")));
        HashMap data = (HashMap) map.get("data");
        assertEquals("12.50", String.valueOf(data.get("credit5")));
        assertEquals("10001", String.valueOf(data.get("uid")));
        assertEquals("member", ((ArrayList) data.get("push_tags")).get(0));
        assertNull(data.get("avatar"));
        assertEquals(true, data.get("verified"));
    }

    @Test
    public void successOnlyForCodeZeroAndFailCarriesTheMessage() {
        Recorder ok = call(l -> LoginService.getInstance(app).myLoginRegisterDnf("13800000001", "abc123", l));
        assertEquals("10001", String.valueOf(((HashMap) ok.success.get().get("data")).get("uid")));

        // A reply with code 1 goes to fail with the server's own message ("手机号或密码错误", wrong mobile
        // or password), never to success.
        Recorder refused = call(l -> LoginService.getInstance(app).myLoginRegisterDnf("13800000001", "wrong", l));
        assertNull(refused.success.get());
        assertEquals("1", String.valueOf(refused.fail.get().get("code")));
        assertEquals("手机号或密码错误", refused.fail.get().get("msg"));

        // With the server stopped, the failure still carries a non-empty message.
        server.stop();
        Recorder unreachable = call(l -> LoginService.getInstance(app).getUserInfo(l));
        assertNull(unreachable.success.get());
        assertTrue(String.valueOf(unreachable.fail.get().get("msg")).length() > 0);
    }

    @Test
    public void aLifefulListenerDropsTheResultOnceItsScreenIsGone() {
        ActivityController<MainTabAcitivity> controller = Robolectric.buildActivity(MainTabAcitivity.class).setup();
        Recorder plain = new Recorder();
        OnLoadLifefulListener<HashMap> guarded = new OnLoadLifefulListener<>(plain, controller.get());
        guarded.success(new HashMap());
        assertTrue(plain.answered());

        // Clearing the earlier success means only deliveries after the destroy count.
        plain.success.set(null);
        controller.pause().stop().destroy();
        // After the activity is destroyed, both success and fail are dropped.
        guarded.success(new HashMap());
        guarded.fail(new HashMap());
        assertTrue(!plain.answered());
    }
}
