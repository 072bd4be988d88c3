/*
 * Shows a menu of order categories built from a list of maps passed into the constructor. After
 * the view is bound, initView walks that list. For each entry whose type is amoy, bbc or oto, it
 * shows the matching row, sets the row's label and stores the entry's url as the row's tag. A tap
 * on a row reads that tag back: the amoy row opens MyOrderMainActivity flagged with notmenu, and
 * the other rows open AutoWebViewActivity1 with the tag as the url extra.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单Menu
 */
public class MyOrderMenuFragment extends BaseFragment {
    @BindView(R.id.taoke_layout)
    public RelativeLayout taoke_layout;

    @BindView(R.id.shangcheng_layout)
    public RelativeLayout shangcheng_layout;

    @BindView(R.id.oto_layout)
    public RelativeLayout oto_layout;

    @BindView(R.id.xingyongka_layout)
    public RelativeLayout xingyongka_layout;

    @BindView(R.id.otoName)
    public TextView otoName;
    @BindView(R.id.shangchengName)
    public TextView shangchengName;
    @BindView(R.id.taokeName)
    public TextView taokeName;

    /**
     * Raw list whose items are cast to HashMap in initView and read by the keys type, url and
     * text. It stays empty when the no-argument constructor is used, as it is when the framework
     * recreates the fragment, and then initView changes no row.
     */
    private ArrayList menuList=new ArrayList();

    public MyOrderMenuFragment() {
    }
    @SuppressLint({"ValidFragment", "ValidFragment"})
    public MyOrderMenuFragment(ArrayList menuList) {
        this.menuList=menuList;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView and unbinder are fields inherited from BaseFragment; binding here fills the
        // @BindView fields before onViewCreated runs initView.
        mView = inflater.inflate(R.layout.myordermenufragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setTitleName("订单类型");

        for (int i=0;i<menuList.size();i++){
            // String.valueOf turns a missing key into the text "null", so an entry without a url
            // gets the tag "null". If two entries share a type, the later one overwrites that
            // row's tag and label, and entries of any other type are skipped.
            String type=String.valueOf(((HashMap)menuList.get(i)).get("type"));
            String url=String.valueOf(((HashMap)menuList.get(i)).get("url"));
            String text=String.valueOf(((HashMap)menuList.get(i)).get("text"));
            if("amoy".equals(type)){
                taoke_layout.setVisibility(View.VISIBLE);
                taoke_layout.setTag(url);
                taokeName.setText(text);
            }else if("bbc".equals(type)){//商城BBC订单
                shangcheng_layout.setVisibility(View.VISIBLE);
                shangcheng_layout.setTag(url);
                shangchengName.setText(text);
            }else if("oto".equals(type)){
                oto_layout.setVisibility(View.VISIBLE);
                oto_layout.setTag(url);
                otoName.setText(text);
            }
        }
    }


    @OnClick({R.id.taoke_layout, R.id.shangcheng_layout, R.id.oto_layout, R.id.xingyongka_layout})
    public void onItemClickLister(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Only this row opens a native screen; the notmenu extra is the one value it passes,
            // and the row's tag is not read.
            case R.id.taoke_layout://跳转到订单页
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), MyOrderMainActivity.class);
                    intent.putExtra("notmenu",true);
                }
                break;
            case R.id.shangcheng_layout://商城BBC
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url",String.valueOf(shangcheng_layout.getTag()));
                }
                break;
            case R.id.oto_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url",String.valueOf(oto_layout.getTag()));
                }
                break;
            case R.id.xingyongka_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url",String.valueOf(xingyongka_layout.getTag()));
                }
                break;
            default:
                break;
        }
        // If ClickUtils.isFastClick returned false, the intent has no target class; any exception
        // thrown by startActivity, including for such an intent, is swallowed here and the tap
        // does nothing.
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
        }
    }
}
