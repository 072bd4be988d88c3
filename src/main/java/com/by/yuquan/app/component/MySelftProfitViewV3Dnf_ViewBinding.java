/*
 * Wires MySelftProfitViewV3Dnf to its inflated layout for ButterKnife: the constructor stores the
 * balance TextView into the target and routes both clickable views to onViewClicked. unbind undoes
 * all of it and may run only once.
 */
package com.by.yuquan.app.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySelftProfitViewV3Dnf_ViewBinding implements Unbinder {
  private MySelftProfitViewV3Dnf target;

  private View tvJumpCzView;

  private View rlLookDetailsView;

  @UiThread
  public MySelftProfitViewV3Dnf_ViewBinding(MySelftProfitViewV3Dnf target) {
    // Uses the target itself as the view to search, since the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public MySelftProfitViewV3Dnf_ViewBinding(final MySelftProfitViewV3Dnf target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is absent from source, so a layout without these views fails
    // at bind time.
    target.tvLjygsy = Utils.findRequiredViewAsType(source, R.id.tv_ljygsy, "field 'tvLjygsy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_cz, "method 'onViewClicked'");
    tvJumpCzView = view;
    // The debouncing listener drops repeated clicks that arrive before the next frame, and passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lookDetails, "method 'onViewClicked'");
    rlLookDetailsView = view;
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
    MySelftProfitViewV3Dnf target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLjygsy = null;

    tvJumpCzView.setOnClickListener(null);
    tvJumpCzView = null;
    rlLookDetailsView.setOnClickListener(null);
    rlLookDetailsView = null;
  }
}
