/*
 * Binds the fragment's title-bar text, its layout and two lists from the inflated view into the
 * fragment's fields when constructed, and unbind() clears them again; each lookup requires the
 * view to exist with the given type.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyDnfIntegralFragment_ViewBinding implements Unbinder {
  private MyDnfIntegralFragment target;

  @UiThread
  public MyDnfIntegralFragment_ViewBinding(MyDnfIntegralFragment target, View source) {
    this.target = target;

    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    target.rvRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview1, "field 'rvRecyclerview1'", RecyclerView.class);
    target.rvRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview2, "field 'rvRecyclerview2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDnfIntegralFragment target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so any later unbind call hits the check
    // above.
    this.target = null;

    target.rightText = null;
    target.rightTextLayout = null;
    target.rvRecyclerview1 = null;
    target.rvRecyclerview2 = null;
  }
}
