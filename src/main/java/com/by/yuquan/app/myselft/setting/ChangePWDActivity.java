/*
 * Lets the signed-in user reset the password for the mobile number saved in preferences. onCreate
 * parses the stored USERINFO JSON, takes its mobile value, shows it read-only and builds the
 * handler. The code button starts a countdown whose callback requests an SMS code of type reset.
 * submit checks the number, the new password and the code before calling reSetPWD. All UI changes
 * go through the handler: what 0 and 1 drive the code button's label, and what 2 shows a success
 * toast and closes the screen.
 */
package com.by.yuquan.app.myselft.setting;

import android.annotation.TargetApi;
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
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class ChangePWDActivity extends BaseActivity {
    /**
     * Bare mobile number taken from USERINFO with its JSON quotes stripped; stays empty until
     * onCreate parses the stored data.
     */
    private String mobile = "";
    private JsonObject USERINFO = null;
    @BindView(R.id.userPhone)
    public EditText userOldPhone;

    @BindView(R.id.userYZM)
    public EditText userYZM;//短信验证码

    @BindView(R.id.userNewPWD)
    public EditText userNewPWD;

    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    /**
     * Created only by initView, which onCreate reaches only when USERINFO parses to a non-null
     * object.
     */
    private Handler handler;
    private CountDownTime countdowntime = new CountDownTime();
    private void initHandler() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // arg1 is shown with an S suffix, so arg1 = 45 shows 45S on the button.
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    case 2: {
                        Toast toast = Toast.makeText(ChangePWDActivity.this, "密码修改成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        finish();

                    }
                    break;
                    default:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepwdactivity_layout);

        unbinder = ButterKnife.bind(this);
        // If the stored text fails to parse or yields null, onCreate returns before initView,
        // leaving the phone field blank and no handler built.
        String userInfoStr = String.valueOf(SharedPreferencesUtils.get(ChangePWDActivity.this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userInfoStr, JsonObject.class);
        } catch (Exception e) {
            return;
        }
        if (USERINFO == null) {
            return;
        }
        // The JsonElement's string form keeps JSON quotes, which replace strips; a missing key
        // yields the text null through String.valueOf.
        mobile = String.valueOf(USERINFO.get("mobile")).replace("\"", "");

        initView();
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View v) {
        // The handler passed here is the one whose what 0 and 1 cases update this button; execute
        // requests an SMS code for the stored mobile with type reset.
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                LoginService.getInstance(ChangePWDActivity.this).getSmsCode(mobile, "reset");
            }
        });
    }

    private void initView(){
        setTitleName("修改密码");

        // The number comes from stored user data and cannot be edited, so submit validates exactly
        // the value that is sent.
        userOldPhone.setEnabled(false);
        userOldPhone.setFocusable(false);
        userOldPhone.setText(mobile);

        // initHandler declares Exception; anything it throws is swallowed here, which would leave
        // handler null.
        try {
            initHandler();
        }catch (Exception e){

        }

    }
    @OnClick(R.id.submit)
    public void submit(){
        String phone = userOldPhone.getText().toString();
        if(!  PhoneUtil.isMobileNO(phone)){
            Toast toast = Toast.makeText(ChangePWDActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return ;
        }

        // Trimmed before every check, so surrounding spaces are neither counted nor sent.
        String PWD = userNewPWD.getText().toString().trim();
        if(TextUtils.isEmpty(PWD)){
            Toast toast = Toast.makeText(ChangePWDActivity.this, "密码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return ;
        }
        // Together with the next check, only lengths 6 to 32 pass: 8 characters passes, 5 is
        // rejected here, 33 is rejected below.
        if(PWD.length() < 6){
            Toast toast = Toast.makeText(ChangePWDActivity.this, "密码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return ;
        }
        if(PWD.length() > 32){
            Toast toast = Toast.makeText(ChangePWDActivity.this, "密码不能大于32位", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return ;
        }


        String YZM = userYZM.getText().toString().trim();
        if(TextUtils.isEmpty(YZM)){
            Toast toast = Toast.makeText(ChangePWDActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return ;
        }

        // The same trimmed password is passed for both password arguments, alongside the stored
        // mobile and the trimmed code.
        LoginService.getInstance(ChangePWDActivity.this).reSetPWD(mobile,
                YZM, PWD, PWD,  new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void fail(HashMap data) {

                    }
                }, ChangePWDActivity.this));
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the activity goes away so its ticks no longer reach this
        // screen's handler.
        if (countdowntime != null) {
            countdowntime.stop();
        }
    }
}
