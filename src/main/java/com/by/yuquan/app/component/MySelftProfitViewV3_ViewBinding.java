/*
 * Connects MySelftProfitViewV3 to its inflated layout: the constructor looks up every bound view,
 * stores it in the target's fields, and hooks the lookDetails and helf_layout views to their click
 * methods through debouncing listeners. unbind reverses this by nulling the fields and detaching
 * both listeners, and may run only once.
 */
package com.by.yuquan.app.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySelftProfitViewV3_ViewBinding implements Unbinder {
  private MySelftProfitViewV3 target;

  private View lookDetailsView;

  private View helfLayoutView;

  @UiThread
  public MySelftProfitViewV3_ViewBinding(MySelftProfitViewV3 target) {
    this(target, target);
  }

  @UiThread
  public MySelftProfitViewV3_ViewBinding(final MySelftProfitViewV3 target, View source) {
    this.target = target;

    View view;
    // lookDetails is both a field and a click source, so it is found once, cast to LinearLayout,
    // and kept here for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.lookDetails, "field 'lookDetails' and method 'onViewClicked'");
    target.lookDetails = Utils.castView(view, R.id.lookDetails, "field 'lookDetails'", LinearLayout.class);
    lookDetailsView = view;
    // The debouncing listener ignores a repeat click until the next frame, before onViewClicked
    // applies its own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing from source or the view has another type.
    target.tvLjygsy = Utils.findRequiredViewAsType(source, R.id.tv_ljygsy, "field 'tvLjygsy'", TextView.class);
    target.one_txt = Utils.findRequiredViewAsType(source, R.id.one_txt, "field 'one_txt'", TextView.class);
    target.one_numer = Utils.findRequiredViewAsType(source, R.id.one_numer, "field 'one_numer'", TextView.class);
    target.two_txt = Utils.findRequiredViewAsType(source, R.id.two_txt, "field 'two_txt'", TextView.class);
    target.two_numer = Utils.findRequiredViewAsType(source, R.id.two_numer, "field 'two_numer'", TextView.class);
    target.three_txt = Utils.findRequiredViewAsType(source, R.id.three_txt, "field 'three_txt'", TextView.class);
    target.three_numer = Utils.findRequiredViewAsType(source, R.id.three_numer, "field 'three_numer'", TextView.class);
    target.order_content_layout = Utils.findRequiredViewAsType(source, R.id.order_content_layout, "field 'order_content_layout'", LinearLayout.class);
    target.benyue_order_num = Utils.findRequiredViewAsType(source, R.id.benyue_order_num, "field 'benyue_order_num'", TextView.class);
    target.all_order_num = Utils.findRequiredViewAsType(source, R.id.all_order_num, "field 'all_order_num'", TextView.class);
    // helf_layout is bound only for clicks; no field in the target keeps it.
    view = Utils.findRequiredView(source, R.id.helf_layout, "method 'onHelfLayoutClick'");
    helfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelfLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelftProfitViewV3 target = this.target;
    // Clearing target first makes a second call throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookDetails = null;
    target.tvLjygsy = null;
    target.one_txt = null;
    target.one_numer = null;
    target.two_txt = null;
    target.two_numer = null;
    target.three_txt = null;
    target.three_numer = null;
    target.order_content_layout = null;
    target.benyue_order_num = null;
    target.all_order_num = null;

    // Listeners are removed so the views no longer reach the target through them.
    lookDetailsView.setOnClickListener(null);
    lookDetailsView = null;
    helfLayoutView.setOnClickListener(null);
    helfLayoutView = null;
  }
}
