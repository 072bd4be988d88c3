/*
 * Adds or replaces the user's payout account, which is a real name plus an account number, after
 * the user confirms with an SMS code. initView reads the cached USERINFO JSON and sets the edit
 * mode when withdraw_to is present. The send-code button starts a countdown that receives the
 * activity's handler, and its execute step requests an SMS code for the cached mobile number.
 * Submit checks the three inputs and calls bind_info_zfb. A successful response posts message 2,
 * which refreshes the cached user info, and that refresh posts message 3, which shows a toast and
 * closes the screen.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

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

import java.util.HashMap;

public class AddAccountNumberActivity extends BaseActivity {
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    /**
     * Set once in initView: true when the cached user info already has a withdraw_to value. It
     * selects both the title and the success toast text.
     */
    private boolean isEdit = false;

    @BindView(R.id.zfb_username)
    public EditText zfb_username;
    @BindView(R.id.zfb_number)
    public EditText zfb_number;
    @BindView(R.id.userYZM)
    public EditText userYZM;

    /**
     * Assigned only in initHandler during onCreate. It is handed to the countdown and also used by
     * the service callbacks, so all of them must run after onCreate.
     */
    private Handler handler;

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The codes are 0 for a countdown tick with the seconds in arg1, 1 for the end of
                // the countdown, 2 for a successful bind, and 3 for refreshed user info.
                switch (msg.what) {
                    case 0://定时器
                        // For example, arg1 = 60 shows "60S".
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2:
                        getUserInfo();
                        break;
                    case 3:
                        if (isEdit) {
                            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "修改成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            Toast toast = Toast.makeText(AddAccountNumberActivity.this, "添加成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        // Only code 3 finishes the activity, so the screen stays open until the
                        // refreshed user info has been saved.
                        finish();
                        break;
                }
                // Returning false lets the Handler fall through to its own handleMessage; here
                // that is the default Handler, which does nothing.
                return false;
            }
        });
    }

    /**
     * 查询用户信息
     */
    private void getUserInfo() {
        LoginService.getInstance(this).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap resutl) {
                // Caching the new data under USERINFO lets later reads see the updated withdraw_to
                // value. If data is null, or if the call fails, no message is sent and the screen
                // stays open.
                HashMap dataMap = (HashMap) resutl.get("data");
                if (dataMap != null) {
                    SharedPreferencesUtils.put(AddAccountNumberActivity.this, "USERINFO", new Gson().toJson(dataMap));
                    handler.sendEmptyMessage(3);
                }
            }

            @Override
            public void fail(HashMap resutl) {

            }
        }, this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addaccountnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        try {
            // initView runs first and does not use handler. Any exception from initHandler is
            // swallowed, so handler is set only if the constructor succeeds.
            initHandler();
        } catch (Exception e) {

        }
    }

    private void initView() {
        String userInfoData = "";//  询用户信息
        try {
            userInfoData = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
            HashMap resultDataMap = new HashMap();
            try {
                resultDataMap = new Gson().fromJson(userInfoData, HashMap.class);
                try {
                    // A missing, null or empty withdraw_to gives false. If Gson returned null, get
                    // throws and the catch sets false.
                    if (resultDataMap.get("withdraw_to") == null || TextUtils.isEmpty(String.valueOf(resultDataMap.get("withdraw_to")))) {//如果为空可以存在
                        isEdit = false;
                    } else {
                        isEdit = true;
                    }
                } catch (Exception e) {
                    isEdit = false;
                }
            } catch (Exception e) {
                // Malformed JSON makes fromJson throw, so the method returns here before any title
                // is set, and isEdit stays false.
                return;
            }
        } catch (Exception e) {
            isEdit = false;
        }
        // With withdraw_to present, for example "x", the title reads "更换账号"; otherwise it reads
        // "添加账号".
        if (isEdit) {
            setTitleName("更换账号");
        } else {
            setTitleName("添加账号");
        }

    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        String userName = zfb_username.getText().toString();
        String zfbNumber = zfb_number.getText().toString();
        String YzmCode = userYZM.getText().toString();

        // The checks run in the order name, account, code; the first empty field shows its toast
        // and stops, so the request is sent only when all three are non-empty.
        if (TextUtils.isEmpty(userName)) {
            Toast toast = Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (TextUtils.isEmpty(zfbNumber)) {
            Toast toast = Toast.makeText(this, "支付宝账号不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (TextUtils.isEmpty(YzmCode)) {
            Toast toast = Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        MySelfService.getInstance(this).bind_info_zfb(userName, zfbNumber, YzmCode, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // The data is put in message.obj, but the handler's case 2 does not read obj; it
                // only triggers the user-info refresh.
                if (result.get("data") != null) {
                    Message message = new Message();
                    message.obj = result.get("data");
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap resutl) {

            }
        }, this));
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmClick() {
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                // The phone number is read from the cached USERINFO each time the countdown
                // starts, not from user input.
                String userInfoData = String.valueOf(SharedPreferencesUtils.get(AddAccountNumberActivity.this, "USERINFO", ""));
                HashMap resultDataMap = new HashMap();
                try {
                    resultDataMap = new Gson().fromJson(userInfoData, HashMap.class);
                } catch (Exception e) {
                    // If the cached JSON cannot be parsed, no SMS code is requested, but the
                    // countdown has already been started.
                    return;
                }
                // String.valueOf turns a missing mobile entry into the text "null". The second
                // argument, "update", is passed on to getSmsCode.
                LoginService.getInstance(AddAccountNumberActivity.this).getSmsCode(String.valueOf(resultDataMap.get("mobile")), "update");
            }
        });
    }

    /**
     * The countdown is created with the activity, so it exists before any click, and onDestroy
     * stops it.
     */
    private CountDownTime countdowntime = new CountDownTime();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdowntime != null) {
            countdowntime.stop();
        }
    }


    @Override
    public void onClick(View view) {

    }
}
