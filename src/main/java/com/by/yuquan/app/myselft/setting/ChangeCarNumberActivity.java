/*
 * Edits the car number held in the cached USERINFO JSON. onCreate parses USERINFO from
 * SharedPreferences, prefills the field, and builds the handler. submit sends the trimmed text
 * through MySelfService.changeUserInfo. On success the handler writes the text back into USERINFO,
 * records it in carNumber and finishes. finish returns result code 4 with the extra "carnumber",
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
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class ChangeCarNumberActivity extends BaseActivity {
    private Handler handler;
    private JsonObject USERINFO = null;

    @BindView(R.id.et_carNmuber)
    public EditText etCarNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    /**
     * Returned by finish; it stays "" unless the success handler sets it.
     */
    private String carNumber = "";

    @SuppressLint("WrongConstant")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changecarnumberactivity_layout);
        unbinder = ButterKnife.bind(this);

        String userinfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userinfo, JsonObject.class);
        } catch (Exception e) {
            // On a parse failure onCreate stops here, so neither the text watcher nor the handler
            // is set up.
            return;
        }

        initView();

        // The only message ever sent is the empty message 0 from submit's success callback, so the
        // callback ignores msg.what.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(ChangeCarNumberActivity.this, "修改成功");
                USERINFO.remove("car_number");
                // The saved value is trimmed, while carNumber below keeps the raw field text.
                USERINFO.addProperty("car_number", etCarNumber.getText().toString().trim());
                SharedPreferencesUtils.put(ChangeCarNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                carNumber = etCarNumber.getText().toString();
                finish();
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("车牌号");
        // get returns a JsonElement whose string form includes quotes, so "\"ABC123\"" becomes
        // ABC123. A missing key prints as "null" and is treated as empty.
        String car_number = String.valueOf(USERINFO.get("car_number")).replaceAll("\"", "");
        if (!TextUtils.isEmpty(car_number) && !"null".equals(car_number)) {
            etCarNumber.setText(car_number);
        } else {
            etCarNumber.setText("");
        }

        // The watcher is added after the prefill, so the prefill's setText does not change the
        // clear button's visibility; the layout decides its initial state.
        etCarNumber.addTextChangedListener(new TextWatcher() {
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
        etCarNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit() {
        String carNmuberInfo = etCarNumber.getText().toString().trim();
        // changeUserInfo takes eight strings; the car number is the fifth, and the others are
        // passed empty.
        MySelfService.getInstance(ChangeCarNumberActivity.this).changeUserInfo("", "", "", "", carNmuberInfo, "", "", "", new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.sendEmptyMessage(0);
            }

            // A failure does nothing, so the screen stays open with the typed text.
            @Override
            public void fail(HashMap map) {
            }
        }, ChangeCarNumberActivity.this));
    }

    @Override
    public void finish() {
        // Every finish, including the default back handling, which calls finish, returns code 4
        // and the current carNumber.
        Intent intent = new Intent();
        intent.putExtra("carnumber", carNumber);
        setResult(4, intent);
        super.finish();
    }
}
