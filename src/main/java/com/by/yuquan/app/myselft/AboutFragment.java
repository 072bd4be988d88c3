/*
 * Shows the About screen: the app version, the update status and links to three agreement pages.
 * onCreateView inflates and binds the view, fills the version row, builds the handler, then starts
 * an update check that reports back through that handler. Result code 0 sets the status text to
 * the new-version label and code 201 sets the no-update label. The update button compares the
 * status text with the new-version label, so it only acts after the check has returned code 0. The
 * three agreement buttons open the same activity and differ only in the "type" extra they send.
 */
package com.by.yuquan.app.myselft;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    public TextView version;
    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;
    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;
    /**
     * Built in initHander and passed to the update check in onCreateView; it updates
     * isupdate_app_txt from the check's result codes.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.aboutfragment_layout,null);
        unbinder= ButterKnife.bind(this, mView);
        initView();
        // initHander declares a checked exception, so the call must be caught; a failure is
        // printed and creation goes on.
        try {
            initHander();
        }catch (Exception e){
            e.printStackTrace();
        }
        // This comes after initHander, so the check gets the handler that was just built.
        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);
        return mView;
    }

    private void initHander() throws Exception{
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // Any other code leaves the status text unchanged.
                    switch (msg.what){
                        case 201:
                            isupdate_app_txt.setText("暂无更新");
                            break;
                        case 0:
                            isupdate_app_txt.setText("发现新版本");
                            break;
                    }
                }catch (Exception e){

                }
                return false;
            }
        });
    }
    private void initView() {
        setTitleName("关于我们");

        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(view -> {
            // Html.fromHtml turns the <br/> into a line break, and String.valueOf turns the result
            // into plain text, so the dialog shows the app version and the interface version on
            // two lines; the close listener does nothing.
            CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, String.valueOf(Html.fromHtml("App版本："+AppUtils.getVerName(getContext())+"<br/>接口版本："+AppUtils.getAppVersion())), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                }
            }).setTitle("");
            dialog.isShowCancel(View.GONE);
            dialog.show();
        });
    }

    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {
        if (!ClickUtils.isFastClick())
            return;
        // AboutAgreementActivity gets type "3" here, userxieyi sends "2" and yinsizhengce sends
        // "1"; this string is the only thing that tells the three pages apart.
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    @OnClick(R.id.userxieyi)
    public void userxieyi() {
        if (!ClickUtils.isFastClick())
            return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {
        if (!ClickUtils.isFastClick())
            return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @OnClick(R.id.updateApp)
    public void updateApp(){
        if (!ClickUtils.isFastClick())
            return;
        // The check passes only when the text is exactly the label set for code 0; while the check
        // is pending, or after code 201, a tap does nothing.
        if ("发现新版本".equals(String.valueOf(isupdate_app_txt.getText()))){
            // This call passes true and no handler, so its result never reaches this fragment's
            // status text.
            UpdateAppUtil.getInstance(getContext()).updateApp(true,null);
        }
    }
}
