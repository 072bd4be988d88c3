/*
 * Connects MyInviterDetailActivity's view fields to views in its window by id and routes taps on
 * rl_go_next and tv_return to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root; each lookup throws if the id is absent or the view has another type, naming
 * the field in the message. unbind nulls the fields and removes both click listeners, and a second
 * call throws IllegalStateException.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

public class MyInviterDetailActivity_ViewBinding implements Unbinder {
  private MyInviterDetailActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View rlGoNextView;

  private View tvReturnView;

  @UiThread
  public MyInviterDetailActivity_ViewBinding(MyInviterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviterDetailActivity_ViewBinding(final MyInviterDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_next, "field 'rlGoNext' and method 'onViewClicked'");
    target.rlGoNext = Utils.castView(view, R.id.rl_go_next, "field 'rlGoNext'", RelativeLayout.class);
    rlGoNextView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap sends at most one login or
    // bind request at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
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
    MyInviterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivImg = null;
    target.tvName = null;
    target.tvDes = null;
    target.rlGoNext = null;
    target.tvReturn = null;

    rlGoNextView.setOnClickListener(null);
    rlGoNextView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
