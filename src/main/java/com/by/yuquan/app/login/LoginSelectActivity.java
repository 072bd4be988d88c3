package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * Where a signed-out user chooses how to sign in: with the mobile and the SMS code sent to it
 * (and an invite code if they have one), going on to the inviter page, or with the password.
 * Opened with "isBind" from the account settings, the inviter page binds that mobile instead.
 */
public class LoginSelectActivity extends BaseActivity {
    private EditText etMobile, etCode, etInvite;
    private TextView tvGetCode;
    private final CountDownTime countDownTime = new CountDownTime();
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        tvGetCode.setText(msg.what == 0 ? msg.arg1 + "S" : "获取验证码");
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_select);
        setTitleName("登录");
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        etInvite = findViewById(R.id.et_invite);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.tv_password_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            countDownTime.start(handler, () -> LoginService.getInstance(this).getSmsCode(etMobile.getText().toString().trim(), "login"));
        } else if (v.getId() == R.id.tv_next) {
            Intent intent = new Intent(this, MyInviterDetailActivity.class);
            intent.putExtra("mobile", etMobile.getText().toString().trim());
            intent.putExtra("sms_code", etCode.getText().toString().trim());
            intent.putExtra("invite_code", etInvite.getText().toString().trim());
            SharedPreferencesUtils.put(this, "INVITE_CODE", etInvite.getText().toString().trim());
            intent.putExtra("countryCode", "86");
            intent.putExtra("isBind", getIntent().getBooleanExtra("isBind", false));
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, MyLoginDnfActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        countDownTime.stop();
        super.onDestroy();
    }
}
