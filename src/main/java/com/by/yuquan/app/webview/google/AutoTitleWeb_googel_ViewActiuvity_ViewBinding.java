/*
 * Binds the views of AutoTitleWeb_googel_ViewActiuvity in the ButterKnife generated style. The
 * constructor looks up the required web view and back button under a root view, puts the web view
 * into the activity's field and sends back-button clicks to target.back(). unbind() later clears
 * what the constructor set, so it must come after construction and may run only once.
 */
package com.by.yuquan.app.webview.google;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AutoTitleWeb_googel_ViewActiuvity_ViewBinding implements Unbinder {
  private AutoTitleWeb_googel_ViewActiuvity target;

  private View titleBarBackView;

  @UiThread
  public AutoTitleWeb_googel_ViewActiuvity_ViewBinding(AutoTitleWeb_googel_ViewActiuvity target) {
    // The window's decor view is used as the root so that any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoTitleWeb_googel_ViewActiuvity_ViewBinding(final AutoTitleWeb_googel_ViewActiuvity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here, with a message that names the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView1.class);
    view = Utils.findRequiredView(source, R.id.titleBar_back, "method 'back'");
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoTitleWeb_googel_ViewActiuvity target = this.target;
    // A second unbind() finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
