/*
 * Binds MyTeamOrderFragment's tab strip and pager as plain fields, and the filter row as both a
 * field and a debounced click target that forwards to shaixuanClickLister. unbind nulls the three
 * fields, then clears the filter row's listener through the reference kept in shaixuanLayoutView.
 * A second unbind throws because target is already null.
 */
package com.by.yuquan.app.myselft.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;

public class MyTeamOrderFragment_ViewBinding implements Unbinder {
  private MyTeamOrderFragment target;

  private View shaixuanLayoutView;

  @UiThread
  public MyTeamOrderFragment_ViewBinding(final MyTeamOrderFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks one of these ids or holds a view of another
    // class, so the fragment never receives a null here.
    target.myteamorder_tablayout = Utils.findRequiredViewAsType(source, R.id.myteamorder_tablayout, "field 'myteamorder_tablayout'", SlidingTabLayout.class);
    target.myteamorder_viewpager = Utils.findRequiredViewAsType(source, R.id.myteamorder_viewpager, "field 'myteamorder_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.shaixuan_layout, "field 'shaixuan_layout' and method 'shaixuanClickLister'");
    target.shaixuan_layout = Utils.castView(view, R.id.shaixuan_layout, "field 'shaixuan_layout'", LinearLayout.class);
    shaixuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shaixuanClickLister(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myteamorder_tablayout = null;
    target.myteamorder_viewpager = null;
    target.shaixuan_layout = null;

    shaixuanLayoutView.setOnClickListener(null);
    shaixuanLayoutView = null;
  }
}
