/*
 * Shows the signed-in user's record from USERINFO and the Taobao authorisation flag, with one
 * @OnClick method per row. Most editing rows start their screen through open(), so a return lands
 * in onActivityResult, which shows the returned value or redraws every row from USERINFO. Clearing
 * the cache and logging out go through SettingUtils, which MySettingMainActivity shares. The
 * update check asks UpdateAppUtil and handles its reply on the main thread through a Handler.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import java.util.HashMap;

/**
 * The account settings hub: each row opens the screen it names and shows what that screen brings
 * back; it also authorises Taobao, clears the cache, checks for updates and logs out.
 */
public class SettingMainActivity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.userid)
    TextView userid;
    @BindView(R.id.nicheng_text)
    TextView nicheng_text;
    @BindView(R.id.wxNumber_text)
    TextView wxNumber_text;
    @BindView(R.id.totalcachesize)
    TextView totalcachesize;
    @BindView(R.id.weixin_right_txt)
    TextView weixin_right_txt;
    @BindView(R.id.bingding_mobile_txt)
    TextView bingding_mobile_txt;
    @BindView(R.id.bingding_zfb_txt)
    TextView bingding_zfb_txt;
    @BindView(R.id.zfbNumber_text)
    TextView zfbNumber_text;
    @BindView(R.id.weixin_binding_right_txt)
    TextView weixin_binding_right_txt;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.taobao_shouquan)
    TextView taobao_shouquan;
    @BindView(R.id.realname_label)
    TextView realname_label;
    @BindView(R.id.realname_text)
    TextView realname_text;
    @BindView(R.id.changeRealname)
    TextView changeRealname;
    @BindView(R.id.user_logo)
    ImageView user_logo;
    @BindView(R.id.bingding_mobile_layout)
    RelativeLayout bingding_mobile_layout;
    @BindView(R.id.setting_ip)
    RelativeLayout setting_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmainactivity_layout);
        // Binding must come before any bound view is used below.
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        versionName.setText(AppUtils.getVerName(this));
        // The cache size covers the internal and external cache directories, for example "3.00M"
        // for 3145728 bytes.
        totalcachesize.setText(SettingUtils.cacheSize(this));
        fill();
    }

    /** Shows the signed-in user as USERINFO holds it. */
    private void fill() {
        HashMap user = SettingUtils.userInfo(this);
        userid.setText(SettingUtils.field(user, "uid"));
        nicheng_text.setText(SettingUtils.field(user, "nickname"));
        realname_text.setText(SettingUtils.field(user, "realname"));
        wxNumber_text.setText(SettingUtils.field(user, "wx_number"));
        bingding_mobile_txt.setText(SettingUtils.field(user, "mobile"));
        String alipay = SettingUtils.field(user, "withdraw_to");
        zfbNumber_text.setText(alipay);
        // An empty withdraw_to, including an absent one, shows 未绑定 (not bound); any other value
        // shows 已绑定 (bound).
        bingding_zfb_txt.setText(TextUtils.isEmpty(alipay) ? "未绑定" : "已绑定");
        // An absent TBAUTH reads as 1, so only a stored 0 shows 已授权 (authorised); this label is
        // refreshed only by fill(), which runs in onCreate and after a child screen returns.
        taobao_shouquan.setText((int) SharedPreferencesUtils.get(this, "TBAUTH", 1) == 0 ? "已授权" : "未授权");
        Glide.with(this).load(SettingUtils.field(user, "avatar")).fallback(R.mipmap.logo).error(R.mipmap.logo).into(user_logo);
    }

    /**
     * The edit screens come back with result 1 (nickname), 2 (wx_number) or 3 (realname) and the
     * saved value, empty when nothing was saved; other screens come back without, and the rows are
     * shown again from USERINFO.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With three rows, only result codes 1 to 3 are shown directly; a result 4 falls through
        // to fill().
        TextView[] rows = {null, nicheng_text, wxNumber_text, realname_text};
        String[] keys = {null, "nickname", "wx_number", "realname"};
        if (!SettingUtils.showResult(resultCode, data, rows, keys)) {
            fill();
        }
    }

    /**
     * Request code 0 is not checked on return; whatever screen comes back, onActivityResult either
     * shows its value or redraws the rows.
     */
    private void open(Class<?> screen) {
        startActivityForResult(new Intent(this, screen), 0);
    }

    @OnClick(R.id.changeNickname)
    public void changeNickname() {
        open(ChangeNickNameActivity.class);
    }

    @OnClick(R.id.changeRealname)
    public void changeRealname() {
        open(ChangeRealNameActivity.class);
    }

    @OnClick(R.id.weixNumber_layout)
    public void addWeiNumber() {
        open(WeixNumberActivity.class);
    }

    /** Binding a mobile goes through the code screen, whose inviter page then binds it to this account. */
    @OnClick(R.id.bingding_mobile_layout)
    public void setMobile() {
        // Started directly rather than through open() because it carries the isBind extra; it
        // still returns through onActivityResult.
        startActivityForResult(new Intent(this, LoginSelectActivity.class).putExtra("isBind", true), 0);
    }

    @OnClick(R.id.chagedPhone)
    public void chagedPhone() {
        open(ChangePhoneActivity.class);
    }

    @OnClick(R.id.chagedPWD)
    public void chagedPWD() {
        open(ChangePWDActivity.class);
    }

    @OnClick(R.id.bingding_zfb_layout)
    public void bindingZFB() {
        open(BindingZfbActivity.class);
    }

    @OnClick(R.id.privacy_settings_layout)
    public void setPrivacy() {
        open(PrivacySettingsActivity.class);
    }

    @OnClick(R.id.setting_ip)
    public void onSettingIPClcik(View view) {
        open(SettingIpActivity.class);
    }

    @OnClick(R.id.setting_clear)
    public void clearMemory() {
        SettingUtils.clearCache(this);
        // The size is measured again after clearing, so the row shows whatever is left.
        totalcachesize.setText(SettingUtils.cacheSize(this));
        ToastUtils.showCenter(this, "清除成功");
    }

    @OnClick(R.id.exit_login)
    public void exitLoginClick() {
        SettingUtils.logout(this);
    }

    @OnClick(R.id.checkappupdate)
    public void checkappupdate() {
        // The Handler runs on the main looper, so the dialog and toast below are created on the
        // main thread; a reply with what 0 opens the new-version dialog, and any other value shows
        // 暂无更新 (no update).
        UpdateAppUtil.getInstance(this).updateApp(false, new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 0) {
                new CommomDialog(this, R.style.dialog, "发现新版本", (dialog, confirm) -> {
                    // The dialog closes on either button; only confirm makes the second call,
                    // which passes true and no Handler.
                    dialog.dismiss();
                    if (confirm) {
                        UpdateAppUtil.getInstance(this).updateApp(true, null);
                    }
                }).setTitle("").setPositiveButton("立即更新").show();
            } else {
                ToastUtils.showCenter(this, "暂无更新");
            }
            // Returning true marks the message as handled.
            return true;
        }));
    }

    /** Rows whose screens this app does not have (editing, WeChat binding, labels, reminders,
     * transaction password) do nothing. */
    @OnClick(R.id.right_text_layout)
    public void onEditBtnClick() {
    }

    @OnClick(R.id.bingding_wx_layout)
    public void bindingWX() {
    }

    @OnClick(R.id.myLabelLayout)
    public void myLabelClick() {
    }

    @OnClick(R.id.messageremind_layout)
    public void settingMsgRemid() {
    }

    @OnClick(R.id.rl_set_password)
    public void setTransactionPWD() {
    }

    @OnClick(R.id.taobaorenzheng)
    public void taobaorenzheng() {
        // The Taobao authorisation address from Url is handed to BaiChuanUtils.
        BaiChuanUtils.getInstance(this).auth(Url.getInstance().AUTH_TAOBAO);
    }

    @Override
    public void onClick(View v) {

    }
}
