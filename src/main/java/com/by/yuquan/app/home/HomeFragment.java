/*
 * Fills the home tab with views built from the design's "home" page components. onCreateView only
 * inflates the layout and keeps it in mView. onViewCreated then hands the layout's group container
 * to AutoCreateView, marked as page 1 and tied to this fragment. It asks the host activity for the
 * components once, when the view is created.
 */
package com.by.yuquan.app.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.util.AutoCreateView;

/**
 * The home tab: the design's home components, one view each, in order.
 */
public class HomeFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        return mView;
    }

    /**
     * Runs after onCreateView has returned mView, so the group container already exists when it is
     * looked up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout group = view.findViewById(R.id.group);
        AutoCreateView creator = new AutoCreateView(getActivity(), group);
        creator.setFrompage(1);
        creator.setBaseFragment(this);
        // The cast of the host activity sits inside the try, so a ClassCastException from a host
        // other than MainTabAcitivity also lands in the catch and leaves the group empty.
        try {
            creator.createView(((MainTabAcitivity) getActivity()).getPageComponents("home"));
        } catch (RuntimeException e) {
            // a component with bad params ends the page there; the ones above it stay
            e.printStackTrace();
        }
    }
}
