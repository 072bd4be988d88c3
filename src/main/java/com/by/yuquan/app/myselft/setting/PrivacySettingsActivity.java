/*
 * Shows two privacy switches and keeps them in step with the server. In onCreate it fetches the
 * current settings through MySelfService and checks each switch when the server flag is not "1". A
 * tap records the switch's new state in userIsTrue or orderIsTrue and sends that setting. If the
 * reply's code is not "0", it shows a toast and flips the switch back. Network callbacks post
 * their work through handler, so the UI updates run on the thread that created it.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

/**
 * 隐私设置页面
 */
public class PrivacySettingsActivity extends BaseActivity {
    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;

    /**
     * These mirror the switches' checked state, and the failure path negates them to restore the
     * previous position.
     */
    private boolean userIsTrue;
    private boolean orderIsTrue;
    /**
     * Created in initView on the UI thread. initView runs before dealData, so handler exists
     * before any callback can post to it.
     */
    private Handler handler;

    @Override
    public void onClick(View v) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        // Binding happens before dealData, so the switch fields are assigned before the fetch
        // callback sets their state.
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }

    private void dealData() {
        requestResult();
    }

    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (msg != null && msg.size() > 0) {

                                // If "data" is missing, data is null and the next line throws; the
                                // catch below absorbs that and leaves both switches as the layout
                                // set them.
                                HashMap data = (HashMap) msg.get("data");
                                // String.valueOf turns a missing key into "null". Since "null" is
                                // not "1", the switch ends up checked. For example, "1" gives
                                // unchecked and "0" gives checked.
                                String if_show_user = String.valueOf(data.get("if_show_user"));  //个人信隐藏 1到0   0到1
                                String if_show_order = String.valueOf(data.get("if_show_order"));  //订单隐藏

                                userIsTrue = !if_show_user.equals("1");
                                sbIosGrxxyc.setChecked(userIsTrue);
                                orderIsTrue = !if_show_order.equals("1");
                                sbIosDdyc.setChecked(orderIsTrue);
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

        }, this));
    }

    private void requestSetResult(final String type, boolean b) {
        MySelfService.getInstance(this).setPrivacySettings(type, b, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg != null && msg.size() > 0) {

                            // A missing code becomes "null". It fails the equality check below, so
                            // it counts as a failure just like a nonzero code.
                            String code = String.valueOf(msg.get("code"));
                            //状态码 "code": 0,
                            //成功   其他失败

                            if (TextUtils.isEmpty(code) || !"0".equals(code)) {
                                ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");

                                // Only "user" selects the personal switch, and every other type
                                // reverts the order switch. For example, if the user switched it
                                // on (userIsTrue true) and the reply code is 1, userIsTrue becomes
                                // false and the switch is unchecked again.
                                if (type.equals("user")) {
                                    userIsTrue = !userIsTrue;
                                    sbIosGrxxyc.setChecked(userIsTrue);
                                } else {
                                    orderIsTrue = !orderIsTrue;
                                    sbIosDdyc.setChecked(orderIsTrue);
                                }

                            }
                        }
                    }
                });

            }

            @Override
            public void fail(HashMap msg) {

            }

        }, this));
    }

    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.sb_ios_grxxyc:
                // The switch's state has already changed when the click arrives, so isChecked
                // reads the new state. Its negation is what gets sent: checked sends false,
                // unchecked sends true.
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user", !userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                requestSetResult("order", !orderIsTrue);
                break;
        }
    }
}
