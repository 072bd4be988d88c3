/*
 * Links a SettingIpActivity to its three checkboxes, its custom-address layout and its two text
 * fields, each found by id and type-checked. Taps on the submit view go, debounced, to
 * onSubmitClick. unbind nulls the fields and the listener once, and a repeat call throws.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SettingIpActivity_ViewBinding implements Unbinder {
    private SettingIpActivity target;

    /**
     * Only the submit view is kept, since it is the only one here that gets a listener to detach
     * later.
     */
    private View submitView;

    @UiThread
    public SettingIpActivity_ViewBinding(SettingIpActivity target) {
        // Uses the decor view as the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingIpActivity_ViewBinding(final SettingIpActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the given class.
        target.zhengshi = Utils.findRequiredViewAsType(source, R.id.zhengshi, "field 'zhengshi'", CheckBox.class);
        target.ceshi = Utils.findRequiredViewAsType(source, R.id.ceshi, "field 'ceshi'", CheckBox.class);
        target.zidingyi = Utils.findRequiredViewAsType(source, R.id.zidingyi, "field 'zidingyi'", CheckBox.class);
        target.zidingyi_layout = Utils.findRequiredViewAsType(source, R.id.zidingyi_layout, "field 'zidingyi_layout'", LinearLayout.class);
        target.h5Url = Utils.findRequiredViewAsType(source, R.id.h5Url, "field 'h5Url'", EditText.class);
        target.serviceUrl = Utils.findRequiredViewAsType(source, R.id.serviceUrl, "field 'serviceUrl'", EditText.class);
        submitView = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
        // Debouncing drops rapid repeat taps, so they do not reach onSubmitClick more than once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingIpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before clearing, so a second unbind throws instead of acting on cleared state.
        this.target = null;

        target.zhengshi = null;
        target.ceshi = null;
        target.zidingyi = null;
        target.zidingyi_layout = null;
        target.h5Url = null;
        target.serviceUrl = null;

        // The listener captures target, so removing it lets the activity be released after
        // unbinding.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
