/*
 * Builds the withdraw form and fills it from the account answer on every resume, so coming back
 * from a binding screen shows the newly bound account. The two checkboxes act as one choice of
 * destination. Submitting first checks the typed amount against the balance text on screen, then
 * sends it with "wechat" or "alipay" and reloads the account afterwards.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.setting.BindingZfbActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.app.service.MySelfService;

/**
 * Withdraws from the balance to the bound Alipay account or WeChat: the balance and rules from
 * the server, "all" fills the amount, the bind links lead to the binding screens.
 */
public class ExtractCash_tx_Fragment extends BaseFragment {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.ketixian)
    TextView ketixian;
    @BindView(R.id.tixian_guize)
    TextView tixian_guize;
    @BindView(R.id.zhifubao_num_txt)
    TextView zhifubao_num_txt;
    @BindView(R.id.gobing_wx)
    TextView gobing_wx;
    @BindView(R.id.gobing_zfb)
    TextView gobing_zfb;
    @BindView(R.id.weixin_num_txt)
    TextView weixin_num_txt;
    @BindView(R.id.tixian_name)
    TextView tixian_name;
    @BindView(R.id.cash_number)
    EditText cash_number;
    @BindView(R.id.zhifubao_layout)
    RelativeLayout zhifubao_layout;
    @BindView(R.id.weixin_layout)
    RelativeLayout weixin_layout;
    @BindView(R.id.check_zfb)
    CheckBox check_zfb;
    @BindView(R.id.check_wx)
    CheckBox check_wx;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Holds the withdraw rule text from the last account answer; it stays "" until one arrives, so
     * the rule dialog opened earlier shows an empty message.
     */
    private String rule = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcash_tx_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("提现");
        right_text.setText("提现明细");
        right_text_layout.setVisibility(View.VISIBLE);
        // Both boxes route through choose, so a tap can never leave both checked or both
        // unchecked.
        check_zfb.setOnClickListener(v -> choose(true));
        check_wx.setOnClickListener(v -> choose(false));
        // Alipay is the starting destination before any tap.
        choose(true);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, not in onCreateView, refreshes balance and bound accounts each time the
        // user returns from a bind or detail screen.
        showAccount();
    }

    private void showAccount() {
        ExtractCashFragment.loadAccount(this, (user, config) -> {
            ketixian.setText(String.valueOf(user.get("credit3")));
            String alipay = String.valueOf(user.get("withdraw_to"));
            String wechat = String.valueOf(user.get("wx_number"));
            // An account string that is empty shows the "not bound" label, and the matching bind
            // link below becomes visible only in that case.
            zhifubao_num_txt.setText(TextUtils.isEmpty(alipay) ? "未绑定" : alipay);
            weixin_num_txt.setText(TextUtils.isEmpty(wechat) ? "未绑定" : wechat);
            gobing_zfb.setVisibility(TextUtils.isEmpty(alipay) ? View.VISIBLE : View.GONE);
            gobing_wx.setVisibility(TextUtils.isEmpty(wechat) ? View.VISIBLE : View.GONE);
            tixian_name.setText(String.valueOf(user.get("realname")));
            rule = String.valueOf(config.get("WITHDRAW_RULE"));
            tixian_guize.setText(rule);
        });
    }

    /**
     * Checks one box and clears the other, with true selecting Alipay and false WeChat.
     */
    private void choose(boolean alipay) {
        check_zfb.setChecked(alipay);
        check_wx.setChecked(!alipay);
    }

    @OnClick(R.id.submit)
    public void tixian() {
        String amount = cash_number.getText().toString().trim();
        // The amount is checked against the balance as shown in ketixian, so it depends on the
        // last account answer having been displayed.
        if (ExtractCashFragment.amountAllowed(this, amount, ketixian.getText().toString())) {
            // The destination follows the WeChat box alone; any state where it is unchecked sends
            // "alipay". After the withdrawal, showAccount runs again to refresh the balance.
            MySelfService.getInstance(getContext()).withdraw(amount, check_wx.isChecked() ? "wechat" : "alipay",
                    ExtractCashFragment.afterWithdraw(this, this::showAccount));
        }
    }

    @OnClick(R.id.tiquAll_layout)
    public void tiquAll_layout() {
        // Copies the displayed balance text into the amount field as it stands, without
        // reformatting it.
        cash_number.setText(ketixian.getText());
    }

    @OnClick(R.id.show_guize_layout)
    public void showGuizeClick() {
        new NoTransactionPwdDialog(getContext(), R.style.common_dialog, rule, "知道了", (dialog, confirm) -> dialog.dismiss()).show();
    }

    @OnClick(R.id.gobing_zfb)
    public void gobing_zfbClick() {
        startActivity(new Intent(getContext(), BindingZfbActivity.class));
    }

    @OnClick(R.id.gobing_wx)
    public void gobing_wxClick() {
        startActivity(new Intent(getContext(), WeixNumberActivity.class));
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }
}
