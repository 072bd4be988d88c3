/*
 * Shows the signed-in user's earnings figures and order counts as a LinearLayout section, and
 * opens the login or earnings-detail screen on tap. Each time the window becomes visible it asks
 * LoginService for user info and MySelfService for orders. Both answer through callbacks that post
 * their UI updates to a Handler built in the constructor. The stored USERINFO preference decides
 * whether a user counts as signed in, and a successful user-info load writes fresh data back into
 * it.
 */
package com.by.yuquan.app.component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.myselft.profit.MyProfitV3Activity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class MySelftProfitViewV3 extends LinearLayout {

    private Context mContxt;

    @BindView(R.id.lookDetails)
    LinearLayout lookDetails;
    @BindView(R.id.tv_ljygsy)
    TextView tvLjygsy;
    @BindView(R.id.one_txt)
    TextView one_txt;
    @BindView(R.id.one_numer)
    TextView one_numer;
    @BindView(R.id.two_txt)
    TextView two_txt;
    @BindView(R.id.two_numer)
    TextView two_numer;
    @BindView(R.id.three_txt)
    TextView three_txt;
    @BindView(R.id.three_numer)
    TextView three_numer;

    @BindView(R.id.order_content_layout)
    LinearLayout order_content_layout;
    @BindView(R.id.benyue_order_num)
    TextView benyue_order_num;
    @BindView(R.id.all_order_num)
    TextView all_order_num;
    /**
     * Created in initView on the constructing thread, so Handler() binds to that thread's Looper;
     * network callbacks post through it so the views are touched on that thread.
     */
    private Handler handler;


    public MySelftProfitViewV3(Context context) {
        super(context);
        mContxt = context;
        // Inflates the layout into this view and attaches it, then ButterKnife fills the @BindView
        // fields and click handlers through MySelftProfitViewV3_ViewBinding.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.myselft_profit_layout_v3, this));
        initView();
    }

    private void initView() {
        handler = new Handler();
    }

    @OnClick(R.id.lookDetails)
    public void onViewClicked() {
        // The tap continues only when ClickUtils.isFastClick() returns true; otherwise it is
        // ignored.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        String userInfo = String.valueOf(SharedPreferencesUtils.get(mContxt, "USERINFO", ""));
        // An empty USERINFO string means no cached user, so the tap goes to login instead of the
        // earnings detail.
        if(TextUtils.isEmpty(userInfo)){
            Intent intent = new Intent(mContxt, LoginSelectActivity.class);
            mContxt.startActivity(intent);
        }else{
            Intent intent = new Intent(getContext(), MyProfitV3Activity.class);
            mContxt.startActivity(intent);
        }
    }

    @OnClick(R.id.helf_layout)
    public void onHelfLayoutClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Shows a one-button explanation of the total figure; the listener dismisses the dialog
        // whatever the confirm flag is.
        NoTransactionPwdDialog noTransationPwdDialog = new NoTransactionPwdDialog(getContext(), R.style.common_dialog, "在平台累计赚取的佣金金额", "确定", new NoTransactionPwdDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
        noTransationPwdDialog.show();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 当V被显示时 visibility = 0  不被显示时为8
        Log.i("YYF", "=====YYF=======onWindowVisibilityChanged======");
        // Both loads repeat on every change to visible, and nothing here caches or cancels earlier
        // requests.
        if (visibility == VISIBLE) {
            setProfit();
            getOrders();
        }
    }

    /**
     * Values are read inside the posted runnable; a missing key shows the literal text null,
     * because String.valueOf turns a null value into "null".
     */
    private void setOrderData(HashMap data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String benyue = String.valueOf(data.get("monthtotal"));
                String all = String.valueOf(data.get("total"));

                all_order_num.setText(all);
                benyue_order_num.setText(benyue);
                order_content_layout.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Posted rather than set directly because it is called from network callbacks.
     */
    private void hideOrderLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                order_content_layout.setVisibility(GONE);
            }
        });
    }

    /**
     * Three cases: no USER_CONFIG, or IS_ORDER equal to "0", hides the order block; no TOKEN shows
     * zeros; otherwise the block is shown at once and filled or hidden when the request answers.
     * These synchronous branches set views directly, so the method must run on the view's thread,
     * as it does from onWindowVisibilityChanged.
     */
    private void getOrders() {
        if (AppApplication.USER_CONFIG != null) {
            String isOrder = String.valueOf(AppApplication.USER_CONFIG.get("IS_ORDER"));
            if ("0".equals(isOrder)) {
                order_content_layout.setVisibility(GONE);
            } else {
                order_content_layout.setVisibility(VISIBLE);
                String userInfo = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
                if (TextUtils.isEmpty(userInfo)) {
                    all_order_num.setText("0");
                    benyue_order_num.setText("0");
                    return;
                }
                MySelfService.getInstance(getContext()).getOrders(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap data) {
                        // Only a response whose code reads "0" and that carries a data map fills
                        // the counts; any other answer, like fail, hides the block.
                        if (data != null && "0".equals(String.valueOf(data.get("code")))) {
                            HashMap dataMap = (HashMap) data.get("data");
                            if (dataMap != null) {
                                setOrderData(dataMap);
                            } else {
                                hideOrderLayout();
                            }
                        } else {
                            hideOrderLayout();
                        }
                    }

                    @Override
                    public void fail(HashMap data) {
                        hideOrderLayout();
                    }
                });
            }
        } else {
            order_content_layout.setVisibility(GONE);
        }
    }

    /**
     * Without cached USERINFO all four amounts reset to 0.00 and no request is made.
     */
    public void setProfit() {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(mContxt, "USERINFO", ""));
        if(TextUtils.isEmpty(userInfo)){
            tvLjygsy.setText("0.00");
            one_numer.setText("0.00");
            two_numer.setText("0.00");
            three_numer.setText("0.00");
        }else {
            LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap data = (HashMap) msg.get("data");
                                if (data != null) {
                                    // Rewrites the cached USERINFO with the fresh data as JSON,
                                    // which keeps the signed-in checks here and in onViewClicked
                                    // passing next time.
                                    SharedPreferencesUtils.put(mContxt, "USERINFO", new Gson().toJson(data));
                                    tvLjygsy.setText(String.valueOf(data.get("sum_payment") ) );
                                    one_numer.setText(String.valueOf(data.get("today_payment_share")));
                                    two_numer.setText(String.valueOf(data.get("thismonth_payment")));
                                    three_numer.setText(String.valueOf(data.get("last_month_Settlement")));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void fail(HashMap msg) {

                }
            });
        }
    }
}
