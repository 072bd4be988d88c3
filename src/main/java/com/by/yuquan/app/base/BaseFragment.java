package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

/**
 * Base of the app's fragments: mView is the inflated layout, unbinder its ButterKnife binding,
 * released when the view goes; a fragment is alive while it is added to a live activity.
 */
public class BaseFragment extends Fragment implements Lifeful {
    protected View mView;
    protected Unbinder unbinder;

    public void setTitleName(String title) {
        if (mView == null) {
            return;
        }
        TextView titleView = mView.findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = mView.findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> getActivity().finish());
        }
    }

    @Override
    public boolean isAlive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing() && mView != null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        mView = null;
    }
}
