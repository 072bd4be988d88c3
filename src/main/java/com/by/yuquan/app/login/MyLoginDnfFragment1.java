/*
 * Shows the phone-and-password form that is page 1 of MyLoginDnfActivity. The eye icon toggles
 * password masking, the forget and register links ask the host activity to show page 3 or page 2,
 * and the go-next button sends the login request. A successful answer with data is stored under
 * the same five preference keys the other login screens use, then the host activity finishes and
 * invitation data is posted. Callbacks reach the views through a Handler created in onViewCreated,
 * and a failure shows the server's message.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class MyLoginDnfFragment1 extends BaseFragment  {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    private Handler handler;
    private boolean look=false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from XML are not set
        // against the container.
        mView=LayoutInflater.from(getContext()).inflate(R.layout.activity_my_login_dnf_part1,null);
        unbinder= ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created on the main thread. requestLogin posts to it, which is only possible after
        // the view exists.
        handler=new Handler();
    }

    @OnClick({R.id.iv_look, R.id.tv_forget, R.id.rl_go_next, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_look:
                // look holds the state before this tap. It starts false (masked), so the first tap
                // shows the password; then it flips.
                if(!look){//可见
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps the cursor at the end of the text after the masking change.
                etPwd.setSelection(etPwd.getText().length());
                look=!look;

                break;
            case R.id.tv_forget:
                ((MyLoginDnfActivity)getActivity()).switchFramelayout(3);
                break;
            case R.id.rl_go_next:
                requestLogin();
                break;
            case R.id.tv_register:
                ((MyLoginDnfActivity)getActivity()).switchFramelayout(2);
                break;
        }
    }

    /**
     * Both values are trimmed, so spaces around the password are dropped. No local check is made.
     * Every success callback with data counts as a login, because no code field is read here.
     * A failure shows the answer's message.
     */
    private void requestLogin() {
        String phone=etPhone.getText().toString().trim();
        String pwd=etPwd.getText().toString().trim();

        LoginService.getInstance(getContext()).myLoginRegisterDnf(phone, pwd, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                // Posting brings the result to the main thread before any view, preference or
                // activity is touched.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An answer without data stores nothing and is told as a failed login.
                            HashMap data = (HashMap) success.get("data");
                            if (data == null) {
                                ToastUtils.showCenter(getContext(), "登录失败");
                                return;
                            }
                            // Missing fields are stored as the text "null", because String.valueOf
                            // is applied to each lookup.
                            SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(data));
                            SharedPreferencesUtils.put(getContext(), "TOKEN", String.valueOf(data.get("token")));
                            SharedPreferencesUtils.put(getContext(), "USERID", String.valueOf(data.get("uid")));
                            SharedPreferencesUtils.put(getContext(), "MOBILE", String.valueOf(data.get("mobile")));
                            SharedPreferencesUtils.put(getContext(), "REFERRER", String.valueOf(data.get("referrer")));

                            // The host finishes before postInvitationData is sent, and that call's
                            // result is ignored either way.
                            getActivity().finish();

                            MySelfService.getInstance(getContext()).postInvitationData(new OnLoadListener<HashMap>() {
                                @Override
                                public void success(HashMap msg) {
                                }

                                @Override
                                public void fail(HashMap msg) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(final HashMap hashMap) {
                // The fragment may be detached by the time a failure arrives; getContext is then
                // null and the toast is skipped. A missing msg key shows the text "null".
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) {
                            ToastUtils.showCenter(getContext(), String.valueOf(hashMap.get("msg")));
                        }
                    }
                });
            }
        });
    }
}
