/*
 * Reads the stored "USERINFO" JSON to decide between two headers, drawn in the param colour. A
 * signed-in user gets an avatar, nickname and invite code, and a tap opens the settings. With no
 * stored info, the header shows a login/register prompt, and a tap opens the login choice. The
 * result is fixed when the header is built, so a change in login state needs a new updateView.
 * Each call also appends another row.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

/**
 * The user header of the "my" page ("edit-my-header"): avatar, nickname and invite code of the
 * signed-in user, opening the settings; signed out, a prompt that opens the login choice.
 */
public class MyselfTitleBarV3 extends BaseComponentView {

    public MyselfTitleBarV3(Context context) {
        super(context);
    }

    public void updateView(LinkedTreeMap params) {
        int textColor = color(params, "color", 0xFF333333);
        String userInfo = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        // An empty stored string means signed out; otherwise the JSON is parsed into a map.
        HashMap user = TextUtils.isEmpty(userInfo) ? null : new Gson().fromJson(userInfo, HashMap.class);
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(dp(15), dp(20), dp(15), dp(20));
        RoundImageView avatar = new RoundImageView(getContext());
        // Signed out, a null URL is loaded, so Glide shows the fallback logo.
        Glide.with(getContext()).load(user == null ? null : value(user, "avatar")).fallback(R.mipmap.logo).error(R.mipmap.logo).into(avatar);
        row.addView(avatar, new LayoutParams(dp(56), dp(56)));
        LinearLayout names = new LinearLayout(getContext());
        names.setOrientation(VERTICAL);
        names.setPadding(dp(12), 0, 0, 0);
        if (user == null) {
            names.addView(text("登录/注册", 17, textColor));
        } else {
            names.addView(text(value(user, "nickname"), 17, textColor));
            // The invite code comes after a fixed label, so a code of X7 shows as "邀请码：X7".
            TextView code = text("邀请码：" + value(user, "invite_code"), 13, textColor);
            names.addView(code);
        }
        row.addView(names);
        addView(row);
        // The target is chosen once here, so the click opens the screen that matches the state at
        // build time.
        Class<?> target = user == null ? LoginSelectActivity.class : MySettingMainActivity.class;
        row.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), target)));
    }
}
