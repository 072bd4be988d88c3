/*
 * Lets the user edit a WeChat number that is kept inside the cached user-info JSON held in shared
 * preferences. On creation the screen loads that JSON, fills the input, and shows a clear button
 * while the input has text. submit sends the number through MySelfService. On success a Handler
 * message writes the trimmed value back into the cached JSON and closes the screen, and finish
 * always returns result code 2 with the last saved number.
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
import android.widget.Toast;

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

public class WeixNumberActivity extends BaseActivity {
    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    /**
     * Parsed copy of the cached user-info JSON; it stays null if the cache is missing or cannot be
     * parsed.
     */
    private JsonObject USERINFO;
    private Handler handler;
    /**
     * Starts empty and is set only after a successful save, so leaving without saving returns an
     * empty wx_number.
     */
    private String backWeiXinNumber = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weixnumberactivity_layout);
        unbinder =  ButterKnife.bind(this);
        initView();
        // Runs once the save succeeds: it replaces wx_number in the cached JSON with the trimmed
        // input, writes the JSON back under the USERINFO key, and closes the screen.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改成功");
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number",weixNumber.getText().toString().trim());
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backWeiXinNumber = weixNumber.getText().toString().trim();
                finish();
                return false;
            }
        });
    }

    private void initView(){
        // A missing preference falls back to "", which Gson parses to null, so the null check
        // below then returns early.
        String userInfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            USERINFO =new Gson().fromJson(userInfo, JsonObject.class);
        }catch (Exception e){
            return;
        }
        if (USERINFO == null) {
            return;
        }
        setTitleName("微信号");
        // get returns null for a missing key, which String.valueOf turns into "null"; a stored
        // string such as "abc" prints with quotes, which replace removes, leaving abc.
        String weixinNumber = String.valueOf(USERINFO.get("wx_number")).replace("\"","");
        if(!"null".equals(weixinNumber)){
            weixNumber.setText(weixinNumber);
        }

        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has text, for example when the user
                // types the first character, and hides again when the text is empty.
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                }else{
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @OnClick(R.id.clearEdit)
    public void clearEdit(){
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit(){
        // Only empty text is rejected here, while the copy saved on success is trimmed; for " abc
        // " the service gets the untrimmed text and the cache stores abc.
        String number = weixNumber.getText().toString();
        if(TextUtils.isEmpty(number)){
            Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the eighth argument carries data, and the other arguments are empty strings.
        MySelfService.getInstance(this).changeUserInfo("", "","", "", "", "", "",number,
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        // The success callback posts to the Handler built in onCreate, so the save
                        // and finish run in handleMessage.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(HashMap map) {
                    }
                },this));
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number",backWeiXinNumber);
        // Result code 2 is sent on every exit, including the back button, with wx_number set to ""
        // unless a save succeeded.
        setResult(2,intent);
        super.finish();
    }

    @Override
    public void onClick(View v) {

    }
}
