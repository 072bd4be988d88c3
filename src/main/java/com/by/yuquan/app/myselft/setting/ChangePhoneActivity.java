package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.CountDownTime;

public class ChangePhoneActivity extends BaseActivity  {
    @BindView(R.id.userOldPhone)
    public EditText userOldPhone;

    @BindView(R.id.userYZM)
    public EditText userYZM;//新的验证码

    @BindView(R.id.userNewPhone)
    public EditText userNewPhone;// 新的手机号码

    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;

    private Handler handler;
    private CountDownTime countdowntime = new CountDownTime();
    private void initHandler() throws Exception{
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        getYzmBtn.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        getYzmBtn.setText("获取验证码");
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changephoneactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View v) {
        countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
            }
        });
    }

    private void initView(){
        setTitleName("修改手机号");


        try {
            initHandler();
        }catch (Exception e){

        }

    }
    @OnClick(R.id.submit)
    public void submit(){

    }
    @Override
    public void onClick(View v) {

    }

}
