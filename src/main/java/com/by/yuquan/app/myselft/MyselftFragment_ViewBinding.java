/*
 * Connects MyselftFragment's profile views to its fields and sends taps to its handlers. Five
 * views are clickable: the avatar and the login area both go to onLoginClick, and the settings,
 * details and copy views go to their own no-argument methods. The constructor stores each
 * clickable view so that unbind can remove its listener, and unbind also nulls every bound field
 * on the fragment. Every id is required, so a layout that lacks one fails during construction.
 * After unbind clears target, a second call throws IllegalStateException.
 */
package com.by.yuquan.app.myselft;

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

public class MyselftFragment_ViewBinding implements Unbinder {
  private MyselftFragment target;

  private View userLogoView;

  private View loginLayoutView;

  private View myselftSettingView;

  private View lookDetailsView;

  private View fuzhiView;

  @UiThread
  public MyselftFragment_ViewBinding(final MyselftFragment target, View source) {
    this.target = target;

    View view;
    // user_logo is both a field and a click target, so it is found once, then cast for the field,
    // and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.user_logo, "field 'user_logo' and method 'onLoginClick'");
    target.user_logo = Utils.castView(view, R.id.user_logo, "field 'user_logo'", ImageView.class);
    userLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onLoginClick receives the clicked view, which lets it distinguish the avatar from
        // login_layout, since both reach this handler.
        target.onLoginClick(clicked);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.user_yqm = Utils.findRequiredViewAsType(source, R.id.user_yqm, "field 'user_yqm'", TextView.class);
    target.benyuyugu = Utils.findRequiredViewAsType(source, R.id.benyuyugu, "field 'benyuyugu'", TextView.class);
    target.shangyueyugu = Utils.findRequiredViewAsType(source, R.id.shangyueyugu, "field 'shangyueyugu'", TextView.class);
    target.shangyuejiesuan = Utils.findRequiredViewAsType(source, R.id.shangyuejiesuan, "field 'shangyuejiesuan'", TextView.class);
    target.jinriyugu = Utils.findRequiredViewAsType(source, R.id.jinriyugu, "field 'jinriyugu'", TextView.class);
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", TextView.class);
    // The field group is bound to the layout id grounp, so that id must stay as it is in the
    // layout for this lookup to succeed.
    target.group = Utils.findRequiredViewAsType(source, R.id.grounp, "field 'group'", LinearLayout.class);
    target.lv_layout = Utils.findRequiredViewAsType(source, R.id.lv_layout, "field 'lv_layout'", LinearLayout.class);
    target.yqm_layout = Utils.findRequiredViewAsType(source, R.id.yqm_layout, "field 'yqm_layout'", RelativeLayout.class);
    // login_layout has no field of its own; it is looked up only to attach a listener to the same
    // onLoginClick handler as the avatar.
    view = Utils.findRequiredView(source, R.id.login_layout, "method 'onLoginClick'");
    loginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClick(clicked);
      }
    });
    // settingClick, onProfotClick and onFuzhiClick take no arguments, so the clicked view is not
    // passed on for these three targets.
    view = Utils.findRequiredView(source, R.id.myselft_setting, "method 'settingClick'");
    myselftSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lookDetails, "method 'onProfotClick'");
    lookDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onFuzhiClick'");
    fuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFuzhiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselftFragment target = this.target;
    // target serves as the bound flag: it is read and cleared first, so a repeated unbind fails
    // here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views from a layout that has been torn
    // down.
    target.user_logo = null;
    target.userName = null;
    target.user_yqm = null;
    target.benyuyugu = null;
    target.shangyueyugu = null;
    target.shangyuejiesuan = null;
    target.jinriyugu = null;
    target.user_level = null;
    target.group = null;
    target.lv_layout = null;
    target.yqm_layout = null;

    // Each listener is removed before its stored view is dropped, so the views no longer call back
    // into the fragment.
    userLogoView.setOnClickListener(null);
    userLogoView = null;
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    myselftSettingView.setOnClickListener(null);
    myselftSettingView = null;
    lookDetailsView.setOnClickListener(null);
    lookDetailsView = null;
    fuzhiView.setOnClickListener(null);
    fuzhiView = null;
  }
}
