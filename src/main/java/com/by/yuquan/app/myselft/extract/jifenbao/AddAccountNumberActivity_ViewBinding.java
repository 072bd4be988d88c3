/*
 * Connects AddAccountNumberActivity's send-code button and its three inputs (name, account number
 * and SMS code) to its fields. A tap on the button runs getYzmClick, and a tap on submit runs
 * onSubmitClick. The two clickable views are stored so that unbind can detach their listeners, and
 * unbind also nulls the four bound fields. A second unbind throws IllegalStateException.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AddAccountNumberActivity_ViewBinding implements Unbinder {
  private AddAccountNumberActivity target;

  private View getYzmBtnView;

  private View submitView;

  @UiThread
  public AddAccountNumberActivity_ViewBinding(AddAccountNumberActivity target) {
    // Without an explicit source view, ids are searched under the window's decor view, which
    // covers the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountNumberActivity_ViewBinding(final AddAccountNumberActivity target, View source) {
    this.target = target;

    View view;
    // getYzmBtn is both a field and a click target, so it is found once, cast for the field, and
    // that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmClick'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    getYzmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getYzmClick();
      }
    });
    target.zfb_username = Utils.findRequiredViewAsType(source, R.id.zfb_username, "field 'zfb_username'", EditText.class);
    target.zfb_number = Utils.findRequiredViewAsType(source, R.id.zfb_number, "field 'zfb_number'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    // submit has no field; it is looked up only to attach the listener that runs onSubmitClick.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountNumberActivity target = this.target;
    // The cleared target marks the binding as finished, so a repeated call fails before it touches
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getYzmBtn = null;
    target.zfb_username = null;
    target.zfb_number = null;
    target.userYZM = null;

    // Removing the listeners before dropping the stored views stops later taps from calling into a
    // finished activity.
    getYzmBtnView.setOnClickListener(null);
    getYzmBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
