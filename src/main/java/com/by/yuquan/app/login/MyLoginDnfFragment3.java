/*
 * Reuses page 2's form, checks, countdown and callbacks to reset a password. It requests an SMS of
 * type "reset", labels the button for a reset, and sends forgetPassword, which takes no invite
 * code. On success it stores no session; it toasts and asks the host MyLoginDnfActivity to switch
 * to page 1.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Page 3 of the login flow: sets a new password with phone and SMS code, then returns to page 1.
 */
public class MyLoginDnfFragment3 extends MyLoginDnfFragment2 {

    /**
     * This runs after the parent's onCreateView, so the inherited fields are already bound.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etInvite.setVisibility(View.GONE);
        etPwd.setHint("新密码（6-32位）");
    }

    @Override
    protected String codeType() {
        return "reset";
    }

    @Override
    protected String submitText() {
        return "重置密码";
    }

    @Override
    protected void request(String phone, String code, String pwd, OnLoadListener<HashMap> listener) {
        LoginService.getInstance(getContext()).forgetPassword(phone, code, pwd, listener);
    }

    @Override
    protected void done(HashMap answer) {
        ToastUtils.showCenter(getContext(), "密码重置成功");
        ((MyLoginDnfActivity) getActivity()).switchFramelayout(1);
    }
}
