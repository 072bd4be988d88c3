/*
 * Connects MyselftFragment1 to the views in its layout and sends clicks on the settings row and
 * the message row to the fragment's onViewClicked. The constructor finds each view by id under the
 * source view and keeps the two clickable views so that unbind can detach their listeners later.
 * unbind clears the fragment's fields and both listeners, and it can run only once per binding.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyselftFragment1_ViewBinding implements Unbinder {
  private MyselftFragment1 target;

  /**
   * Kept only so unbind can remove this row's click listener; rlMyselftMessageView below serves
   * the same purpose.
   */
  private View llMyselftSettingView;

  private View rlMyselftMessageView;

  @UiThread
  public MyselftFragment1_ViewBinding(final MyselftFragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or if the view has a
    // different type, so the layout must contain every id bound here.
    target.nsvScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsvScrollview'", NestedScrollView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
    target.ivImgBg = Utils.findRequiredViewAsType(source, R.id.iv_img_bg, "field 'ivImgBg'", ImageView.class);
    target.ivHaveMessage = Utils.findRequiredViewAsType(source, R.id.iv_have_message, "field 'ivHaveMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_myselft_setting, "method 'onViewClicked'");
    llMyselftSettingView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so one tap results in
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both rows call the same onViewClicked and pass the clicked view, so the fragment tells
        // the two rows apart by that view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myselft_message, "method 'onViewClicked'");
    rlMyselftMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselftFragment1 target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvScrollview = null;
    target.group = null;
    target.ivImgBg = null;
    target.ivHaveMessage = null;

    llMyselftSettingView.setOnClickListener(null);
    llMyselftSettingView = null;
    rlMyselftMessageView.setOnClickListener(null);
    rlMyselftMessageView = null;
  }
}
