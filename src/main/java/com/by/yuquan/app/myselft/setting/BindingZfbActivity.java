/*
 * Screen for binding an Alipay account: the user enters a real name, an account number and an SMS
 * verification code. Network callbacks from MySelfService and timer events from CountDownTime are
 * turned into Messages and posted to one Handler. That handler updates the code button, shows
 * toasts, or, on success, writes the returned alipayid into the cached USERINFO JSON under
 * "withdraw_to" and closes the screen. initView must run before any click, because it creates the
 * handler and loads USERINFO and the stored mobile number from SharedPreferences.
 */
package com.by.yuquan.app.myselft.setting;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class BindingZfbActivity extends BaseActivity {
    @BindView(R.id.zfb_username)
    public EditText zfb_username;
    @BindView(R.id.zfb_number)
    public EditText zfb_number;
    @BindView(R.id.userPhone)
    public EditText userPhone;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    /**
     * Created on the main thread in onCreate, so messages sent from network callbacks are handled
     * on the UI thread, where views may be touched.
     */
    private Handler handler;
    private CountDownTime countdowntime = new CountDownTime();/*计时器*/
    /**
     * Parsed copy of the cached user JSON; it is changed and written back after a successful bind.
     */
    private JsonObject USERINFO = null;
    private String mobile;

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Message codes: 0 sets the button to arg1 seconds, -1 carries a response map
                // whose msg is toasted, 1 restores the button label, and 2 carries the success
                // data map.
                switch (msg.what) {
                    case 0:
                        // For example, arg1 = 45 shows "45S".
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case -1:
                        HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                        try {
                            // Quotes are stripped because the value may be a JSON string. A
                            // missing key becomes the text "null", which the check below filters
                            // out, so no toast appears. Any exception while reading the map also
                            // skips the toast.
                            String msgdata = String.valueOf(map.get("msg")).replaceAll("\"", "");
                            if (!TextUtils.isEmpty(msgdata) && !"null".equals(msgdata)) {
                                Toast toast = Toast.makeText(BindingZfbActivity.this, msgdata, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:
                        Toast toast = Toast.makeText(BindingZfbActivity.this, "绑定成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        // String.valueOf yields "null" if the data map has no alipayid.
                        String alipayid = String.valueOf(((HashMap) msg.obj).get("alipayid"));
                        USERINFO.remove("withdraw_to");
                        USERINFO.addProperty("withdraw_to", alipayid);
                        // The whole JSON is saved back under USERINFO, so later reads of that
                        // preference see the new withdraw_to value.
                        SharedPreferencesUtils.put(BindingZfbActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                        finish();
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing by default.
                return false;
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressLint("WrongConstant")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindingzfbactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        try {
            // initHandler is declared to throw, and any exception it throws is ignored here.
            initHandler();
        } catch (Exception e) {
        }
        setTitleName("绑定支付宝");
        // If the stored text cannot be parsed, USERINFO keeps its null value.
        String userinfo = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userinfo, JsonObject.class);
        } catch (Exception e) {
        }
        // The stored mobile number prefills the phone field, which is the number the SMS code is
        // later requested for.
        mobile = String.valueOf(SharedPreferencesUtils.get(this, "MOBILE", ""));
        userPhone.setText(mobile);

    }

    @OnClick(R.id.submit)
    public void submit() {
        String name = zfb_username.getText().toString();// 真实姓名
        // Only the account number is trimmed; the name and the code are sent exactly as typed.
        String number = zfb_number.getText().toString().trim();// 支付宝账号
        String verify_code = userYZM.getText().toString();//验证码
        // The success callback covers every server reply; only the code and data fields decide
        // which handler case runs.
        MySelfService.getInstance(BindingZfbActivity.this).bind_info_zfb(name, number, verify_code, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Code "0" with a data object means success. Code "0" without data, or any other
                // code, goes to case -1 so the server's msg is shown.
                String code = String.valueOf(map.get("code"));
                if ("0".equals(code)) {
                    if (map.get("data") == null) {//如果等于null
                        Message message = new Message();
                        message.obj = map;
                        message.what = -1;
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        // Only the data object is passed on, and case 2 casts it to a HashMap to
                        // read alipayid.
                        message.obj = map.get("data");
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = new Message();
                    message.what = -1;
                    message.obj = map;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap map) {
                Message message = new Message();
                message.what = -1;
                message.obj = map;
                handler.sendMessage(message);
            }

        }, this));
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmClick() {
        // The timer receives the same handler whose cases 0 and 1 drive the button text. Its
        // execute callback requests an SMS code for the phone field's current text, with "update"
        // as the purpose argument.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                LoginService.getInstance(BindingZfbActivity.this).getSmsCode(userPhone.getText().toString(), "update");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdowntime != null) {

            countdowntime.stop();
        }


    }
}
