/*
 * Connects AboutFragment to its inflated view. The constructor assigns the version, rl_version and
 * isupdate_app_txt fields directly, then finds four clickable views under source. Each of these
 * gets a debouncing listener that calls the fragment method with the same name. unbind undoes both
 * steps: it clears the fragment's fields and detaches every listener. Every lookup is required, so
 * a layout that lacks one of these ids fails at bind time.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * The four click views are stored only so that unbind can detach their listeners later.
   */
  private View jiaoyixieyiView;

  private View userxieyiView;

  private View yinsizhengceView;

  private View updateAppView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    // One local variable is reused for each click view in turn; each view is copied into its own
    // field before the next lookup.
    View view;
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.rl_version = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rl_version'", RelativeLayout.class);
    target.isupdate_app_txt = Utils.findRequiredViewAsType(source, R.id.isupdate_app_txt, "field 'isupdate_app_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiaoyixieyi, "method 'jiaoyixieyi'");
    jiaoyixieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiaoyixieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.userxieyi, "method 'userxieyi'");
    userxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "method 'yinsizhengce'");
    yinsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsizhengce();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateApp, "method 'updateApp'");
    updateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes unbind single-use; a repeat call hits the IllegalStateException above.
    this.target = null;

    target.version = null;
    target.rl_version = null;
    target.isupdate_app_txt = null;

    // Removing each listener drops the anonymous listener, and with it that listener's hold on the
    // fragment.
    jiaoyixieyiView.setOnClickListener(null);
    jiaoyixieyiView = null;
    userxieyiView.setOnClickListener(null);
    userxieyiView = null;
    yinsizhengceView.setOnClickListener(null);
    yinsizhengceView = null;
    updateAppView.setOnClickListener(null);
    updateAppView = null;
  }
}
