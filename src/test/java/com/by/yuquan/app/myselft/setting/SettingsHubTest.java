/*
 * Checks the two settings hubs: each row must launch its screen, results sent back from those
 * screens must update the hub, and the account hub's cache, update and logout actions must work.
 * Results are given to the hubs directly through Robolectric's receiveResult, so the edit screens
 * themselves are not run here. Cache size, app updates and the sex choice go through real files,
 * the test server's version data and its user record.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsHubTest extends AppTestBase {

    /**
     * Clicks each row's view in turn and requires the next launched intent to name exactly the
     * paired class. A row that launches nothing fails on the null intent.
     */
    private static void assertRowsOpen(Activity hub, Object[][] rows) {
        for (Object[] row : rows) {
            click(hub, (int) row[0]);
            Intent intent = shadowOf(hub).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void theAccountHubOpensEachScreenAndShowsWhatComesBack() throws Exception {
        login("13800000001", "abc123");
        SettingMainActivity hub = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        assertEquals("小优", text(hub, R.id.nicheng_text));
        assertEquals("10001", text(hub, R.id.userid));
        assertRowsOpen(hub, new Object[][]{{R.id.changeNickname, ChangeNickNameActivity.class},
                {R.id.changeRealname, ChangeRealNameActivity.class}, {R.id.weixNumber_layout, WeixNumberActivity.class},
                {R.id.bingding_mobile_layout, LoginSelectActivity.class}, {R.id.chagedPhone, ChangePhoneActivity.class},
                {R.id.chagedPWD, ChangePWDActivity.class}, {R.id.bingding_zfb_layout, BindingZfbActivity.class},
                {R.id.privacy_settings_layout, PrivacySettingsActivity.class}, {R.id.setting_ip, SettingIpActivity.class},
                {R.id.taobaorenzheng, AutoWebViewActivity1.class}});
        // Request code 0 coming back, even with no data, marks Taobao as authorized.
        shadowOf(hub).receiveResult(new Intent(hub, AutoWebViewActivity1.class), 0, null);
        assertEquals("已授权", text(hub, R.id.taobao_shouquan));

        Intent request = new Intent(hub, ChangeNickNameActivity.class);
        shadowOf(hub).receiveResult(request, 1, new Intent().putExtra("nickname", "新昵称"));
        assertEquals("新昵称", text(hub, R.id.nicheng_text));
        // Result code 2 with an empty WeChat id leaves the stored id "xiaoyou_wx" showing.
        shadowOf(hub).receiveResult(request, 2, new Intent().putExtra("wx_number", ""));
        assertEquals("xiaoyou_wx", text(hub, R.id.wxNumber_text));

        // A sparse 3 MiB file in the cache directory makes a freshly built hub report a size
        // starting "3."; clearing brings it to "0.00M".
        RandomAccessFile big = new RandomAccessFile(new File(hub.getCacheDir(), "big.tmp"), "rw");
        big.setLength(3 * 1048576);
        big.close();
        SettingMainActivity fresh = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        assertTrue(text(fresh, R.id.totalcachesize).startsWith("3."));
        click(fresh, R.id.setting_clear);
        assertEquals("0.00M", text(fresh, R.id.totalcachesize));

        click(fresh, R.id.checkappupdate);
        waitUntil(() -> "暂无更新".equals(lastToast()));
        // Raising the server's version to "1.0.1" turns "no update" into the update dialog, whose
        // confirm button launches a view intent for an APK from the application context.
        server.data.getAsJsonObject("app_version").addProperty("version", "1.0.1");
        click(fresh, R.id.checkappupdate);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Logging out clears the token and user info, opens the main tab screen and finishes the
        // hub.
        click(fresh, R.id.exit_login);
        assertEquals("", SharedPreferencesUtils.get(app, "TOKEN", ""));
        assertEquals("", SharedPreferencesUtils.get(app, "USERINFO", ""));
        assertEquals(MainTabAcitivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void theMyPageHubOpensEachScreenShowsResultsAndSavesTheSex() {
        login("13800000001", "abc123");
        MySettingMainActivity hub = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        assertEquals("京A12345", text(hub, R.id.tv_carnumber));
        assertTrue(hub.cbMan.isChecked());
        assertRowsOpen(hub, new Object[][]{{R.id.rl_nickname, ChangeNickNameActivity.class},
                {R.id.rl_realname, ChangeRealNameActivity.class}, {R.id.rl_carnumber, ChangeCarNumberActivity.class},
                {R.id.rl_weixin, WeixNumberActivity.class}, {R.id.rl_accountnumber, AddAccountNumberActivity.class},
                {R.id.rl_privacy, PrivacySettingsActivity.class}, {R.id.rl_setting_ip, SettingIpActivity.class},
                {R.id.rl_version, FragmentHostActivity.class}, {R.id.rl_feedback, FragmentHostActivity.class},
                {R.id.rl_address, AutoWebViewActivity1.class}});

        // Result code 4 carries the new car number into its row.
        shadowOf(hub).receiveResult(new Intent(hub, ChangeCarNumberActivity.class), 4, new Intent().putExtra("carnumber", "沪B99999"));
        assertEquals("沪B99999", ((TextView) hub.findViewById(R.id.tv_carnumber)).getText().toString());

        click(hub, R.id.cb_women);
        // Choosing women saves sex "2" on the server and leaves only the women box checked.
        waitUntil(() -> "2".equals(server.userByMobile("13800000001").get("sex").getAsString()));
        assertTrue(hub.cbWomen.isChecked() && !hub.cbMan.isChecked());
    }
}
