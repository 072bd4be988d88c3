/*
 * Builds the "my" tab from the host activity's "my" page components through AutoCreateView, marked
 * as page 2. It gets the group container and the background image view. The page is cleared and
 * built again whenever it becomes visible: on resume while not hidden, and when it is shown again.
 * When it is hidden, it takes the floating button, tagged "mmovemenu", out of the activity's
 * content frame. That button lives outside this fragment's views.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * The "my" tab built from the design's my components (header, earnings, menu, floating button),
 * built again each time it shows so that it follows the session.
 */
public class MyselftFragment1 extends BaseFragment {
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsvScrollview;
    @BindView(R.id.group)
    LinearLayout group;
    @BindView(R.id.iv_img_bg)
    ImageView ivImgBg;
    @BindView(R.id.iv_have_message)
    ImageView ivHaveMessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myselftfragment1_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment also gets onResume with its activity, so building is skipped then.
        // onHiddenChanged builds it when it is shown.
        if (!isHidden()) {
            build();
        }
    }

    /**
     * Shown, the page is built afresh; hidden, its floating button leaves the screen with it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            build();
        } else {
            // Clearing group would not reach the floating button, because it sits in the
            // activity's content frame. It is found there by its tag and removed.
            ViewGroup content = getActivity().findViewById(android.R.id.content);
            View floating = content.findViewWithTag("mmovemenu");
            if (floating != null) {
                content.removeView(floating);
            }
        }
    }

    private void build() {
        // Each build first empties the container. Without this, every resume or show would add a
        // second copy of the components below the first.
        group.removeAllViews();
        AutoCreateView creator = new AutoCreateView(getActivity(), group, ivImgBg);
        creator.setFrompage(2);
        creator.setBaseFragment(this);
        // The cast of the host activity is also inside the try. A ClassCastException from another
        // host is caught like a bad component.
        try {
            creator.createView(((MainTabAcitivity) getActivity()).getPageComponents("my"));
        } catch (RuntimeException e) {
            // a component with bad params ends the page there; the ones above it stay
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_myselft_setting, R.id.rl_myselft_message})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_myselft_setting) {
            // Signed in means a non-empty USERINFO string, the same test MyselftFragment uses.
            boolean loggedIn = !TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", "")));
            startActivity(new Intent(getContext(), loggedIn ? MySettingMainActivity.class : LoginSelectActivity.class));
        }
    }
}
