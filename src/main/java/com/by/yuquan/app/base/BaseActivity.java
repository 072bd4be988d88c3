package com.by.yuquan.app.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

/**
 * Base of the app's screens: the title bar of the layout (titleBar_title, and titleBar_back that
 * closes the screen), the ButterKnife binding that is released in onDestroy, and the life state
 * that late request callbacks check.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, Lifeful {
    protected Unbinder unbinder;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        wireBack();
    }

    /** The title bar's back closes the screen. */
    protected void wireBack() {
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void setTitleName(String title) {
        TextView titleView = findViewById(R.id.titleBar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public int getStateBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
