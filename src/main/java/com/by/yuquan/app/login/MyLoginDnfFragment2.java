/*
 * Registers a new account: it checks the phone, the SMS code and the password, sends them with the
 * invite code, and stores the returned session. The get-code tap starts CountDownTime with a
 * request for an SMS of type codeType(). The handler then relabels the button from the countdown's
 * messages. The submit tap checks its input and calls request; a success runs done and a failure
 * toasts the server's msg, both posted to the main looper. codeType, submitText, request and done
 * are the steps a subclass replaces to reuse the form.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Page 2 of the login flow: registers a new account with phone, SMS code, password and an
 * optional invite code, then signs in with it.
 */
public class MyLoginDnfFragment2 extends BaseFragment {
    protected EditText etPhone, etCode, etPwd, etInvite;
    private TextView tvGetCode;
    /**
     * Bound to the main looper. It receives the countdown messages, and the load callbacks post
     * their UI work to it.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    private final CountDownTime countDownTime = new CountDownTime();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_my_login_dnf_part2, container, false);
        etPhone = mView.findViewById(R.id.et_phone);
        etCode = mView.findViewById(R.id.et_code);
        etPwd = mView.findViewById(R.id.et_pwd);
        etInvite = mView.findViewById(R.id.et_invite);
        tvGetCode = mView.findViewById(R.id.tv_get_code);
        TextView submit = mView.findViewById(R.id.tv_submit);
        submit.setText(submitText());
        // The SMS request is the runnable handed to CountDownTime.start, so the code is requested
        // together with the countdown.
        tvGetCode.setOnClickListener(v -> countDownTime.start(handler,
                () -> LoginService.getInstance(getContext()).getSmsCode(etPhone.getText().toString().trim(), codeType())));
        submit.setOnClickListener(v -> submit());
        return mView;
    }

    /**
     * what 0 carries the seconds left in arg1, so arg1 5 shows "5S". Any other what puts back the
     * get-code label. The null check covers a message that arrives before the view exists.
     */
    private boolean handleMessage(Message msg) {
        if (tvGetCode != null) {
            tvGetCode.setText(msg.what == 0 ? msg.arg1 + "S" : "获取验证码");
        }
        return true;
    }

    protected String codeType() {
        return "register";
    }

    protected String submitText() {
        return "注册";
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The checks run in order and only the first failure is toasted. Example: a valid phone,
        // an empty code and a 3-character password show only the empty-code message.
        if (!PhoneUtil.isMobileNO(phone)) {
            ToastUtils.showCenter(getContext(), "请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(getContext(), "验证码不能为空");
        } else if (pwd.length() < 6 || pwd.length() > 32) {
            ToastUtils.showCenter(getContext(), "密码为6-32位");
        } else {
            // The answer is handled on the main looper, because done and the toasts touch views
            // and the activity.
            request(phone, code, pwd, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap answer) {
                    handler.post(() -> done(answer));
                }

                @Override
                public void fail(HashMap answer) {
                    handler.post(() -> ToastUtils.showCenter(getContext(), String.valueOf(answer.get("msg"))));
                }
            }, this));
        }
    }

    /**
     * Registration also sends the invite field. Page 3 overrides this to call forgetPassword.
     */
    protected void request(String phone, String code, String pwd, OnLoadListener<HashMap> listener) {
        LoginService.getInstance(getContext()).register(phone, code, pwd, etInvite.getText().toString().trim(), listener);
    }

    /**
     * Keeps the new account's session as the login page does and closes the login flow.
     */
    protected void done(HashMap answer) {
        // The answer's data map must hold the session. Its whole JSON is kept under USERINFO,
        // which the "my" pages read to decide whether the user is signed in.
        HashMap data = (HashMap) answer.get("data");
        SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(data));
        SharedPreferencesUtils.put(getContext(), "TOKEN", String.valueOf(data.get("token")));
        SharedPreferencesUtils.put(getContext(), "USERID", String.valueOf(data.get("uid")));
        SharedPreferencesUtils.put(getContext(), "MOBILE", String.valueOf(data.get("mobile")));
        SharedPreferencesUtils.put(getContext(), "REFERRER", String.valueOf(data.get("referrer")));
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // The countdown is stopped so it posts no more messages for a view that is gone.
        countDownTime.stop();
        super.onDestroyView();
    }
}
