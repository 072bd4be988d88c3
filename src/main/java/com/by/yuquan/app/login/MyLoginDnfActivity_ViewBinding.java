/*
 * Binds MyLoginDnfActivity's five view fields to views found by id under the window's decor view;
 * each lookup throws if the id is absent or the view has another type. No click listeners are
 * attached here, since the activity sets its title bar back listener itself in initView. unbind
 * nulls the fields and throws IllegalStateException when called a second time.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.component.BannerView;

public class MyLoginDnfActivity_ViewBinding implements Unbinder {
  private MyLoginDnfActivity target;

  @UiThread
  public MyLoginDnfActivity_ViewBinding(MyLoginDnfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLoginDnfActivity_ViewBinding(MyLoginDnfActivity target, View source) {
    this.target = target;

    target.titleBar_back = Utils.findRequiredViewAsType(source, R.id.titleBar_back, "field 'titleBar_back'", LinearLayout.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBar_title'", TextView.class);
    target.bvBannerview = Utils.findRequiredViewAsType(source, R.id.bv_bannerview, "field 'bvBannerview'", BannerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLoginDnfActivity target = this.target;
    // A cleared target marks bindings already released, so a second unbind fails here instead of
    // nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar_back = null;
    target.right_text = null;
    target.titleBar_title = null;
    target.bvBannerview = null;
    target.flContent = null;
  }
}
