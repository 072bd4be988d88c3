/*
 * Connects ExchangeMainActivity's card-code input, balance text and top-right link to its fields.
 * A tap on the link runs onExchanggeRecordClick, and a tap on sm_layout runs smClick. The two
 * clickable views are stored so that unbind can detach their listeners, and unbind also nulls the
 * four bound fields. A second unbind throws because target has already been cleared.
 */
package com.by.yuquan.app.myselft.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ExchangeMainActivity_ViewBinding implements Unbinder {
  private ExchangeMainActivity target;

  private View rightTextLayoutView;

  private View smLayoutView;

  @UiThread
  public ExchangeMainActivity_ViewBinding(ExchangeMainActivity target) {
    // With no source view given, the whole window's decor view is searched, so any id in the
    // activity's window can be matched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeMainActivity_ViewBinding(final ExchangeMainActivity target, View source) {
    this.target = target;

    View view;
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    // right_text_layout is both a field and a click target, so it is found once, cast for the
    // field, and that same view is given the listener.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onExchanggeRecordClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExchanggeRecordClick();
      }
    });
    target.kami_edit = Utils.findRequiredViewAsType(source, R.id.kami_edit, "field 'kami_edit'", EditText.class);
    target.balance_txt = Utils.findRequiredViewAsType(source, R.id.balance_txt, "field 'balance_txt'", TextView.class);
    // sm_layout has no field; it is looked up only to attach the smClick listener, and the stored
    // reference exists only so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.sm_layout, "method 'smClick'");
    smLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.smClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeMainActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails before it touches any
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text = null;
    target.right_text_layout = null;
    target.kami_edit = null;
    target.balance_txt = null;

    // Listeners are removed before the stored views are dropped, so later taps no longer reach the
    // activity.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    smLayoutView.setOnClickListener(null);
    smLayoutView = null;
  }
}
