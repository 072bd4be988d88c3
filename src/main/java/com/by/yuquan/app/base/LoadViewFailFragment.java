/*
 * The layout starts out GONE. The owning page shows it through setVisibility once loading fails.
 * The reload button passes its click to the listener set by setOnReloadLister.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;

/**
 * What a page shows when it could not load: a notice and a button to load it again.
 */
public class LoadViewFailFragment extends BaseFragment {
    private View.OnClickListener reload;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_load_fail, container, false);
        // The listener is looked up at click time. So it may be set before or after the view
        // exists. With no listener set, a click does nothing.
        mView.findViewById(R.id.reload).setOnClickListener(v -> {
            if (reload != null) {
                reload.onClick(v);
            }
        });
        // The view stays hidden until a caller passes VISIBLE to setVisibility.
        mView.setVisibility(View.GONE);
        return mView;
    }

    public void setOnReloadLister(View.OnClickListener listener) {
        reload = listener;
    }

    public void setVisibility(int visibility) {
        // Before the view exists or after it is destroyed, the call is ignored.
        if (getView() != null) {
            getView().setVisibility(visibility);
        }
    }
}
