/*
 * Binds ChangePWDActivity's phone, code and new-password fields and the get-code button, and
 * routes clicks on the get-code and submit views to the activity through debounced listeners,
 * which drop rapid repeat clicks. unbind clears the four fields, detaches both listeners and may
 * run only once.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ChangePWDActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private ChangePWDActivity target;

  private View getYzmBtnView;

  private View submitView;

  @UiThread
  public ChangePWDActivity_ViewBinding(ChangePWDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePWDActivity_ViewBinding(final ChangePWDActivity target, View source) {
    this.target = target;

    View view;
    target.userOldPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userOldPhone'", EditText.class);
    target.userYZM = Utils.findRequiredViewAsType(source, R.id.userYZM, "field 'userYZM'", EditText.class);
    target.userNewPWD = Utils.findRequiredViewAsType(source, R.id.userNewPWD, "field 'userNewPWD'", EditText.class);
    // One lookup serves both the getYzmBtn field and its click handler; the description string
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.getYzmBtn, "field 'getYzmBtn' and method 'getYzmBtn'");
    target.getYzmBtn = Utils.castView(view, R.id.getYzmBtn, "field 'getYzmBtn'", TextView.class);
    getYzmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, matching getYzmBtn's View parameter.
        target.getYzmBtn(p0);
      }
    });
    // submit has no field, so this view is kept only in submitView for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePWDActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userOldPhone = null;
    target.userYZM = null;
    target.userNewPWD = null;
    target.getYzmBtn = null;

    // Removing the listeners breaks the link from the views to the activity that each anonymous
    // listener holds through target.
    getYzmBtnView.setOnClickListener(null);
    getYzmBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
