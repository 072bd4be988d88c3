/*
 * Shows the customer service contact: the service hours and a WeChat id fetched through
 * MySelfService, plus buttons that copy the id and open WeChat. onCreateView only inflates and
 * binds. onViewCreated then builds the handler, sets the title and requests the data, in that
 * order because the request's success callback posts to the handler. On success the response's
 * "data" map travels as message 0, and the handler writes the hours and the id into their text
 * views. copyAndGoWx copies whatever service_weixin currently shows, so before the data arrives it
 * copies the layout's own text. The banner rlPartA is hidden by its close icon and also after the
 * add button runs.
 */
package com.by.yuquan.app.myselft;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {

    @BindView(R.id.service_time)
    public TextView service_time;
    @BindView(R.id.service_weixin)
    public TextView service_weixin;
    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;
    /**
     * Created in initHandler on the main thread; it receives message 0 from initData's success
     * callback.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.customerservicefragment_layout,null);
        unbinder= ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before initData, because the success callback sends its message
        // through it.
        initHandler();
        initView();
        initData();
    }

    private void initView(){
        setTitleName("联系客服");
    }
    @OnClick(R.id.fuzhi)
    public void fuzhi(){
        if (!ClickUtils.isFastClick())
            return;
        copyAndGoWx();
    }

    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        // This has no fast-click guard; hiding a view that is already GONE changes nothing.
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick())
            return;
        // The banner is hidden after the copy and launch attempt, even if WeChat could not be
        // started.
        copyAndGoWx();
        rlPartA.setVisibility(View.GONE);
    }
    // copies the service WeChat id to the clipboard and opens WeChat
    private void copyAndGoWx(){
        // getActivity() is used here, so this only works while the fragment is attached.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", service_weixin.getText().toString());
        cm.setPrimaryClip(mClipData);
        Intent intent = new Intent();
        // An explicit component aims the intent at WeChat's launcher activity instead of letting
        // the system choose.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK starts WeChat in its own task, apart from this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        // If WeChat is not installed, the exception is printed and nothing else happens; the id
        // stays on the clipboard.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    private void initHandler(){
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        HashMap map=(HashMap)msg.obj;
                        // String.valueOf turns a missing key into the text "null"; for example,
                        // openday "Mon-Fri" and opentime "9:00-18:00" give "服务时间：Mon-Fri
                        // 9:00-18:00".
                        String openDay=String.valueOf(map.get("openday"));
                        String opentime=String.valueOf(map.get("opentime"));
                        String wechat=String.valueOf(map.get("wechat"));
                        service_time.setText("服务时间："+openDay+" "+opentime);
                        service_weixin.setText(wechat);
                        break;
                }
                return false;
            }
        });
    }
    private void initData() {
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                // Only a non-null "data" entry is forwarded; when it is null, or on failure, the
                // layout's default text stays.
                if (data.get("data") != null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = data.get("data");
                    // Sending through the handler applies the text updates on the thread the
                    // handler was created on, the main thread.
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(HashMap data) {
            }
        }, this));
    }
}
