/*
 * Changes the user's mobile number. The code button starts a countdown whose callback sends a
 * change-phone code to the number in the new-number field, and submit checks that number and the
 * code before calling changePhone. On success the handler shows a toast, writes the new number
 * into the stored USERINFO JSON and the MOBILE entry, and closes the screen; what 0 and 1 update
 * the button label during the countdown.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class ChangePhoneActivity extends BaseActivity  {
    @BindView(R.id.userOldPhone)
    public EditText userOldPhone;

    @BindView(R.id.userYZM)
    public EditText userYZM;//新的验证码

    @BindView(R.id.userNewPhone)
    public EditText userNewPhone;// 新的手机号码

    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    /**
     * Built in initView during onCreate, so results and preference writes from the service
     * callbacks are handled on the main thread.
     */
    private Handler handler;
    private CountDownTime countdowntime = new CountDownTime();
    private void initHandler() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2: {
                        ToastUtils.showCenter(ChangePhoneActivity.this, "手机号修改成功");
                        // msg.obj carries the new number placed there by submit's success
                        // callback.
                        String newMobile = String.valueOf(msg.obj);
                        JsonObject USERINFO = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(ChangePhoneActivity.this, "USERINFO", "")), JsonObject.class);
                        // When no USERINFO object can be read, only the MOBILE entry is updated.
                        if (USERINFO != null) {
                            // addProperty replaces any existing mobile value before the object is
                            // saved back as JSON.
                            USERINFO.addProperty("mobile", newMobile);
                            SharedPreferencesUtils.put(ChangePhoneActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                        }
                        SharedPreferencesUtils.put(ChangePhoneActivity.this, "MOBILE", newMobile);
                        finish();
                    }
                    break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changephoneactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View v) {
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                // The new-number field is read when execute runs, so the code goes to whatever
                // number is in the field at that moment.
                MySelfService.getInstance(ChangePhoneActivity.this).sendChangePhoneCode(userNewPhone.getText().toString().trim());
            }
        });
    }

    private void initView(){
        setTitleName("修改手机号");


        try {
            initHandler();
        }catch (Exception e){

        }

    }
    @OnClick(R.id.submit)
    public void submit(){
        // Declared final so the success callback can place it into the message.
        final String phone = userNewPhone.getText().toString().trim();
        if (!PhoneUtil.isMobileNO(phone)) {
            ToastUtils.showCenter(ChangePhoneActivity.this, "请输入正确的手机号码");
            return;
        }
        // Checked only for emptiness after trimming; its format is left to the service.
        String YZM = userYZM.getText().toString().trim();
        if (TextUtils.isEmpty(YZM)) {
            ToastUtils.showCenter(ChangePhoneActivity.this, "验证码不能为空");
            return;
        }
        MySelfService.getInstance(ChangePhoneActivity.this).changePhone(phone, YZM, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                // A fresh Message with what 2 and the number in obj hands the result to the
                // handler's case 2, where preferences are updated.
                Message message = new Message();
                message.what = 2;
                message.obj = phone;
                handler.sendMessage(message);
            }

            // A failed change does nothing here, so the screen stays open.
            @Override
            public void fail(HashMap data) {

            }
        }, ChangePhoneActivity.this));
    }
    @Override
    public void onClick(View v) {

    }

}
