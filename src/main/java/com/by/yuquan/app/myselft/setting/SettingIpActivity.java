/*
 * Lets the user choose the base address the app sends requests to. Three checkboxes work as
 * exclusive options: two fixed addresses and a custom one typed into serviceUrl; h5Url holds the
 * web page base. Checking a box sets service_utl and IPSTATE (1, 2 or 3) and unchecks the other
 * two. initView restores the saved choice from SharedPreferences. onSubmitClick writes the choice
 * into the Url singleton, saves it, and calls setAttributeValue so the values built from it are
 * refreshed.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

/**
 * 服务IP 切换页面
 */
public class SettingIpActivity extends BaseActivity {


    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
  @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
 @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    @BindView(R.id.h5Url)
    public EditText h5Url;

    /**
     * Starts from the Url singleton's current base address and is replaced whenever a checkbox
     * becomes checked.
     */
    private String service_utl = Url.getInstance().BASEURL;
    /**
     * 1, 2 and 3 are the values the three listeners set. 2 is also the default when nothing is
     * saved.
     */
    private  int IPSTATE =2;

    @Override
    public void onClick(View view) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("服务IP设置");
        // The listeners are attached before the saved state is restored below, so the setChecked
        // calls there fire them and set service_utl, IPSTATE and the custom layout's visibility.
        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    service_utl="http://prod.service.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE =1;
                    // Unchecking the other boxes fires their listeners with isChecked false, which
                    // do nothing, so the listeners do not trigger each other in a loop.
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }

            } });

        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    service_utl="http://staging.service.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE =2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }

            } });
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // Selecting the custom option refills the field with the last saved custom
                    // address, or with a fixed default if none was saved.
                    String ip_zdy_url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_zdy_url", "http://staging.service.example"));
                    serviceUrl.setText(ip_zdy_url);
                    service_utl=ip_zdy_url;
                    IPSTATE =3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);

                }

            } });
      String  ip_h5_url = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://staging.service.example/dist/#"));
        h5Url.setText(ip_h5_url);
       // The saved value was written as an int in onSubmitClick. A value other than 1, 2 or 3
       // leaves the boxes as the layout set them while IPSTATE keeps that value.
       IPSTATE = (int)SharedPreferencesUtils.get(this, "ip_state", 2);
       switch(IPSTATE){
           case 1:
               zhengshi.setChecked(true);
               ceshi.setChecked(false);
               zidingyi.setChecked(false);
           break;
           case 2:
               zhengshi.setChecked(false);
               ceshi.setChecked(true);
               zidingyi.setChecked(false);
           break;
           case 3:
               zhengshi.setChecked(false);
               ceshi.setChecked(false);
               zidingyi.setChecked(true);
           break;
           default:break;
        }
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Url.getInstance().BASEURL=service_utl;
        // Adding "" turns the Editable into a String.
        Url.getInstance().BASE_HTML_URL=h5Url.getText()+"";
        SharedPreferencesUtils.put(this, "ip_state", IPSTATE);
        SharedPreferencesUtils.put(this, "ip_h5_url", Url.getInstance().BASE_HTML_URL);
        // For the custom option, the typed text replaces service_utl, because service_utl only
        // holds the address loaded when the box was checked, not later edits.
        if(IPSTATE==3){
            Url.getInstance().BASEURL=serviceUrl.getText()+"";
            SharedPreferencesUtils.put(this, "ip_zdy_url", Url.getInstance().BASEURL);
        }
        //更新拼接好的字符串
        Url.getInstance().setAttributeValue();
        Toast.makeText(SettingIpActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
    }
}
