/*
 * Hosts a three-page login flow in one container: page 1 is the login form, page 2 is reached from
 * its register link and page 3 is the forgot-password page. Fragments change the page by calling
 * switchFramelayout on this activity, which swaps the container and updates the title bar. A
 * banner above the container is filled once from myLoginAdListDnf, posted through a main-thread
 * Handler. The title bar back button returns to page 1, and system back leaves the activity only
 * while page 1 is shown.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.List;

public class MyLoginDnfActivity extends BaseActivity {

    @BindView(R.id.titleBar_back)
    LinearLayout titleBar_back;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.titleBar_title)
    TextView titleBar_title;
    @BindView(R.id.bv_bannerview)
    BannerView bvBannerview;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private Handler handler;
    /**
     * Pages 1 and 2 reuse these same instances on every switch; page 3 gets a new fragment each
     * time.
     */
    private MyLoginDnfFragment1 myLoginDnfFragment1;
    private MyLoginDnfFragment2 myLoginDnfFragment2;
    private FragmentManager fm;
    public int page=1;//1：页面一；2: 页面二；3：忘记密码
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_dnf);
        unbinder= ButterKnife.bind(this);
        // preData runs first so fm and the fragments exist before the back listener from initView
        // can call switchFramelayout.
        preData();
        initView();
        dealData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void preData() {
        fm=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fm.beginTransaction();
        myLoginDnfFragment1 =new MyLoginDnfFragment1();
        myLoginDnfFragment2=new MyLoginDnfFragment2();

        // Shows page 1 at start, matching the initial page value of 1.
        fragmentTransaction.replace(R.id.fl_content, myLoginDnfFragment1);
        fragmentTransaction.commit();
    }

    private void initView() {
        // Hidden on page 1, where there is no earlier page to return to.
        titleBar_back.setVisibility(View.GONE);
        titleBar_back.setOnClickListener(view -> {
            page=1;
            switchFramelayout(1);
        });
    }

    private void dealData() {
        handler=new Handler();
        requestAdBanner();
    }

    private void requestAdBanner() {
        LoginService.getInstance(this).myLoginAdListDnf(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            // A missing or wrongly typed data value lands in the empty catch, so
                            // the banner stays unfilled and nothing else changes.
                            List<HashMap>  hashMaps = (List<HashMap>) success.get("data");
                            BannerModel bannerModel = new BannerModel(hashMaps);
                            bvBannerview.setFromPage(0);
                            bvBannerview.updateView(bannerModel);
                            bvBannerview.startBanner();
                        }catch (Exception e){

                        }

                    }
                });
            }
            @Override
            public void fail(HashMap fail) {
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each call commits a new replace transaction and sets the back button and title; any page
     * other than 1 or 2, for example 3, shows a fresh forgot-password fragment.
     */
    public void switchFramelayout(int page){
        this.page=page;
        FragmentTransaction fragmentTransaction=fm.beginTransaction();

        if(page==1){
            fragmentTransaction.replace(R.id.fl_content,myLoginDnfFragment1);
            titleBar_back.setVisibility(View.GONE);
            titleBar_title.setText("");
        }else if(page==2){
            fragmentTransaction.replace(R.id.fl_content,myLoginDnfFragment2);
            titleBar_back.setVisibility(View.VISIBLE);
            titleBar_title.setText("");
        }else{
            fragmentTransaction.replace(R.id.fl_content,new MyLoginDnfFragment3());
            titleBar_back.setVisibility(View.VISIBLE);
            titleBar_title.setText("忘记密码");
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // On pages 2 and 3 system back does nothing; the user goes back through the title bar
        // button, which calls switchFramelayout(1).
        if(page==1){
            super.onBackPressed();
        }else{

        }
    }
}
