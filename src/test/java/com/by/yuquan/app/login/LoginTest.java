/*
 * Drives the login flows end to end against the stub server from AppTestBase: password login,
 * registration and reset with SMS codes, invite-code sign-up, mobile binding from the settings
 * hub, and the single-tab rule of BottonTabUtils. Each test types and clicks through the base
 * helpers, waits for requests, toasts or finishing, then reads the session back from
 * SharedPreferencesUtils. Robolectric does not launch started activities. The tests therefore take
 * each Intent from shadowOf and build the next activity from it. The tab list is static, so @After
 * clears it.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /**
     * BottonTabUtils keeps its tabs statically, and resetting them to null stops one test's tabs
     * from reaching the next.
     */
    @After
    public void noTabs() {
        BottonTabUtils.setTabs(null);
    }

    private MyLoginDnfActivity openLoginPage() {
        MyLoginDnfActivity activity = Robolectric.buildActivity(MyLoginDnfActivity.class).setup().get();
        // Lets work posted during setup run before the test reads any views.
        idle();
        return activity;
    }

    private String session(String key) {
        // A missing key falls back to "", so an absent token compares equal to "" in the
        // assertions.
        return String.valueOf(SharedPreferencesUtils.get(app, key, ""));
    }

    @Test
    public void passwordLoginShowsTheAdsAndKeepsTheSession() {
        MyLoginDnfActivity activity = openLoginPage();
        ViewPager pager = activity.bvBannerview.findViewById(R.id.banner_pager);
        // The banner fills from the server asynchronously, so the test waits for two pages before
        // it clicks one.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        idle();
        click(pager.getChildAt(0));
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://ads.example/oil", ad.getStringExtra("url"));

        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_pwd, "wrong1");
        click(activity, R.id.rl_go_next);
        // The wrong password must reach the server before the error toast is checked, so a purely
        // local check cannot pass this test.
        waitUntil(() -> server.requests().contains("amoy/auth/login"));
        waitUntil(() -> "手机号或密码错误".equals(lastToast()));
        // A failed login stores no token and leaves the page open.
        assertEquals("", session("TOKEN"));
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_pwd, "abc123");
        click(activity, R.id.rl_go_next);
        // On success the page finishes. It then holds a 32-character token, the user id, the
        // mobile and referrer "0".
        waitUntil(activity::isFinishing);
        assertEquals(32, session("TOKEN").length());
        assertEquals("10001", session("USERID"));
        assertEquals("13800000001", session("MOBILE"));
        assertEquals("0", session("REFERRER"));
        assertEquals("小优", userInfo().get("nickname"));
    }

    @Test
    public void registerAndForgotPasswordPagesSwitchAndWorkWithSmsCodes() {
        MyLoginDnfActivity activity = openLoginPage();
        // Register switches the same activity to page 2, with MyLoginDnfFragment2 in fl_content
        // and a visible back arrow.
        click(activity, R.id.tv_register);
        idle();
        assertEquals(2, activity.page);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MyLoginDnfFragment2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.titleBar_back).getVisibility());
        // System back on a sub-page does not finish the activity. Only the title-bar back returns
        // to page 1 and hides the arrow.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        click(activity, R.id.titleBar_back);
        idle();
        assertEquals(1, activity.page);
        assertEquals(View.GONE, activity.findViewById(R.id.titleBar_back).getVisibility());

        click(activity, R.id.tv_forget);
        idle();
        assertEquals("忘记密码", text(activity, R.id.titleBar_title));
        type(activity, R.id.et_phone, "13800000001");
        click(activity, R.id.tv_get_code);
        // The code is read from the stub once it has issued one, the way a user would read the
        // message.
        waitUntil(() -> server.smsCode("13800000001") != null);
        type(activity, R.id.et_code, server.smsCode("13800000001"));
        type(activity, R.id.et_pwd, "newpass1");
        click(activity, R.id.tv_submit);
        // A successful reset returns to page 1, and the stub's stored password becomes the new
        // one.
        waitUntil(() -> activity.page == 1);
        assertEquals("newpass1", server.userByMobile("13800000001").get("password").getAsString());

        click(activity, R.id.tv_register);
        idle();
        type(activity, R.id.et_phone, "13600000006");
        click(activity, R.id.tv_get_code);
        waitUntil(() -> server.smsCode("13600000006") != null);
        // The prefix x makes the code wrong: the server rejects it, no user is created and no
        // token is stored.
        type(activity, R.id.et_code, "x" + server.smsCode("13600000006"));
        type(activity, R.id.et_pwd, "pass666");
        click(activity, R.id.tv_submit);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertNull(server.userByMobile("13600000006"));
        assertEquals("", session("TOKEN"));

        // Retyping the right code on the same page registers the user and finishes the activity.
        type(activity, R.id.et_code, server.smsCode("13600000006"));
        click(activity, R.id.tv_submit);
        waitUntil(activity::isFinishing);
        assertEquals("13600000006", session("MOBILE"));
        assertEquals("pass666", server.userByMobile("13600000006").get("password").getAsString());
    }

    @Test
    public void inviteCodeLoginShowsTheInviterAndOpensTheMainScreen() {
        LoginSelectActivity select = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        type(select, R.id.et_mobile, "13500000005");
        click(select, R.id.tv_get_code);
        waitUntil(() -> server.smsCode("13500000005") != null);
        type(select, R.id.et_code, server.smsCode("13500000005"));
        type(select, R.id.et_invite, "YQ10002");
        click(select, R.id.tv_next);
        // tv_next does not log in by itself. It opens MyInviterDetailActivity with the form data,
        // and the test then builds that activity from the intent.
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MyInviterDetailActivity.class.getName(), next.getComponent().getClassName());

        MyInviterDetailActivity inviter = Robolectric.buildActivity(MyInviterDetailActivity.class, next).setup().get();
        // The inviter's name for code YQ10002 comes from the server. Confirming logs in, opens
        // MainTabAcitivity and stores referrer 10002.
        waitUntil(() -> "老运".equals(text(inviter, R.id.tv_name)));
        click(inviter, R.id.rl_go_next);
        waitUntil(inviter::isFinishing);
        assertEquals(MainTabAcitivity.class.getName(), shadowOf(inviter).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13500000005", session("MOBILE"));
        assertEquals("10002", session("REFERRER"));
    }

    @Test
    public void anInvalidMobileIsToldAndNotSent() {
        // Mobile 12345 fails the page's format check, so a toast appears and no further request is
        // sent.
        Intent intent = new Intent(app, MyInviterDetailActivity.class).putExtra("mobile", "12345").putExtra("sms_code", "1");
        MyInviterDetailActivity inviter = Robolectric.buildActivity(MyInviterDetailActivity.class, intent).setup().get();
        waitUntil(() -> server.requests().contains("amoy_v2/auth/get-invite-info"));
        // The count is taken after the invite-info lookup, so that load is not mistaken for a
        // login request.
        int asked = server.requests().size();
        click(inviter, R.id.rl_go_next);
        assertEquals("请输入正确的手机号", lastToast());
        assertEquals(asked, server.requests().size());
    }

    @Test
    public void bindingTheMobileFromTheAccountHubGoesToTheSingleTabWhenTheDesignHasOne() {
        // The test logs in first so that the hub offers binding, then installs one design tab that
        // links to /cardList.
        login("13800000001", "abc123");
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("url", "/cardList");
        LinkedTreeMap tab = new LinkedTreeMap();
        tab.put("link", link);
        BottonTabUtils.setTabs(Collections.singletonList(tab));
        SettingMainActivity hub = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        click(hub, R.id.bingding_mobile_layout);
        LoginSelectActivity select = Robolectric.buildActivity(LoginSelectActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        type(select, R.id.et_mobile, "13400000004");
        click(select, R.id.tv_get_code);
        waitUntil(() -> server.smsCode("13400000004") != null);
        type(select, R.id.et_code, server.smsCode("13400000004"));
        click(select, R.id.tv_next);
        MyInviterDetailActivity inviter = Robolectric.buildActivity(MyInviterDetailActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        click(inviter, R.id.rl_go_next);
        waitUntil(() -> "13400000004".equals(session("MOBILE")));
        idle();
        // Binding carries the logged-in user's nickname onto the newly bound mobile's record.
        assertEquals("小优", server.userByMobile("13400000004").get("nickname").getAsString());
        Intent opened = shadowOf(inviter).getNextStartedActivity();
        // With exactly one tab, the page opened after binding is that tab's link under
        // BASE_HTML_URL.
        assertEquals(Url.getInstance().BASE_HTML_URL + "/cardList", opened.getStringExtra("url"));
    }

    @Test
    public void isOneTabGivesTheLinkOnlyForExactlyOneTab() {
        LinkedTreeMap tab = new LinkedTreeMap();
        tab.put("link", new LinkedTreeMap());
        // No tabs gives null, one tab gives a non-null link, and two tabs give null again.
        assertNull(BottonTabUtils.isOneTab());
        BottonTabUtils.setTabs(Collections.singletonList(tab));
        assertTrue(BottonTabUtils.isOneTab() != null);
        BottonTabUtils.setTabs(Arrays.asList(tab, tab));
        assertNull(BottonTabUtils.isOneTab());
    }
}
