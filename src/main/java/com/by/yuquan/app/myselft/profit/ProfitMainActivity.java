/*
 * Requests the income overview through request(), which subclasses replace, then fills the totals
 * and the per-platform sums. The figures below follow the chosen platform, taobao by default, and
 * change on each platform tap from the stored platforms map. Each "?" opens the explanation with
 * the same index in REMINDS, and "提现" hosts the form that withdrawForm() names.
 */
package com.by.yuquan.app.myselft.profit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The user's income: balance, totals, and the figures of the chosen platform (taobao, JD, PDD);
 * "?" explains a figure, "明细" opens the records, "提现" the withdraw form.
 */
public class ProfitMainActivity extends BaseActivity {
    /**
     * The order matches remind1 to remind7, so a button's index in the ids array picks its text.
     */
    private static final String[] REMINDS = {"今日付款的订单笔数", "今日付款订单的预估收益", "昨日付款的订单笔数",
            "昨日付款订单的预估收益", "本月已结算的收益", "上月付款订单的预估收益", "上月已结算、可提现的收益"};
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.tb_checked)
    LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    LinearLayout pdd_checked;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.credit3)
    TextView credit3;
    @BindView(R.id.sum_price)
    TextView sum_price;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.unliquidated)
    TextView unliquidated;
    @BindView(R.id.tb_sum_price)
    TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)
    TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)
    TextView pdd_sum_price;
    @BindView(R.id.last_month_Settlement)
    TextView last_month_Settlement;
    @BindView(R.id.thismonth_settlement)
    TextView thismonth_settlement;
    @BindView(R.id.last_month_payment)
    TextView last_month_payment;
    @BindView(R.id.today_payment)
    TextView today_payment;
    @BindView(R.id.today_payment_share)
    TextView today_payment_share;
    @BindView(R.id.yesterday_payment)
    TextView yesterday_payment;
    @BindView(R.id.yesterday_share)
    TextView yesterday_share;
    /**
     * Empty until the answer arrives, so showPlatform finds no figures and returns after setting
     * the markers.
     */
    private HashMap platforms = new HashMap();
    /**
     * Keys into platforms; only "taobao", "jd" and "pdd" are set.
     */
    private String platform = "taobao";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("我的收益");
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
        request(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                runOnUiThread(() -> show((HashMap) answer.get("data")));
            }

            @Override
            public void fail(HashMap answer) {
            }
        }, this));
    }

    /** The income this overview shows. */
    protected void request(OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(this).getMyProfit(listener);
    }

    /** The withdraw form "提现" opens. */
    protected Class<? extends Fragment> withdrawForm() {
        return ExtractCash_tx_Fragment.class;
    }

    private void show(HashMap data) {
        credit3.setText(String.valueOf(data.get("credit3")));
        sum_price.setText(String.valueOf(data.get("sum_price")));
        withdraw.setText(String.valueOf(data.get("withdraw")));
        unliquidated.setText(String.valueOf(data.get("unliquidated")));
        // The answer must hold maps for "taobao", "jd" and "pdd"; a missing one makes the get
        // below throw NullPointerException.
        platforms = (HashMap) data.get("platforms");
        tb_sum_price.setText(String.valueOf(((HashMap) platforms.get("taobao")).get("sum_price")));
        jd_sum_price.setText(String.valueOf(((HashMap) platforms.get("jd")).get("sum_price")));
        pdd_sum_price.setText(String.valueOf(((HashMap) platforms.get("pdd")).get("sum_price")));
        // Redraws the figures of whichever platform is already chosen, so a tap made before the
        // answer arrived still counts.
        showPlatform();
    }

    private void showPlatform() {
        tb_checked.setVisibility("taobao".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility("jd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility("pdd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        // Null before the first answer or when the answer lacks the platform.
        HashMap figures = (HashMap) platforms.get(platform);
        if (figures == null) {
            return;
        }
        // views and keys are parallel arrays; index 2 puts "yesterday_payment" into
        // yesterday_payment.
        TextView[] views = {today_payment, today_payment_share, yesterday_payment, yesterday_share,
                thismonth_settlement, last_month_payment, last_month_Settlement};
        String[] keys = {"today_payment", "today_payment_share", "yesterday_payment", "yesterday_share",
                "thismonth_settlement", "last_month_payment", "last_month_Settlement"};
        for (int i = 0; i < views.length; i++) {
            views[i].setText(String.valueOf(figures.get(keys[i])));
        }
    }

    @OnClick({R.id.tb_layout, R.id.jd_layout, R.id.pdd_layout})
    public void onTbJdPddClick(View view) {
        // Any id other than jd or pdd falls back to taobao.
        platform = view.getId() == R.id.jd_layout ? "jd" : view.getId() == R.id.pdd_layout ? "pdd" : "taobao";
        showPlatform();
    }

    @OnClick({R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7})
    public void onRemindClick(View view) {
        int[] ids = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};
        for (int i = 0; i < ids.length; i++) {
            // remind3 matches index 2 and shows "昨日付款的订单笔数".
            if (ids[i] == view.getId()) {
                new NoTransactionPwdDialog(this, R.style.common_dialog, REMINDS[i], "确定", (dialog, confirm) -> dialog.dismiss()).show();
            }
        }
    }

    @OnClick(R.id.tixianBtn)
    public void onTixianClick() {
        // The form class from withdrawForm() goes to the host screen, so subclasses change only
        // that method.
        startActivity(FragmentHostActivity.intent(this, withdrawForm()));
    }

    @OnClick(R.id.right_text_layout)
    public void onMingxiBtnClick() {
        startActivity(new Intent(this, ProfitRecordV3Activity.class));
    }

    @Override
    public void onClick(View v) {

    }
}
