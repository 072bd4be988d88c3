/*
 * Shows the user who owns an invite code, then, on confirm, either logs in with phone and SMS code
 * or binds that phone to an existing token. Every input arrives as an Intent extra read once in
 * dealData, and the isBind extra decides which of the two requests the confirm button sends.
 * Network answers are posted through one Handler made on the main thread, so view updates and
 * preference writes happen there. Both routes store the same five preference keys and push tags,
 * open the first tab screen and finish; only the login route also posts invitation data.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class MyInviterDetailActivity extends BaseActivity{

    @BindView(R.id.riv_img)
    RoundImageView rivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl_go_next)
    RelativeLayout rlGoNext;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    /**
     * Copied from the Intent in dealData; a missing extra stays null and is passed to the requests
     * as it is.
     */
    private String invite_code,mobile,sms_code,countryCode;
    private Handler handler;
    /**
     * From the isBind extra, false when absent; true sends the confirm button to requestBind
     * instead of requestMobileLogin.
     */
    private boolean isBind;
    /**
     * Optional token extra; when empty or absent, requestBind falls back to the stored TOKEN
     * preference.
     */
    private String WxIntoToken;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inviter_detail);
        unbinder= ButterKnife.bind(this);
        // dealData needs the bound views, because the inviter answer it requests writes into them.
        dealData();
    }

    private void dealData() {
        // Must exist before requestInviterData, since that request's answer is posted to this
        // handler.
        handler=new Handler();

        mobile=getIntent().getStringExtra("mobile");
        sms_code=getIntent().getStringExtra("sms_code");
        invite_code=getIntent().getStringExtra("invite_code");
        countryCode=getIntent().getStringExtra("countryCode");
        isBind=getIntent().getBooleanExtra("isBind",false);
        WxIntoToken=getIntent().getStringExtra("WxIntoToken");
        requestInviterData();
    }

    private void requestInviterData(){
        // Looks up the inviter by invite_code; only a non-empty data map changes the views, and a
        // failure leaves the layout as it was.
        LoginService.getInstance(this).getInviteInfo(invite_code, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A data value that is not a HashMap throws ClassCastException here,
                            // which the catch below only logs.
                            HashMap hashMap = (HashMap) msg.get("data");
                            if(hashMap != null && hashMap.size()>0){
                                // String.valueOf turns a missing key into the text "null", which
                                // the name view then shows as is.
                                String nickName = String.valueOf(hashMap.get("nickname"));
                                String avatar = String.valueOf(hashMap.get("avatar"));

                                tvName.setText(nickName);
                                tvDes.setText("邀请您加入" + AppUtils.getAppName(MyInviterDetailActivity.this));

                                // RESOURCE keeps only the decoded, resized image on disk, and
                                // memory caching stays on.
                                RequestOptions options= RequestOptions
                                        .diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                                        .skipMemoryCache(false);
                                // The avatar is never null after String.valueOf, so a missing one
                                // reaches Glide as text and any failed load shows the logo through
                                // error(); the image is sized to 200x200 with a fifth-size
                                // thumbnail shown first.
                                Glide.with(MyInviterDetailActivity.this)
                                        .load(avatar)
                                        .apply(options)
                                        .fallback(R.mipmap.logo)
                                        .error(R.mipmap.logo)
                                        .override(200,200)
                                        .thumbnail(0.2f)
                                        .into(rivImg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void fail(HashMap hashMap) {

            }
        },this));

    }

    /**
     * Clicks on this screen go through onViewClicked; this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * The extras are checked again before sending: a number rejected by PhoneUtil.isMobileNO or an
     * empty SMS code shows a toast and sends no request.
     */
    private void requestMobileLogin() {

        if (!PhoneUtil.isMobileNO(mobile)) {
            Toast.makeText(MyInviterDetailActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(sms_code)) {
            Toast.makeText(MyInviterDetailActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }

        LoginService.getInstance(this).myMobileLogin(mobile, sms_code, invite_code, countryCode, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {

                // Only a code that prints as "0" goes on; any other code, like the fail callback,
                // leaves the screen open and unchanged.
                if("0".equals(String.valueOf(msg.get("code")))){

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If data is missing, USERINFO is saved as the JSON text null, the
                                // next get throws, the catch logs it and the screen stays open.
                                HashMap data = (HashMap) msg.get("data");

                                // The whole data map is stored as JSON, then four fields one by
                                // one; a missing field is stored as the text "null".
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERINFO", new Gson().toJson(data));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "TOKEN", String.valueOf(data.get("token")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERID", String.valueOf(data.get("uid")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "MOBILE", String.valueOf(data.get("mobile")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "REFERRER", String.valueOf(data.get("referrer")));


                                // A non-null map from isOneTab opens that configured screen
                                // through ActivityManager; otherwise the main tab activity opens.
                                LinkedTreeMap oneTabInfo = BottonTabUtils.isOneTab();
                                if(oneTabInfo != null){
                                    ActivityManager.getInstance().startActivity(MyInviterDetailActivity.this,oneTabInfo);
                                }else{
                                    Intent intent=new Intent(MyInviterDetailActivity.this,MainTabAcitivity.class);
                                    startActivity(intent);
                                }

                                // A push_tags value that is not a list throws on the cast, and the
                                // empty catch skips tag setup without stopping the login.
                                try{
                                    ArrayList tags= (ArrayList) data.get("push_tags");
                                    JpushLoginUtils.getInstance(MyInviterDetailActivity.this).setJpushTags(tags);
                                } catch (Exception e) {
                                }

                                // Sent after navigation with both outcomes ignored; finish() below
                                // does not wait for it.
                                MySelfService.getInstance(MyInviterDetailActivity.this).postInvitationData(new OnLoadListener<HashMap>() {
                                    @Override
                                    public void success(HashMap msg) {
                                    }

                                    @Override
                                    public void fail(HashMap msg) {
                                    }
                                });
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }

            @Override
            public void fail(HashMap hashMap) {

            }
        },this));

    }

    /**
     * tv_return only closes the screen; rl_go_next picks the request from isBind.
     */
    @OnClick({R.id.tv_return, R.id.rl_go_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return:
                finish();
                break;
            case R.id.rl_go_next:
                if(isBind){
                    requestBind(mobile,sms_code,invite_code);
                }else{
                    requestMobileLogin();
                }
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names and receive those fields from
     * onViewClicked; countryCode is read from the field directly.
     */
    public void requestBind(final String mobile,String sms_code, String invite_code) {

        // A user with neither a WxIntoToken extra nor a stored TOKEN sends "" as the token, the
        // default of the preference lookup.
        String wxToken="";
        if(!TextUtils.isEmpty(WxIntoToken)){
            wxToken=WxIntoToken;
        }else{
            wxToken = String.valueOf(SharedPreferencesUtils.get(MyInviterDetailActivity.this, "TOKEN", ""));
        }
        LoginService.getInstance(this).myBindMobile(wxToken, mobile, sms_code, invite_code,countryCode, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {

                // Same rule as the login route: only a code printing as "0" stores data and leaves
                // the screen.
                if("0".equals(String.valueOf(msg.get("code")))){

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A missing data map throws on the first get after USERINFO is
                                // saved, so the catch logs it and the screen stays open.
                                HashMap data = (HashMap) msg.get("data");

                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERINFO", new Gson().toJson(data));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "TOKEN", String.valueOf(data.get("token")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "USERID", String.valueOf(data.get("uid")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "MOBILE", String.valueOf(data.get("mobile")));
                                SharedPreferencesUtils.put(MyInviterDetailActivity.this, "REFERRER", String.valueOf(data.get("referrer")));


                                try{
                                    ArrayList tags= (ArrayList) data.get("push_tags");
                                    JpushLoginUtils.getInstance(MyInviterDetailActivity.this).setJpushTags(tags);
                                } catch (Exception e) {
                                }

                                // This screen finishes after either route, leaving the back stack.
                                LinkedTreeMap oneTabInfo = BottonTabUtils.isOneTab();
                                if(oneTabInfo != null){
                                    ActivityManager.getInstance().startActivity(MyInviterDetailActivity.this,oneTabInfo);
                                }else{
                                    Intent intent=new Intent(MyInviterDetailActivity.this,MainTabAcitivity.class);
                                    startActivity(intent);
                                }
                                finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }

            // A failed bind leaves the screen as it is, so the user can tap again.
            @Override
            public void fail(HashMap hashMap) {

            }
        },this));
    }

}
