package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The signed-in user's profile, accounts and settings.
 */
public class MySelfService extends BaseService {
    private MySelfService(Context context) {
        super(context);
    }

    public static MySelfService getInstance(Context context) {
        return new MySelfService(context);
    }

    /**
     * Saves the profile fields that are not empty; an empty one stays as it is on the server.
     */
    public void changeUserInfo(String avatar, String sex, String nickname, String realname, String car_number,
                               String address, String birthday, String wx_number, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().UPDATE_NICK, params("avatar", avatar, "sex", sex, "nickname", nickname,
                "realname", realname, "car_number", car_number, "address", address, "birthday", birthday,
                "wx_number", wx_number), listener);
    }

    /**
     * Binds the Alipay account that withdrawals go to, confirmed by an SMS code of type "update".
     */
    public void bind_info_zfb(String name, String alipay, String verify_code, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().BIND_INFO_ZFB, params("realname", name, "alipay", alipay, "verify_code", verify_code), listener);
    }

    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().SETTING_GET_CONFIG, params(), listener);
    }

    /**
     * type is "user" or "order"; show tells whether that part stays visible to others.
     */
    public void setPrivacySettings(String type, boolean show, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().SETTING_SET_CONFIG, params("type", type, "value", show ? "1" : "0"), listener);
    }

    /**
     * Sends a code to the new mobile the account is to move to.
     */
    public void sendChangePhoneCode(String mobile) {
        post(Url.getInstance().SMS_SEND, params("mobile", mobile), null);
    }

    /**
     * Moves the account to the new mobile once the code sent there matches.
     */
    public void changePhone(String mobile, String verify_code, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().SMS_VERIFY, params("mobile", mobile, "verify_code", verify_code), listener);
    }

    /**
     * Binds the inviter whose code the user came with ("INVITE_CODE") once signed in.
     */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().BIND_INVITE, params("invite_code",
                String.valueOf(SharedPreferencesUtils.get(context, "INVITE_CODE", ""))), listener);
    }

    /**
     * The app design: the bottom tabs and the components of the home and "my" pages.
     */
    public void getAppDesign(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().APP_DESIGN, params(), listener);
    }

    /**
     * The user config (IS_ORDER, NODATA_TEXT, ...).
     */
    public void getConfig(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GET_CONFIG, params(), listener);
    }

    /**
     * The counts of the user's orders: this month (monthtotal) and all (total).
     */
    public void getOrders(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GET_ORDERS, params(), listener);
    }

    /**
     * The customer service's hours and WeChat id.
     */
    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_SERVICE_QRCODE, params(), listener);
    }

    /**
     * The user's income figures.
     */
    public void getMyProfitV3(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().MY_PROFIT_V3, params(), listener);
    }

    /**
     * The newest version of the app: version, url of the package, what is new.
     */
    public void getAppVersion(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().UPDATEAPP, params(), listener);
    }

    /**
     * The user's income by platform (taobao, jd, pdd) and balance.
     */
    public void getMyProfit(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().MY_PROFIT, params(), listener);
    }

    /**
     * The income of the user and the team they invited, by platform, and the balance.
     */
    public void getTotalIncome(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().TOTAL_INCOME, params(), listener);
    }

    /**
     * The income records of a month ("yyyy-MM"), or of all months when month is empty.
     */
    public void getIncomeDetail(String month, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_INCOME_DETAIL_V3, params("month", month), listener);
    }

    /**
     * Withdraws amount of the balance to the bound account of type "alipay" or "wechat".
     */
    public void withdraw(String amount, String type, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().WITHDRAW, params("amount", amount, "type", type), listener);
    }

    /**
     * Withdraws amount of the task credits to the bound Alipay account.
     */
    public void withdrawTask(String amount, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().WITHDRAW_TASK, params("amount", amount), listener);
    }

    /**
     * One page (from 1) of the user's withdrawals, newest first.
     */
    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_WITHDRAW_LIST, params("page", String.valueOf(page)), listener);
    }

    /**
     * An operator's rebates on the orders of their team.
     */
    public void getRebate(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_REBATE, params(), listener);
    }

    /**
     * The task lists (everyday, sprog) with the user's state of each.
     */
    public void getDnfIntegralInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().DNF_INTEGRAL, params(), listener);
    }

    /**
     * The records of the user's credits.
     */
    public void getCreditDetail(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().INTEGRAL_DETAIL, params(), listener);
    }

    /**
     * The platforms orders are filtered on: id and name.
     */
    public void getOrderTypes(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().ORDER_TYPES, params(), listener);
    }

    /**
     * The tabs of the orders screen: title and the status each lists.
     */
    public void getOrderHome(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().ORDER_HOME, params(), listener);
    }

    /**
     * The kinds of orders of the order menu: type, text, url.
     */
    public void getOrderEntry(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().USER_ORDER_ENTRY, params(), listener);
    }

    /**
     * One page (from 1) of orders: the user's own (who 1) or their team's (who 2), of a status
     * ("all", "0", "1", "2") and platform type (0 every one), with the keyword, from the date on.
     */
    public void getOrderList(int who, String status, int type, String keyword, String time, int page, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().ORDER_LIST, params("who", String.valueOf(who), "status", status, "type", String.valueOf(type),
                "keyword", keyword, "time", time, "page", String.valueOf(page)), listener);
    }
}
