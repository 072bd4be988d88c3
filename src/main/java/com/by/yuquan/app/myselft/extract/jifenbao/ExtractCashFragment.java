/*
 * Withdraws task credits to the bound Alipay account. onCreateView sets the title and the credit
 * label. onResume loads the user record and then the user config, and fills the balances, the
 * account and the rules. submit checks the typed amount against the displayed withdrawable balance
 * and calls withdrawTask. The afterWithdraw listener reports the result and reloads through
 * showAccount. loadAccount, amountAllowed and afterWithdraw are public statics that take the form
 * as a parameter. They use it for the context and pass it to each OnLoadLifefulListener.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Withdraws task credits to the bound Alipay account: the credits, what is withdrawable and what
 * is on its way, the account (changed on the account screen), the rules; "all" fills the amount.
 */
public class ExtractCashFragment extends BaseFragment {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.jifenbaoNum)
    TextView jifenbaoNum;
    @BindView(R.id.ketixian)
    TextView ketixian;
    @BindView(R.id.tixianzhong)
    TextView tixianzhong;
    @BindView(R.id.zhifuName)
    TextView zhifuName;
    @BindView(R.id.changedZhiFuType)
    TextView changedZhiFuType;
    @BindView(R.id.tixian_guize)
    TextView tixian_guize;
    @BindView(R.id.tishi_guize)
    TextView tishi_guize;
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.jifenbaoNum_txt)
    TextView jifenbaoNum_txt;
    @BindView(R.id.ketixian_txt)
    TextView ketixian_txt;
    @BindView(R.id.tixianzhong_txt)
    TextView tixianzhong_txt;
    @BindView(R.id.zhifubao_logo)
    ImageView zhifubao_logo;
    @BindView(R.id.tixian_edt)
    EditText tixian_edt;

    /** What a withdraw form is handed once the user record and the user config have loaded. */
    public interface AccountListener {
        void loaded(HashMap user, HashMap config);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcash_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("提现");
        right_text.setText("提现明细");
        right_text_layout.setVisibility(View.VISIBLE);
        // titleInfo is cached JSON of display names. credit1 names the credit; with no cache or no
        // entry the label is "积分".
        String titleInfo = String.valueOf(SharedPreferencesUtils.get(getContext(), "titleInfo", ""));
        HashMap titles = TextUtils.isEmpty(titleInfo) ? new HashMap() : new Gson().fromJson(titleInfo, HashMap.class);
        jifenbaoNum_txt.setText(titles.get("credit1") == null ? "积分" : String.valueOf(titles.get("credit1")));
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows a changed account after the user returns from
        // AddAccountNumberActivity.
        showAccount();
    }

    private void showAccount() {
        loadAccount(this, (user, config) -> {
            jifenbaoNum.setText(String.valueOf(user.get("credit1")));
            // The withdrawable figure is the same credit1 value as the balance. credit1_frozen is
            // the amount on its way.
            ketixian.setText(String.valueOf(user.get("credit1")));
            tixianzhong.setText(String.valueOf(user.get("credit1_frozen")));
            String alipay = String.valueOf(user.get("withdraw_to"));
            zhanghao.setText(TextUtils.isEmpty(alipay) ? "未绑定" : alipay);
            tixian_guize.setText(String.valueOf(config.get("WITHDRAW_RULE")));
            tishi_guize.setText(String.valueOf(config.get("WITHDRAW_TIP")));
        });
    }

    /**
     * Loads the user record (balances, accounts) and the user config (rules) for a withdraw form.
     */
    public static void loadAccount(BaseFragment form, AccountListener listener) {
        // A main-looper handler is created for each call. Both answers are delivered through it,
        // so the listener may touch views.
        Handler main = new Handler(Looper.getMainLooper());
        LoginService.getInstance(form.getContext()).getUserInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap user) {
                // The config is requested only after the user record arrives, so both reach the
                // listener together. A failure at either step is ignored and leaves the views as
                // they were.
                MySelfService.getInstance(form.getContext()).getConfig(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap config) {
                        main.post(() -> listener.loaded((HashMap) user.get("data"), (HashMap) config.get("data")));
                    }

                    @Override
                    public void fail(HashMap config) {
                    }
                }, form));
            }

            @Override
            public void fail(HashMap user) {
            }
        }, form));
    }

    /**
     * Whether an amount may be withdrawn from what is available, telling the user why not.
     */
    public static boolean amountAllowed(BaseFragment form, String amount, String available) {
        // BigDecimal avoids float rounding and compares by value. With "20" available: "12.5"
        // passes and "20.00" passes. "0" or "-3" show the enter-amount toast, and "25" shows the
        // exceeded toast. Empty or non-numeric input throws NumberFormatException and also shows
        // the enter-amount toast. So does a non-numeric available.
        try {
            BigDecimal value = new BigDecimal(amount);
            if (value.signum() <= 0) {
                ToastUtils.showCenter(form.getContext(), "请输入提现金额");
            } else if (value.compareTo(new BigDecimal(available)) > 0) {
                ToastUtils.showCenter(form.getContext(), "超出可提现金额");
            } else {
                return true;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showCenter(form.getContext(), "请输入提现金额");
        }
        return false;
    }

    /**
     * Tells the outcome of a withdrawal and, when it went through, shows the new balances.
     */
    public static OnLoadListener<HashMap> afterWithdraw(BaseFragment form, Runnable reload) {
        // The handler is captured by both callbacks. The toasts and the reload run on the main
        // looper.
        Handler main = new Handler(Looper.getMainLooper());
        return new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                main.post(() -> {
                    ToastUtils.showCenter(form.getContext(), "提现申请已提交");
                    // reload is the caller's refresh; for this form it is showAccount, which reads
                    // the new balances.
                    reload.run();
                });
            }

            @Override
            public void fail(HashMap answer) {
                main.post(() -> ToastUtils.showCenter(form.getContext(), String.valueOf(answer.get("msg"))));
            }
        }, form);
    }

    @OnClick(R.id.submit)
    public void submit() {
        String amount = tixian_edt.getText().toString().trim();
        // The limit is read from the ketixian text, so the check uses the balance as last
        // displayed.
        if (amountAllowed(this, amount, ketixian.getText().toString())) {
            MySelfService.getInstance(getContext()).withdrawTask(amount, afterWithdraw(this, this::showAccount));
        }
    }

    @OnClick(R.id.tiquAll_layout)
    public void onAllClick() {
        // "All" copies the displayed withdrawable value as it stands. It still passes through
        // amountAllowed on submit.
        tixian_edt.setText(ketixian.getText());
    }

    /**
     * Both the change link and the account row open the account screen. The balances reload in
     * onResume when the user comes back.
     */
    @OnClick(R.id.changedZhiFuType)
    public void changedZhiFuType() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    @OnClick(R.id.zhifu_layout)
    public void zhifuLayoutClick() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }
}
