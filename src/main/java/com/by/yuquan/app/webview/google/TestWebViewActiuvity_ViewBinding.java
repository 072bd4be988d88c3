/*
 * Binding for TestWebViewActiuvity: it puts the weburl EditText into the activity and makes the
 * submit button call onSubmitClick. It keeps the button so that unbind() can detach its listener.
 * unbind() nulls the field and the listener and must run only once.
 */
package com.by.yuquan.app.webview.google;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class TestWebViewActiuvity_ViewBinding implements Unbinder {
  private TestWebViewActiuvity target;

  private View submitView;

  @UiThread
  public TestWebViewActiuvity_ViewBinding(TestWebViewActiuvity target) {
    // The decor view root lets lookups reach any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWebViewActiuvity_ViewBinding(final TestWebViewActiuvity target, View source) {
    this.target = target;

    View view;
    target.weburl = Utils.findRequiredViewAsType(source, R.id.weburl, "field 'weburl'", EditText.class);
    // findRequiredView fails at once if the submit id is not in the layout, and its message names
    // the bound method.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
    submitView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap gives one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWebViewActiuvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of touching released views.
    this.target = null;

    target.weburl = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
