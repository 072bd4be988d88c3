/*
 * Butter Knife view binding for MyLoginDnfFragment1. The constructor looks up the phone and
 * password fields and four clickable views in the source view, and sets the two fields on the
 * fragment. Each click view gets a DebouncingOnClickListener that forwards to the fragment's
 * single onViewClicked, which tells the views apart by id. unbind undoes all of this and may be
 * called only once.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyLoginDnfFragment1_ViewBinding implements Unbinder {
  private MyLoginDnfFragment1 target;

  /**
   * The four click views are kept only so that unbind can detach their listeners.
   */
  private View ivLookView;

  private View tvForgetView;

  private View rlGoNextView;

  private View tvRegisterView;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is missing from the source view.
   * The quoted descriptions go into that error message.
   */
  @UiThread
  public MyLoginDnfFragment1_ViewBinding(final MyLoginDnfFragment1 target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_look, "method 'onViewClicked'");
    ivLookView = view;
    // A debouncing listener ignores a second tap that comes before the first one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_next, "method 'onViewClicked'");
    rlGoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLoginDnfFragment1 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it.
    ivLookView.setOnClickListener(null);
    ivLookView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    rlGoNextView.setOnClickListener(null);
    rlGoNextView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
