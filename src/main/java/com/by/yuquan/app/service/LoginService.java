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

    /**
     * The ad slides of the password login page.
     */
    public void myLoginAdListDnf(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().DNF_LOGIN_AD_LIST, params(), listener);
    }

    /**
     * Who owns an invite code: their nickname and avatar.
     */
    public void getInviteInfo(String invite_code, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GET_INVITE_INFO, params("invite_code", invite_code), listener);
    }

    /**
     * Signs in with the mobile and its SMS code; a new mobile gets an account, invited by the
     * owner of invite_code when one is given.
     */
    public void myMobileLogin(String mobile, String sms_code, String invite_code, String countryCode, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().MOBILE_OR_WX_LOGIN, params("mobile", mobile, "verify_code", sms_code,
                "invite_code", invite_code, "country_code", countryCode), listener);
    }

    /**
     * Binds the mobile, confirmed by its SMS code, to the account of the session token.
     */
    public void myBindMobile(String token, String mobile, String sms_code, String invite_code, String countryCode, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().BIND_MOBILE, params("token", token, "mobile", mobile, "verify_code", sms_code,
                "invite_code", invite_code, "country_code", countryCode), listener);
    }

    public void register(String mobile, String verify_code, String password, String invite_code, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().REGISTER, params("mobile", mobile, "verify_code", verify_code,
                "password", password, "invite_code", invite_code), listener);
    }

    public void forgetPassword(String mobile, String verify_code, String password, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().DNF_LOGIN_RESET, params("mobile", mobile, "verify_code", verify_code,
                "password", password), listener);
    }
}
