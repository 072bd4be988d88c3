/*
 * Connects a MySettingMainActivity to the views in its layout. The constructor looks up each
 * required view by id and stores most of them in the activity's fields. It also gives thirteen
 * clickable views a debouncing listener that forwards every tap to target.onViewClicked, so that
 * method must tell the taps apart by the id of the view passed in. unbind undoes all of this
 * exactly once: it clears the activity's fields and the listeners, and any later call throws.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySettingMainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here means the bindings were already cleared.
     */
    private MySettingMainActivity target;

    /**
     * The clickable views are kept in this class, apart from the activity's fields, so that unbind
     * can detach their listeners; only rlSettingIp is also stored in an activity field.
     */
    private View rlSettingIpView;
    private View rlNicknameView;
    private View rlRealnameView;
    private View rlCarnumberView;
    private View rlAddressView;
    private View rlAccountnumberView;
    private View rlWeixinView;
    private View rlNoticeView;
    private View rlPrivacyView;
    private View rlFeedbackView;
    private View rlVersionView;
    private View tvClearView;
    private View exitLoginView;

    @UiThread
    public MySettingMainActivity_ViewBinding(MySettingMainActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity must have
        // called setContentView before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySettingMainActivity_ViewBinding(final MySettingMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or if the view is not
        // of the given class; the quoted text names the field in that error message.
        target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
        target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
        target.tvCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
        target.tvWeixinNumber = Utils.findRequiredViewAsType(source, R.id.tv_weixin_number, "field 'tvWeixinNumber'", TextView.class);
        target.tvVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_version_value, "field 'tvVersionValue'", TextView.class);
        target.tvCacheValue = Utils.findRequiredViewAsType(source, R.id.tv_cache_value, "field 'tvCacheValue'", TextView.class);
        // The lookup and the cast are separate steps because this one view is both stored in a
        // field and given a click listener.
        rlSettingIpView = Utils.findRequiredView(source, R.id.rl_setting_ip, "field 'rlSettingIp' and method 'onViewClicked'");
        target.rlSettingIp = Utils.castView(rlSettingIpView, R.id.rl_setting_ip, "field 'rlSettingIp'", RelativeLayout.class);
        // DebouncingOnClickListener holds back rapid repeat clicks before it calls doClick, so one
        // fast double tap does not run onViewClicked twice.
        rlSettingIpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_userid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
        // Stored as a plain View with no type check, because the field is only a View.
        target.rl_userid_line = Utils.findRequiredView(source, R.id.rl_userid_line, "field 'rl_userid_line'");
        target.cbMan = Utils.findRequiredViewAsType(source, R.id.cb_man, "field 'cbMan'", CheckBox.class);
        target.cbWomen = Utils.findRequiredViewAsType(source, R.id.cb_women, "field 'cbWomen'", CheckBox.class);
        // From here on the rows are bound only for clicks and have no activity field. All of them
        // share one handler, and onViewClicked tells them apart by the id of p0.
        rlNicknameView = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
        rlNicknameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlRealnameView = Utils.findRequiredView(source, R.id.rl_realname, "method 'onViewClicked'");
        rlRealnameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlCarnumberView = Utils.findRequiredView(source, R.id.rl_carnumber, "method 'onViewClicked'");
        rlCarnumberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlAddressView = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        rlAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlAccountnumberView = Utils.findRequiredView(source, R.id.rl_accountnumber, "method 'onViewClicked'");
        rlAccountnumberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlWeixinView = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
        rlWeixinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlNoticeView = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
        rlNoticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlPrivacyView = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
        rlPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlFeedbackView = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
        rlFeedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlVersionView = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
        rlVersionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvClearView = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        tvClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        exitLoginView = Utils.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
        exitLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else, so a
        // second unbind reaches the exception instead of failing partway through.
        MySettingMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views, so the unbound view
        // tree is not kept reachable through the activity.
        target.ivUserLogo = null;
        target.tvNickname = null;
        target.tvUserid = null;
        target.tvRealname = null;
        target.tvCarnumber = null;
        target.tvWeixinNumber = null;
        target.tvVersionValue = null;
        target.tvCacheValue = null;
        target.rlSettingIp = null;
        target.rl_userid = null;
        target.rl_userid_line = null;
        target.cbMan = null;
        target.cbWomen = null;

        // Each listener is removed before its view reference is nulled, because the anonymous
        // listeners capture target and would otherwise keep the activity reachable from the view.
        rlSettingIpView.setOnClickListener(null);
        rlSettingIpView = null;
        rlNicknameView.setOnClickListener(null);
        rlNicknameView = null;
        rlRealnameView.setOnClickListener(null);
        rlRealnameView = null;
        rlCarnumberView.setOnClickListener(null);
        rlCarnumberView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlAccountnumberView.setOnClickListener(null);
        rlAccountnumberView = null;
        rlWeixinView.setOnClickListener(null);
        rlWeixinView = null;
        rlNoticeView.setOnClickListener(null);
        rlNoticeView = null;
        rlPrivacyView.setOnClickListener(null);
        rlPrivacyView = null;
        rlFeedbackView.setOnClickListener(null);
        rlFeedbackView = null;
        rlVersionView.setOnClickListener(null);
        rlVersionView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        exitLoginView.setOnClickListener(null);
        exitLoginView = null;
    }
}
