/*
 * Exercises the profile, password, phone, Alipay, privacy and server-address screens end to end
 * against the test server. Each edit screen is submitted and then checked in three places: the
 * server's user record, the locally stored user info, and the result the screen returns to its
 * caller. Refusals are shown either by a toast with an unchanged request count, meaning the check
 * ran on the device, or by a server message reached after a wait. SMS codes are read back from the
 * server, so code-based flows use the code actually issued.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.content.Intent;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountSettingsTest extends AppTestBase {
    private static final String MOBILE = "13800000001";

    /**
     * Builds a screen through create, start and resume with no intent extras.
     */
    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void profileFieldsAreSavedOnServerAndBroughtBack() {
        login(MOBILE, "abc123");
        // Each row holds the screen, its input view, the field key on the server and in the user
        // info, the result extra key and the result code. For example, the real-name screen must
        // save "new realname" and finish with code 3 and the extra "realname".
        Object[][] screens = {
                {ChangeNickNameActivity.class, R.id.userNickName, "nickname", "nickname", 1},
                {ChangeRealNameActivity.class, R.id.userRealName, "realname", "realname", 3},
                {ChangeCarNumberActivity.class, R.id.et_carNmuber, "car_number", "carnumber", 4},
                {WeixNumberActivity.class, R.id.weixNumber, "wx_number", "wx_number", 2},
        };
        for (Object[] screen : screens) {
            Activity activity = open((Class<? extends Activity>) screen[0]);
            String value = "new " + screen[2];
            type(activity, (int) screen[1], value);
            click(activity, R.id.submit);
            // Saving is asynchronous, so finishing the screen is the signal that the server has
            // answered.
            waitUntil(activity::isFinishing);
            assertEquals(value, server.userByMobile(MOBILE).get((String) screen[2]).getAsString());
            assertEquals(value, userInfo().get(screen[2]));
            ShadowActivity shadow = shadowOf(activity);
            assertEquals(screen[4], shadow.getResultCode());
            assertEquals(value, shadow.getResultIntent().getStringExtra((String) screen[3]));
        }
    }

    /**
     * With no login and no stored user info, each of these screens must still open rather than
     * finish at once.
     */
    @Test
    public void theEditScreensOpenWithNoStoredUserInfo() {
        for (Class<? extends Activity> screen : Arrays.asList(ChangeNickNameActivity.class, WeixNumberActivity.class, ChangePWDActivity.class)) {
            assertFalse(open(screen).isFinishing());
        }
    }

    @Test
    public void anEmptiedFieldIsRefusedAndNothingIsStored() {
        login(MOBILE, "abc123");
        ChangeNickNameActivity nickname = open(ChangeNickNameActivity.class);
        type(nickname, R.id.userNickName, "");
        click(nickname, R.id.submit);
        // what the screen sends: no field with a value
        assertNotNull(call(l -> MySelfService.getInstance(app).changeUserInfo("", "", "", "", "", "", "", "", l)).fail.get());
        // The refused request has settled by now, so the screen must still be open and the
        // nickname unchanged both locally and on the server.
        idle();
        assertFalse(nickname.isFinishing());
        assertEquals("小优", userInfo().get("nickname"));
        assertEquals("小优", server.userByMobile(MOBILE).get("nickname").getAsString());

        WeixNumberActivity activity = open(WeixNumberActivity.class);
        assertEquals("xiaoyou_wx", text(activity, R.id.weixNumber));
        type(activity, R.id.weixNumber, "");
        // An empty WeChat id is refused on the device, shown by the unchanged request count and
        // the toast.
        int asked = server.requests().size();
        click(activity, R.id.submit);
        assertEquals("微信号不能为空", lastToast());
        assertEquals(asked, server.requests().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordIsResetWithTheCodeSentToTheMobile() {
        login(MOBILE, "abc123");
        ChangePWDActivity activity = open(ChangePWDActivity.class);
        assertEquals(MOBILE, text(activity, R.id.userPhone));
        click(activity, R.id.getYzmBtn);
        // The code button counts down once a second, so after 2 seconds "60S" reads "58S".
        assertEquals("60S", text(activity, R.id.getYzmBtn));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("58S", text(activity, R.id.getYzmBtn));
        waitUntil(() -> server.smsCode(MOBILE) != null);

        // This picks a code that cannot match the one sent: "111111" if the server sent "000000",
        // otherwise "000000".
        type(activity, R.id.userYZM, "000000".equals(server.smsCode(MOBILE)) ? "111111" : "000000");
        type(activity, R.id.userNewPWD, "secret99");
        click(activity, R.id.submit);
        waitUntil(() -> server.requests().contains("amoy/auth/reset"));
        // After the rejected reset the screen stays open and the server still holds the old
        // password.
        idle();
        assertFalse(activity.isFinishing());
        assertEquals("abc123", server.userByMobile(MOBILE).get("password").getAsString());

        type(activity, R.id.userYZM, server.smsCode(MOBILE));
        click(activity, R.id.submit);
        waitUntil(activity::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // Logging in with the new password and getting code "0" proves the reset took effect.
        HashMap answer = await(l -> LoginService.getInstance(app).myLoginRegisterDnf(MOBILE, "secret99", l));
        assertEquals("0", String.valueOf(answer.get("code")));
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnyRequest() {
        login(MOBILE, "abc123");
        ChangePWDActivity activity = open(ChangePWDActivity.class);
        type(activity, R.id.userYZM, "123456");
        // A five-character password is refused before any request, even with a code entered.
        type(activity, R.id.userNewPWD, "12345");
        int asked = server.requests().size();
        click(activity, R.id.submit);
        assertEquals(asked, server.requests().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void phoneNumberMovesToTheNewMobileWithItsCode() {
        login(MOBILE, "abc123");
        ChangePhoneActivity activity = open(ChangePhoneActivity.class);
        String newMobile = "13700000007";
        type(activity, R.id.userNewPhone, newMobile);
        click(activity, R.id.getYzmBtn);
        waitUntil(() -> server.smsCode(newMobile) != null);
        type(activity, R.id.userYZM, server.smsCode(newMobile));
        click(activity, R.id.submit);
        waitUntil(activity::isFinishing);
        // The user record moves to the new mobile: its nickname is found under the new number,
        // nothing is left under the old one, and both the stored "MOBILE" preference and the user
        // info change to match.
        assertEquals("小优", server.userByMobile(newMobile).get("nickname").getAsString());
        assertEquals(null, server.userByMobile(MOBILE));
        assertEquals(newMobile, SharedPreferencesUtils.get(app, "MOBILE", ""));
        assertEquals(newMobile, userInfo().get("mobile"));
    }

    @Test
    public void alipayIsBoundWithAnSmsCodeFromBothScreens() {
        login(MOBILE, "abc123");
        BindingZfbActivity bind = open(BindingZfbActivity.class);
        assertEquals(MOBILE, text(bind, R.id.userPhone));
        type(bind, R.id.zfb_username, "王小优");
        type(bind, R.id.zfb_number, "xiaoyou@alipay.example");
        click(bind, R.id.getYzmBtn);
        waitUntil(() -> server.smsCode(MOBILE) != null);
        type(bind, R.id.userYZM, server.smsCode(MOBILE));
        click(bind, R.id.submit);
        waitUntil(bind::isFinishing);
        assertEquals("xiaoyou@alipay.example", userInfo().get("withdraw_to"));
        assertEquals("xiaoyou@alipay.example", server.userByMobile(MOBILE).get("withdraw_to").getAsString());

        AddAccountNumberActivity change = open(AddAccountNumberActivity.class);
        assertEquals("更换账号", text(change, R.id.titleBar_title));
        type(change, R.id.zfb_username, "王小优");
        // Without an Alipay account the change screen refuses on the device with "支付宝账号不能为空"
        // (Alipay account required).
        click(change, R.id.submit);
        assertEquals("支付宝账号不能为空", lastToast());
        type(change, R.id.zfb_number, "second@alipay.example");
        click(change, R.id.getYzmBtn);
        waitUntil(() -> server.smsCode(MOBILE) != null);
        type(change, R.id.userYZM, server.smsCode(MOBILE));
        click(change, R.id.submit);
        waitUntil(change::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("second@alipay.example", userInfo().get("withdraw_to"));
    }

    @Test
    public void emptyAlipayFieldIsRefusedByTheServerWithItsMessage() {
        login(MOBILE, "abc123");
        BindingZfbActivity bind = open(BindingZfbActivity.class);
        type(bind, R.id.zfb_number, "xiaoyou@alipay.example");
        // The name and code are left empty here, and the refusal is the server's message that a
        // real name is required, so the screen must stay open.
        click(bind, R.id.submit);
        waitUntil(() -> "真实姓名不能为空".equals(lastToast()));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void privacySwitchesLoadAndSave() {
        login(MOBILE, "abc123");
        PrivacySettingsActivity activity = open(PrivacySettingsActivity.class);
        // The switches load from the server, so the wait is for the first one to come on; the
        // personal-info switch starts off.
        waitUntil(() -> activity.sbIosDdyc.isChecked());
        assertFalse(activity.sbIosGrxxyc.isChecked());
        click(activity, R.id.sb_ios_grxxyc);
        // Turning the personal-info switch on saves if_show_user as 0, so a checked switch maps to
        // 0 on the server.
        waitUntil(() -> server.userByMobile(MOBILE).get("if_show_user").getAsInt() == 0);
        assertTrue(activity.sbIosGrxxyc.isChecked());
    }

    @Test
    public void customServerIsSavedAndUsedWhenTheAppStartsAgain() {
        // A custom server saved under state 2 is loaded by app.onCreate; the setup screen then
        // shows its test option checked.
        SharedPreferencesUtils.put(app, "ip_state", 2);
        SharedPreferencesUtils.put(app, "ip_zdy_url", "http://127.0.0.1:1");
        app.onCreate();
        SettingIpActivity activity = open(SettingIpActivity.class);
        assertTrue(activity.ceshi.isChecked());
        // Choosing the custom option unchecks the test option and fills in the saved custom
        // address.
        activity.zidingyi.performClick();
        assertFalse(activity.ceshi.isChecked());
        assertEquals("http://127.0.0.1:1", text(activity, R.id.serviceUrl));
        type(activity, R.id.serviceUrl, server.baseUrl());
        type(activity, R.id.h5Url, server.baseUrl() + "/web/#");
        click(activity, R.id.submit);
        // Submitting rebuilds the addresses: API paths hang off the service base and "/api/1", and
        // page paths hang off the page address.
        assertEquals(server.baseUrl() + "/api/1/amoy/user/user-info", Url.getInstance().USER_INFO);
        assertEquals(server.baseUrl() + "/web/#/buyCard", Url.getInstance().BUY_CARD);

        Url.getInstance().init(0, "", "");
        // with no page address the pages, the scratch card among them, are the local copy's
        assertEquals(Url.getInstance().BUY_CARD.replace("/buyCard", "/scrapCard?type=task&id="), Url.getInstance().SCRAPCARD_TASK);
        // A restart restores the custom addresses, because the submit stored state 3.
        app.onCreate();
        assertEquals(server.baseUrl() + "/api/1/amoy/user/user-info", Url.getInstance().USER_INFO);
        assertEquals(3, SharedPreferencesUtils.get(app, "ip_state", 0));
    }
}
