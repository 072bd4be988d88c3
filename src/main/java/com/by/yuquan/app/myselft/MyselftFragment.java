/*
 * Shows the signed-in user from the USERINFO JSON kept in shared preferences. Being signed in
 * means that string is not empty. onResume shows the cached record at once and, when signed in,
 * fetches a fresh one, writes it back and shows it again. show fills every view with a fallback
 * for a missing value, so a signed-out page shows the login prompt and zero figures. Every tap
 * that needs an account goes through open, which sends signed-out users to LoginSelectActivity.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.myselft.profit.MyProfitV3Activity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The "my" tab when the design gives no my components: the user with level and invite code
 * (copied on tap), the profit figures, and the way to the settings; signed out, the way to log in.
 */
public class MyselftFragment extends BaseFragment {
    @BindView(R.id.user_logo)
    ImageView user_logo;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.user_yqm)
    TextView user_yqm;
    @BindView(R.id.benyuyugu)
    TextView benyuyugu;
    @BindView(R.id.shangyueyugu)
    TextView shangyueyugu;
    @BindView(R.id.shangyuejiesuan)
    TextView shangyuejiesuan;
    @BindView(R.id.jinriyugu)
    TextView jinriyugu;
    @BindView(R.id.user_level)
    TextView user_level;
    @BindView(R.id.grounp)
    LinearLayout group;
    @BindView(R.id.lv_layout)
    LinearLayout lv_layout;
    @BindView(R.id.yqm_layout)
    RelativeLayout yqm_layout;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myselftfragment_layout, container, false);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods. The Unbinder
        // it returns is kept in the base class field unbinder.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached record is shown before the request so the page is full while it loads. Signed
        // out, userInfo() is null and show(null) puts up the fallbacks.
        show(userInfo());
        if (userInfo() != null) {
            // The refresh runs only when signed in. A failure is ignored and the cached values
            // stay on screen.
            LoginService.getInstance(getContext()).getUserInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap answer) {
                    handler.post(() -> {
                        // Only the answer's data part is stored, in the same form userInfo()
                        // parses, so the show call and later visits read the fresh record.
                        SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(answer.get("data")));
                        show(userInfo());
                    });
                }

                @Override
                public void fail(HashMap answer) {
                }
            }, this));
        }
    }

    /**
     * An empty stored string means signed out and gives null. Otherwise Gson parses the JSON into
     * a plain HashMap.
     */
    private HashMap userInfo() {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        return TextUtils.isEmpty(userInfo) ? null : new Gson().fromJson(userInfo, HashMap.class);
    }

    /**
     * Example: a null user gives the fallback. So does a key that is missing or JSON null.
     * {"nickname":"A"} with key "nickname" gives "A".
     */
    private static String value(HashMap user, String key, String fallback) {
        return user == null || user.get(key) == null ? fallback : String.valueOf(user.get(key));
    }

    private void show(HashMap user) {
        userName.setText(value(user, "nickname", "点击登录"));
        user_level.setText(value(user, "lv", ""));
        user_yqm.setText(value(user, "invite_code", ""));
        // The level and invite-code rows are hidden when signed out, so the empty fallbacks for
        // those two are never seen.
        lv_layout.setVisibility(user == null ? View.GONE : View.VISIBLE);
        yqm_layout.setVisibility(user == null ? View.GONE : View.VISIBLE);
        jinriyugu.setText(value(user, "today_payment_share", "0.00"));
        benyuyugu.setText(value(user, "thismonth_payment", "0.00"));
        shangyueyugu.setText(value(user, "last_month_payment", "0.00"));
        shangyuejiesuan.setText(value(user, "last_month_Settlement", "0.00"));
        // With no avatar, load receives null and Glide shows the fallback logo. A failed load
        // shows the same logo through error.
        Glide.with(this).load(value(user, "avatar", null)).fallback(R.mipmap.logo).error(R.mipmap.logo).into(user_logo);
    }

    /**
     * Opens the screen when signed in, else the login choice.
     */
    private void open(Class<?> screen) {
        // Sign-in is checked again on every tap, so a logout made in another screen takes effect
        // without a refresh.
        startActivity(new Intent(getContext(), userInfo() == null ? LoginSelectActivity.class : screen));
    }

    /**
     * Tapping the avatar or the login row opens the settings, or the login choice when signed out.
     */
    @OnClick({R.id.user_logo, R.id.login_layout})
    public void onLoginClick(View view) {
        open(SettingMainActivity.class);
    }

    @OnClick(R.id.myselft_setting)
    public void settingClick() {
        open(SettingMainActivity.class);
    }

    @OnClick(R.id.lookDetails)
    public void onProfotClick() {
        open(MyProfitV3Activity.class);
    }

    @OnClick(R.id.fuzhi)
    public void onFuzhiClick() {
        // It copies the code as shown in user_yqm. That view is only visible when signed in.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", user_yqm.getText().toString()));
        ToastUtils.showCenter(getContext(), "邀请码已复制");
    }
}
