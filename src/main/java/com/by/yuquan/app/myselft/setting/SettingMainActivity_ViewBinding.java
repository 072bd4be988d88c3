/*
 * Connects the settings screen's layout to its activity: each required view is looked up from a
 * root view and, where the activity has a matching field, stored there, and each clickable row
 * gets a listener that calls one activity method. The short constructor uses the window's decor
 * view as that root, so the activity's content must already be set. The second constructor does
 * all the binding, and the listener views it records are what unbind later detaches. unbind clears
 * the activity's view fields and every recorded listener, and it may run only once per binding
 * object.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class SettingMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SettingMainActivity target;

  /**
   * Each of these fields keeps a clickable view only so that unbind can remove its listener; some
   * of these views are never stored on the activity itself.
   */
  private View rightTextLayoutView;
  private View bingdingMobileLayoutView;
  private View changeRealnameView;
  private View settingIpView;
  private View checkappupdateView;
  private View changeNicknameView;
  private View settingClearView;
  private View exitLoginView;
  private View weixNumberLayoutView;
  private View messageremindLayoutView;
  private View bingdingZfbLayoutView;
  private View bingdingWxLayoutView;
  private View myLabelLayoutView;
  private View chagedPhoneView;
  private View chagedPWDView;
  private View rlSetPasswordView;
  private View privacySettingsLayoutView;
  private View taobaorenzhengView;

  @UiThread
  public SettingMainActivity_ViewBinding(SettingMainActivity target) {
    // The decor view holds the whole window hierarchy, so every id lookup below searches the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMainActivity_ViewBinding(final SettingMainActivity target, View source) {
    // Stored before any lookup, so the object already refers to the activity if a lookup below
    // throws.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException, with this description in the message, when
    // the id is missing from the layout, so binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onEditBtnClick'");
    // castView checks that the found view is a LinearLayout and fails with the field name if not;
    // the same view then serves both as the field and as the click source.
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick double taps on these rows
    // reach the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditBtnClick();
      }
    });
    // Views with a field but no click method are found and type-checked in one call and are not
    // kept in this object.
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.nicheng_text = Utils.findRequiredViewAsType(source, R.id.nicheng_text, "field 'nicheng_text'", TextView.class);
    target.wxNumber_text = Utils.findRequiredViewAsType(source, R.id.wxNumber_text, "field 'wxNumber_text'", TextView.class);
    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    target.totalcachesize = Utils.findRequiredViewAsType(source, R.id.totalcachesize, "field 'totalcachesize'", TextView.class);
    target.weixin_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_right_txt, "field 'weixin_right_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout' and method 'setMobile'");
    target.bingding_mobile_layout = Utils.castView(view, R.id.bingding_mobile_layout, "field 'bingding_mobile_layout'", RelativeLayout.class);
    bingdingMobileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMobile();
      }
    });
    target.bingding_mobile_txt = Utils.findRequiredViewAsType(source, R.id.bingding_mobile_txt, "field 'bingding_mobile_txt'", TextView.class);
    target.bingding_zfb_txt = Utils.findRequiredViewAsType(source, R.id.bingding_zfb_txt, "field 'bingding_zfb_txt'", TextView.class);
    target.zfbNumber_text = Utils.findRequiredViewAsType(source, R.id.zfbNumber_text, "field 'zfbNumber_text'", TextView.class);
    target.weixin_binding_right_txt = Utils.findRequiredViewAsType(source, R.id.weixin_binding_right_txt, "field 'weixin_binding_right_txt'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    target.taobao_shouquan = Utils.findRequiredViewAsType(source, R.id.taobao_shouquan, "field 'taobao_shouquan'", TextView.class);
    target.realname_label = Utils.findRequiredViewAsType(source, R.id.realname_label, "field 'realname_label'", TextView.class);
    target.realname_text = Utils.findRequiredViewAsType(source, R.id.realname_text, "field 'realname_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeRealname, "field 'changeRealname' and method 'changeRealname'");
    target.changeRealname = Utils.castView(view, R.id.changeRealname, "field 'changeRealname'", TextView.class);
    changeRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRealname();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ip, "field 'setting_ip' and method 'onSettingIPClcik'");
    target.setting_ip = Utils.castView(view, R.id.setting_ip, "field 'setting_ip'", RelativeLayout.class);
    settingIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on to the activity; all the other handlers
        // call methods that take no arguments.
        target.onSettingIPClcik(p0);
      }
    });
    // This row only has a click method, so nothing is assigned to the activity; the view is kept
    // here only for unbind.
    view = Utils.findRequiredView(source, R.id.checkappupdate, "method 'checkappupdate'");
    checkappupdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkappupdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeNickname, "method 'changeNickname'");
    changeNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'clearMemory'");
    settingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMemory();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'exitLoginClick'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixNumber_layout, "method 'addWeiNumber'");
    weixNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWeiNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageremind_layout, "method 'settingMsgRemid'");
    messageremindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingMsgRemid();
      }
    });
    view = Utils.findRequiredView(source, R.id.bingding_zfb_layout, "method 'bindingZFB'");
    bingdingZfbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingZFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.bingding_wx_layout, "method 'bindingWX'");
    bingdingWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.myLabelLayout, "method 'myLabelClick'");
    myLabelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myLabelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chagedPhone, "method 'chagedPhone'");
    chagedPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chagedPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.chagedPWD, "method 'chagedPWD'");
    chagedPWDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chagedPWD();
      }
    });
    // Each remaining row follows the same pattern: find the view, keep it for unbind, forward its
    // click to one no-argument activity method.
    view = Utils.findRequiredView(source, R.id.rl_set_password, "method 'setTransactionPWD'");
    rlSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTransactionPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_settings_layout, "method 'setPrivacy'");
    privacySettingsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.taobaorenzheng, "method 'taobaorenzheng'");
    taobaorenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taobaorenzheng();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local first lets the method clear the binding before touching the
    // activity.
    SettingMainActivity target = this.target;
    // Calling unbind a second time ends up here, because the first call has already set the field
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the views that were assigned to the activity, so it keeps no references to the
    // layout after unbinding.
    target.right_text_layout = null;
    target.right_text = null;
    target.userid = null;
    target.nicheng_text = null;
    target.wxNumber_text = null;
    target.user_logo = null;
    target.totalcachesize = null;
    target.weixin_right_txt = null;
    target.bingding_mobile_layout = null;
    target.bingding_mobile_txt = null;
    target.bingding_zfb_txt = null;
    target.zfbNumber_text = null;
    target.weixin_binding_right_txt = null;
    target.versionName = null;
    target.taobao_shouquan = null;
    target.realname_label = null;
    target.realname_text = null;
    target.changeRealname = null;
    target.setting_ip = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and then the stored view is dropped.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    bingdingMobileLayoutView.setOnClickListener(null);
    bingdingMobileLayoutView = null;
    changeRealnameView.setOnClickListener(null);
    changeRealnameView = null;
    settingIpView.setOnClickListener(null);
    settingIpView = null;
    checkappupdateView.setOnClickListener(null);
    checkappupdateView = null;
    changeNicknameView.setOnClickListener(null);
    changeNicknameView = null;
    settingClearView.setOnClickListener(null);
    settingClearView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    weixNumberLayoutView.setOnClickListener(null);
    weixNumberLayoutView = null;
    messageremindLayoutView.setOnClickListener(null);
    messageremindLayoutView = null;
    bingdingZfbLayoutView.setOnClickListener(null);
    bingdingZfbLayoutView = null;
    bingdingWxLayoutView.setOnClickListener(null);
    bingdingWxLayoutView = null;
    myLabelLayoutView.setOnClickListener(null);
    myLabelLayoutView = null;
    chagedPhoneView.setOnClickListener(null);
    chagedPhoneView = null;
    chagedPWDView.setOnClickListener(null);
    chagedPWDView = null;
    rlSetPasswordView.setOnClickListener(null);
    rlSetPasswordView = null;
    privacySettingsLayoutView.setOnClickListener(null);
    privacySettingsLayoutView = null;
    // The last row bound in the constructor is also the last one released; each view stored in the
    // constructor needs a matching pair of lines here.
    taobaorenzhengView.setOnClickListener(null);
    taobaorenzhengView = null;
  }
}
