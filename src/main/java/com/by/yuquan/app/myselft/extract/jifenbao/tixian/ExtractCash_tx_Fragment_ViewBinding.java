/*
 * Binds an ExtractCash_tx_Fragment to its inflated layout. The constructor finds each required
 * view under the given source root and casts it into the fragment's fields. For six views it also
 * installs a debouncing click listener that forwards to a fragment method. Those six clickable
 * views are kept in local fields so that unbind can later detach their listeners. The constructor
 * must run before the fragment uses its bound fields, and unbind works only once: a second call
 * throws.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ExtractCash_tx_Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ExtractCash_tx_Fragment target;

    /**
     * Each of the six View fields here holds one clickable view found in the constructor, kept so
     * unbind can clear its listener. show_guize_layout and tiquAll_layout have no fragment field,
     * so these fields are their only stored references.
     */
    private View view7f0906ca;

    private View view7f090a2e;

    private View view7f090ae9;

    private View view7f0908c7;

    private View view7f09084e;

    private View view7f0908b7;

    @UiThread
    public ExtractCash_tx_Fragment_ViewBinding(final ExtractCash_tx_Fragment target, View source) {
        this.target = target;

        View view;
        // A view that has both a field and a click method is found once as a plain View and then
        // cast, so the fragment field and the local field hold the same instance.
        view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'right_text_layout'");
        target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
        view7f0906ca = view;
        // DebouncingOnClickListener keeps rapid repeated taps from calling right_text_layout again
        // before the first click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right_text_layout();
            }
        });
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        target.ketixian = Utils.findRequiredViewAsType(source, R.id.ketixian, "field 'ketixian'", TextView.class);
        target.tixian_guize = Utils.findRequiredViewAsType(source, R.id.tixian_guize, "field 'tixian_guize'", TextView.class);
        target.cash_number = Utils.findRequiredViewAsType(source, R.id.cash_number, "field 'cash_number'", EditText.class);
        target.zhifubao_num_txt = Utils.findRequiredViewAsType(source, R.id.zhifubao_num_txt, "field 'zhifubao_num_txt'", TextView.class);
        target.zhifubao_layout = Utils.findRequiredViewAsType(source, R.id.zhifubao_layout, "field 'zhifubao_layout'", RelativeLayout.class);
        target.weixin_layout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixin_layout'", RelativeLayout.class);
        // The two account views follow the same pattern as right_text_layout, routing clicks to
        // gobing_wxClick and gobing_zfbClick.
        view = Utils.findRequiredView(source, R.id.gobing_wx, "field 'gobing_wx' and method 'gobing_wxClick'");
        target.gobing_wx = Utils.castView(view, R.id.gobing_wx, "field 'gobing_wx'", TextView.class);
        view7f090a2e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gobing_wxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gobing_zfb, "field 'gobing_zfb' and method 'gobing_zfbClick'");
        target.gobing_zfb = Utils.castView(view, R.id.gobing_zfb, "field 'gobing_zfb'", TextView.class);
        view7f090ae9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gobing_zfbClick();
            }
        });
        target.check_zfb = Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'check_zfb'", CheckBox.class);
        target.check_wx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'check_wx'", CheckBox.class);
        target.weixin_num_txt = Utils.findRequiredViewAsType(source, R.id.weixin_num_txt, "field 'weixin_num_txt'", TextView.class);
        target.tixian_name = Utils.findRequiredViewAsType(source, R.id.tixian_name, "field 'tixian_name'", TextView.class);
        // submit is the only Button in the set. Its clicks go to tixian.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'tixian'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        view7f0908c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tixian();
            }
        });
        // This view is bound for clicks only, so the description mentions just the method and no
        // fragment field receives the view.
        view = Utils.findRequiredView(source, R.id.show_guize_layout, "method 'showGuizeClick'");
        view7f09084e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGuizeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tiquAll_layout, "method 'tiquAll_layout'");
        view7f0908b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tiquAll_layout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtractCash_tx_Fragment target = this.target;
        // target is copied to a local so this.target can be nulled before the clearing starts. Any
        // later unbind call then fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references into the view tree, so the views can
        // be collected once the fragment's view is gone.
        target.right_text_layout = null;
        target.right_text = null;
        target.ketixian = null;
        target.tixian_guize = null;
        target.cash_number = null;
        target.zhifubao_num_txt = null;
        target.zhifubao_layout = null;
        target.weixin_layout = null;
        target.gobing_wx = null;
        target.gobing_zfb = null;
        target.check_zfb = null;
        target.check_wx = null;
        target.weixin_num_txt = null;
        target.tixian_name = null;
        target.submit = null;

        // Each anonymous listener holds the fragment. Removing them keeps the stored views from
        // reaching the fragment after unbinding.
        view7f0906ca.setOnClickListener(null);
        view7f0906ca = null;
        view7f090a2e.setOnClickListener(null);
        view7f090a2e = null;
        view7f090ae9.setOnClickListener(null);
        view7f090ae9 = null;
        view7f0908c7.setOnClickListener(null);
        view7f0908c7 = null;
        view7f09084e.setOnClickListener(null);
        view7f09084e = null;
        view7f0908b7.setOnClickListener(null);
        view7f0908b7 = null;
    }
}
