/*
 * Shows the signed-in user's stored record in rows, opens an edit screen for each row, and saves a
 * sex choice straight to the server. onCreate binds the views, shows the version and cache size,
 * then fill() reads USERINFO through SettingUtils. Edit screens are started for a result, so
 * onActivityResult either shows the value a screen returned or calls fill() again. A sex tap ticks
 * the chosen box first; on success the server's data replaces USERINFO, and on failure fill()
 * restores the boxes from the stored record.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

/**
 * The settings hub of the "my" page: the profile rows (each opens its edit screen and shows what
 * it brings back, sex is chosen in place), the withdrawal account, privacy, server address,
 * about, feedback, cache and log out.
 */
public class MySettingMainActivity extends BaseActivity {
    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_carnumber)
    TextView tvCarnumber;
    @BindView(R.id.tv_weixin_number)
    TextView tvWeixinNumber;
    @BindView(R.id.tv_version_value)
    TextView tvVersionValue;
    @BindView(R.id.tv_cache_value)
    TextView tvCacheValue;
    @BindView(R.id.rl_setting_ip)
    RelativeLayout rlSettingIp;
    @BindView(R.id.rl_userid)
    RelativeLayout rl_userid;
    @BindView(R.id.rl_userid_line)
    View rl_userid_line;
    @BindView(R.id.cb_man)
    CheckBox cbMan;
    @BindView(R.id.cb_women)
    CheckBox cbWomen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysettingmainactivity_layout);
        // ButterKnife.bind must run before any bound field is touched, since every @BindView field
        // stays null until then.
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        tvVersionValue.setText(AppUtils.getVerName(this));
        // SettingUtils.cacheSize adds the internal and external cache directories and shows
        // megabytes to two places, so 3145728 bytes shows as "3.00M".
        tvCacheValue.setText(SettingUtils.cacheSize(this));
        fill();
        // Each lambda passes the same code that fill() reads back, "1" for man and "2" for woman.
        cbMan.setOnClickListener(v -> saveSex("1"));
        cbWomen.setOnClickListener(v -> saveSex("2"));
    }

    /** Shows the signed-in user as USERINFO holds it. */
    private void fill() {
        HashMap user = SettingUtils.userInfo(this);
        tvNickname.setText(SettingUtils.field(user, "nickname"));
        tvUserid.setText(SettingUtils.field(user, "uid"));
        tvRealname.setText(SettingUtils.field(user, "realname"));
        tvCarnumber.setText(SettingUtils.field(user, "car_number"));
        tvWeixinNumber.setText(SettingUtils.field(user, "wx_number"));
        String sex = SettingUtils.field(user, "sex");
        // SettingUtils.field prints a whole Double without ".0", so a sex stored as the number 1
        // still matches "1"; any other value, or none, leaves both boxes unticked.
        cbMan.setChecked("1".equals(sex));
        cbWomen.setChecked("2".equals(sex));
        // An empty map means no USERINFO is stored, so the id row and its divider are hidden.
        int idVisibility = user.isEmpty() ? View.GONE : View.VISIBLE;
        rl_userid.setVisibility(idVisibility);
        rl_userid_line.setVisibility(idVisibility);
        // fallback and error both name the app logo, so a missing or unloadable avatar shows it.
        Glide.with(this).load(SettingUtils.field(user, "avatar")).fallback(R.mipmap.logo).error(R.mipmap.logo).into(ivUserLogo);
    }

    private void saveSex(String sex) {
        // A CheckBox toggles itself before this listener runs, so tapping the already-ticked box
        // would untick it; setting both boxes here keeps exactly the chosen one ticked.
        cbMan.setChecked("1".equals(sex));
        cbWomen.setChecked("2".equals(sex));
        // Only the second argument carries the sex; the other seven are passed as empty strings.
        MySelfService.getInstance(this).changeUserInfo("", sex, "", "", "", "", "", "", new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // The server's "data" object is stored back as JSON, so the next fill() shows what
                // the server saved.
                runOnUiThread(() -> SharedPreferencesUtils.put(MySettingMainActivity.this, "USERINFO", new Gson().toJson(answer.get("data"))));
            }

            @Override
            public void fail(HashMap answer) {
                // fill() resets both boxes from USERINFO, undoing the tick made before the
                // request.
                runOnUiThread(() -> fill());
            }
        }, this));
    }

    /**
     * The edit screens come back with result 1 (nickname), 2 (wx_number), 3 (realname) or
     * 4 (carnumber) and the saved value, empty when nothing was saved; other screens come back
     * without, and the rows are shown again from USERINFO.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Index 0 is null because showResult only accepts result codes 1 to 4 here; for example
        // result 4 with the extra "carnumber" set to "ABC" shows "ABC" in tvCarnumber.
        TextView[] rows = {null, tvNickname, tvWeixinNumber, tvRealname, tvCarnumber};
        String[] keys = {null, "nickname", "wx_number", "realname", "carnumber"};
        // Any other result, such as RESULT_OK (-1) or RESULT_CANCELED (0), redraws every row from
        // USERINFO.
        if (!SettingUtils.showResult(resultCode, data, rows, keys)) {
            fill();
        }
    }

    @OnClick({R.id.rl_setting_ip, R.id.rl_nickname, R.id.rl_realname, R.id.rl_carnumber, R.id.rl_address,
            R.id.rl_accountnumber, R.id.rl_weixin, R.id.rl_notice, R.id.rl_privacy, R.id.rl_feedback, R.id.rl_version,
            R.id.tv_clear, R.id.exit_login})
    public void onViewClicked(View view) {
        // One handler serves every id in the @OnClick list; rl_notice has no branch below, so a
        // click on it does nothing.
        int id = view.getId();
        if (id == R.id.rl_nickname) {
            // Every screen is started with request code 0; onActivityResult goes by the result
            // code alone.
            startActivityForResult(new Intent(this, ChangeNickNameActivity.class), 0);
        } else if (id == R.id.rl_realname) {
            startActivityForResult(new Intent(this, ChangeRealNameActivity.class), 0);
        } else if (id == R.id.rl_carnumber) {
            startActivityForResult(new Intent(this, ChangeCarNumberActivity.class), 0);
        } else if (id == R.id.rl_weixin) {
            startActivityForResult(new Intent(this, WeixNumberActivity.class), 0);
        } else if (id == R.id.rl_accountnumber) {
            startActivityForResult(new Intent(this, AddAccountNumberActivity.class), 0);
        } else if (id == R.id.rl_privacy) {
            startActivity(new Intent(this, PrivacySettingsActivity.class));
        } else if (id == R.id.rl_setting_ip) {
            startActivity(new Intent(this, SettingIpActivity.class));
        } else if (id == R.id.rl_address) {
            // The address page is opened by route: a map whose "url" entry is handed to
            // ActivityManager.
            LinkedTreeMap link = new LinkedTreeMap();
            link.put("url", "/mall/address");
            ActivityManager.getInstance().startActivity(this, link);
        } else if (id == R.id.rl_version) {
            startActivity(FragmentHostActivity.intent(this, AboutFragment.class));
        } else if (id == R.id.rl_feedback) {
            startActivity(FragmentHostActivity.intent(this, CustomerServiceFragment.class));
        } else if (id == R.id.tv_clear) {
            SettingUtils.clearCache(this);
            // The size is measured again after clearing, so the row shows whatever is left.
            tvCacheValue.setText(SettingUtils.cacheSize(this));
            ToastUtils.showCenter(this, "清除成功");
        } else if (id == R.id.exit_login) {
            SettingUtils.logout(this);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
