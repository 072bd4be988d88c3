/*
 * A LinearLayout section showing one balance from the user info, with two taps that open other
 * screens by route. When its window becomes visible it reloads the balance through LoginService
 * and posts the update through a Handler made in the constructor. A successful load also rewrites
 * the cached USERINFO preference.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

public class MySelftProfitViewV3Dnf extends LinearLayout {

    private Context mContxt;

    @BindView(R.id.tv_ljygsy)
    TextView tvLjygsy;
    private Handler handler;


    public MySelftProfitViewV3Dnf(Context context) {
        super(context);
        mContxt = context;
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.myselft_profit_layout_v3_dnf, this));
        // Handler() binds to the constructing thread's Looper, so the posted balance update runs
        // on that thread rather than in the network callback.
        handler = new Handler();
    }

    @OnClick({R.id.rl_lookDetails, R.id.tv_jump_cz})
    public void onViewClicked(View view) {
        // Both clicks hand ActivityManager.startActivity a map whose only entry is url; they
        // differ only in the route string.
        switch (view.getId()) {
            case R.id.rl_lookDetails:
                LinkedTreeMap cardListLink = new LinkedTreeMap();
                cardListLink.put("url", "/cardList");
                ActivityManager.getInstance().startActivity(getContext(), cardListLink);
                break;
            case R.id.tv_jump_cz:
                LinkedTreeMap buyCardLink = new LinkedTreeMap();
                buyCardLink.put("url", "/buyCard");
                ActivityManager.getInstance().startActivity(getContext(), buyCardLink);
                break;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 当V被显示时 visibility = 0  不被显示时为8
        Log.i("YYF", "=====YYF=======onWindowVisibilityChanged======");
        if (visibility == VISIBLE) {
            setProfit();
        }
    }

    public void setProfit() {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(mContxt, "USERINFO", ""));
        // An empty USERINFO string counts as no signed-in user: a fixed zero text is shown and no
        // request is made.
        if(TextUtils.isEmpty(userInfo)){
            tvLjygsy.setText("\uffe50.00");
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
                                    SharedPreferencesUtils.put(mContxt, "USERINFO", new Gson().toJson(data));
                                    // The balance comes from the credit5 key; if that key is
                                    // absent the text becomes null.
                                    tvLjygsy.setText(String.valueOf(data.get("credit5") ) );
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
