/*
 * Binds MyOrderMenuFragment's layout. The four category rows are looked up once, cast to
 * RelativeLayout and stored in the fragment. Each row gets a debounced listener that forwards to
 * onItemClickLister with the tapped view, and that method tells the rows apart by id. The three
 * label TextViews are bound as plain fields. Every row reference is also kept here so that unbind
 * can clear its listener after nulling the fragment's fields.
 */
package com.by.yuquan.app.myselft.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyOrderMenuFragment_ViewBinding implements Unbinder {
  private MyOrderMenuFragment target;

  /**
   * One private reference per clickable row. These are the only handles unbind has for removing
   * the listeners, since it nulls the fragment's own fields first.
   */
  private View taokeLayoutView;

  private View shangchengLayoutView;

  private View otoLayoutView;

  private View xingyongkaLayoutView;

  @UiThread
  public MyOrderMenuFragment_ViewBinding(final MyOrderMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and castView then checks the class, so the
    // description string names both the field and the method that depend on this id.
    view = Utils.findRequiredView(source, R.id.taoke_layout, "field 'taoke_layout' and method 'onItemClickLister'");
    target.taoke_layout = Utils.castView(view, R.id.taoke_layout, "field 'taoke_layout'", RelativeLayout.class);
    taokeLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts on the clicked
    // view has run, so a quick double tap reaches onItemClickLister once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickLister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangcheng_layout, "field 'shangcheng_layout' and method 'onItemClickLister'");
    target.shangcheng_layout = Utils.castView(view, R.id.shangcheng_layout, "field 'shangcheng_layout'", RelativeLayout.class);
    shangchengLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickLister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oto_layout, "field 'oto_layout' and method 'onItemClickLister'");
    target.oto_layout = Utils.castView(view, R.id.oto_layout, "field 'oto_layout'", RelativeLayout.class);
    otoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickLister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingyongka_layout, "field 'xingyongka_layout' and method 'onItemClickLister'");
    target.xingyongka_layout = Utils.castView(view, R.id.xingyongka_layout, "field 'xingyongka_layout'", RelativeLayout.class);
    xingyongkaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClickLister(p0);
      }
    });
    target.otoName = Utils.findRequiredViewAsType(source, R.id.otoName, "field 'otoName'", TextView.class);
    target.shangchengName = Utils.findRequiredViewAsType(source, R.id.shangchengName, "field 'shangchengName'", TextView.class);
    target.taokeName = Utils.findRequiredViewAsType(source, R.id.taokeName, "field 'taokeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderMenuFragment target = this.target;
    // A second unbind call hits this check and throws, because target is cleared just below before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taoke_layout = null;
    target.shangcheng_layout = null;
    target.oto_layout = null;
    target.xingyongka_layout = null;
    target.otoName = null;
    target.shangchengName = null;
    target.taokeName = null;

    // Each row's listener is cleared through the reference saved in the constructor; the views
    // themselves are then released.
    taokeLayoutView.setOnClickListener(null);
    taokeLayoutView = null;
    shangchengLayoutView.setOnClickListener(null);
    shangchengLayoutView = null;
    otoLayoutView.setOnClickListener(null);
    otoLayoutView = null;
    xingyongkaLayoutView.setOnClickListener(null);
    xingyongkaLayoutView = null;
  }
}
