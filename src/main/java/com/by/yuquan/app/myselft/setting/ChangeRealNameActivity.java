/*
 * Edits the user's real name. onCreate parses the stored USERINFO JSON, fills the field from its
 * realname value and shows a clear button only while the field has text. submit sends the trimmed
 * name through changeUserInfo with empty strings in the other seven text arguments; on success the
 * handler writes the name back into USERINFO, saves it, records it for the result and finishes.
 * finish returns result code 3 with a realname extra that stays empty unless a save succeeded.
 */
package com.by.yuquan.app.myselft.setting;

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

public class ChangeRealNameActivity extends BaseActivity {

    @BindView(R.id.userRealName)
    public EditText userRealName;

    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;


    private Handler handler;
    private JsonObject USERINFO = null;

    /**
     * Empty until the handler records a successful save, so leaving without saving returns an
     * empty realname extra.
     */
    private String backRealName = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changerealnameactivity_layout);
        unbinder = ButterKnife.bind(this);
        String userInfoStr = String.valueOf(SharedPreferencesUtils.get(ChangeRealNameActivity.this, "USERINFO", ""));
        try {
            // A parse exception returns before initView and before the handler is created.
            USERINFO = new Gson().fromJson(userInfoStr, JsonObject.class);
        } catch (Exception e) {
            return;
        }

        initView();

        // Created after initView; any message, whatever its what value, runs the success path
        // below.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(ChangeRealNameActivity.this, "修改成功");
                // The pair leaves one realname entry holding the trimmed field text, which is then
                // saved as JSON.
                USERINFO.remove("realname");
                USERINFO.addProperty("realname", userRealName.getText().toString().trim());

                SharedPreferencesUtils.put(ChangeRealNameActivity.this, "USERINFO", new Gson().toJson(USERINFO));

                // Kept untrimmed, so a field holding " ab " is stored as "ab" but returned to the
                // caller as " ab ".
                backRealName = userRealName.getText().toString();

                finish();
                return false;
            }
        });
    }
    private void initView(){
        setTitleName("真实姓名");

        // The JsonElement's string form keeps quotes, which replaceAll strips; a missing key gives
        // the text null, which the next check treats as empty.
        String realName = String.valueOf(USERINFO.get("realname")).replaceAll("\"","");
        if (TextUtils.isEmpty(realName) || "null".equals(realName)) {
            userRealName.setText("");
        } else {
            userRealName.setText(realName);
        }
        userRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only length matters, so the clear button also shows for text made of spaces.
                if (charSequence.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Describe：清除编辑框内容
     */
    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        // Setting empty text fires onTextChanged, which hides the clear button.
        userRealName.setText("");
    }
    @OnClick(R.id.submit)
    public void submit(){
        String realName = userRealName.getText().toString().trim();
        MySelfService.getInstance(ChangeRealNameActivity.this).changeUserInfo("",
        "", "",
         realName,
        "", "", "", "", new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                // The what value is arbitrary because the handler does not read it.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(HashMap data) {

            }
        }, ChangeRealNameActivity.this));
    }
    @Override
    public void onClick(View v) {

    }
    /**
     * Every call to finish, after a save or not, hands result code 3 and the realname extra to the
     * caller.
     */
    @Override
    public void finish() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("realname", backRealName);
        setResult(3, resultIntent);
        super.finish();
    }
}
