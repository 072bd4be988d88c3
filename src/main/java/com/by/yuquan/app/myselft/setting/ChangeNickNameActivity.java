/*
 * Edits the nickname held in the cached USERINFO JSON. onCreate loads and parses USERINFO,
 * prefills the field and creates the handler. submit sends the trimmed nickname through
 * MySelfService.changeUserInfo. On success the handler stores the nickname back into USERINFO,
 * keeps it in backNickName and finishes. finish returns result code 1 with the extra "nickname",
 * which stays empty unless an update succeeded.
 */
package com.by.yuquan.app.myselft.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class ChangeNickNameActivity extends BaseActivity {
    private Handler handler;
    private JsonObject USERINFO = null;

    @BindView(R.id.userNickName)
    public EditText userNickName;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    private String backNickName = "";// 修改成功后回finish方法返回去的字段

    @SuppressLint("WrongConstant")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changenicknameactivity_layout);
        unbinder = ButterKnife.bind(this);

        String userinfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userinfo, JsonObject.class);

        } catch (Exception e) {
            // On a parse failure the screen is left without the text watcher and the handler.
            return;
        }
        // Gson returns null for empty input, for example when nothing was stored and the ""
        // default was read, so this stops before initView reads from USERINFO.
        if (USERINFO == null) {
            return;
        }

        initView();

        // Only the empty message 0 from submit's success callback reaches this handler, so
        // msg.what is not checked.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Toast toast = Toast.makeText(ChangeNickNameActivity.this, "昵称修改成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                USERINFO.remove("nickname");
                // The trimmed field text replaces the cached nickname, and the whole JSON is saved
                // back under USERINFO.
                USERINFO.addProperty("nickname", userNickName.getText().toString().trim());
                SharedPreferencesUtils.put(ChangeNickNameActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backNickName = userNickName.getText().toString().trim();
                finish();
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("昵称");
        // The JSON form of a string keeps its quotes, so "\"Tom\"" becomes Tom. A missing key
        // prints as "null" and leaves the field empty.
        String nickname = String.valueOf(USERINFO.get("nickname")).replaceAll("\"", "");
        if (!TextUtils.isEmpty(nickname) && !"null".equals(nickname)) {
            userNickName.setText(nickname);
        } else {
            userNickName.setText("");
        }

        // The watcher is registered after the prefill, so the clear button's first state comes
        // from the layout, not from the prefilled text.
        userNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        userNickName.setText("");
    }
    @OnClick(R.id.submit)
    public void submit() {
        String nickname = userNickName.getText().toString().trim();
        // The nickname is the third of changeUserInfo's eight arguments, and all the others are
        // empty.
        MySelfService.getInstance(ChangeNickNameActivity.this).changeUserInfo("", "", nickname, "", "", "", "", "", new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.sendEmptyMessage(0);
            }

            // A failure is ignored, so the screen stays open.
            @Override
            public void fail(HashMap map) {
            }
        }, ChangeNickNameActivity.this));
    }

    @Override
    public void finish() {
        // Any finish, including the default back handling, returns code 1 with backNickName, which
        // is empty unless a change succeeded.
        Intent intent = new Intent();
        intent.putExtra("nickname", backNickName);
        setResult(1, intent);
        super.finish();
    }
}
