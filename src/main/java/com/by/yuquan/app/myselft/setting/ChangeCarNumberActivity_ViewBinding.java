/*
 * Binds the car number field and the clear button of ChangeCarNumberActivity by id. Clicks on the
 * clear button and the submit view go to clearEdit and submit through debouncing listeners. unbind
 * nulls both fields, detaches both listeners, and may succeed only once.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ChangeCarNumberActivity_ViewBinding implements Unbinder {
  private ChangeCarNumberActivity target;

  /**
   * Kept only so unbind can detach the clear button's listener.
   */
  private View clearEditView;

  /**
   * The submit view has no activity field, so this is the sole handle for removing its listener.
   */
  private View submitView;

  @UiThread
  public ChangeCarNumberActivity_ViewBinding(ChangeCarNumberActivity target) {
    // The decor view is the root, so the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCarNumberActivity_ViewBinding(final ChangeCarNumberActivity target, View source) {
    this.target = target;

    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_carNmuber, "field 'etCarNumber'", EditText.class);
    View view;
    // The clear button is both a field and a click target, so it is found once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.clearEdit, "field 'clearEdit' and method 'clearEdit'");
    target.clearEdit = Utils.castView(view, R.id.clearEdit, "field 'clearEdit'", LinearLayout.class);
    clearEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit();
      }
    });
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
    ChangeCarNumberActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCarNumber = null;
    target.clearEdit = null;

    clearEditView.setOnClickListener(null);
    clearEditView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
