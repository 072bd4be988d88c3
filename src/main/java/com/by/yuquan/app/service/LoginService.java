package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Sign-in, SMS codes, passwords and the user's own record.
 */
public class LoginService extends BaseService {
    private LoginService(Context context) {
        super(context);
    }

    public static LoginService getInstance(Context context) {
        return new LoginService(context);
    }

    public void getUserInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_INFO, params(), listener);
    }

    /**
     * Asks the server to send a code to the mobile; type names what the code is for ("login",
     * "register", "reset", "update"). The answer is not needed.
     */
    public void getSmsCode(String mobile, String type) {
        post(Url.getInstance().VERIFYCODE, params("mobile", mobile, "type", type), null);
    }

    public void reSetPWD(String mobile, String verify_code, String password, String repassword, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().RESETPWD, params("mobile", mobile, "verify_code", verify_code,
                "password", password, "repassword", repassword), listener);
    }

    /**
     * Password login with phone and password.
     */
    public void myLoginRegisterDnf(String mobile, String password, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().PHONE_LOGIN, params("mobile", mobile, "password", password), listener);
    }
}
