/*
 * Connects FullImageActivity to its views. The one-argument constructor uses the window's decor
 * view as the root. The other finds the PhotoView and the download button under that root and
 * sends button clicks to down_img. unbind clears these references, and only one call is allowed.
 */
package com.by.yuquan.app.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.by.yuquan.app.R;

public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  private View downImgView;

  @UiThread
  public FullImageActivity_ViewBinding(FullImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullImageActivity_ViewBinding(final FullImageActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the id is missing from the layout, binding fails at once and the message
    // names the field.
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.down_img, "method 'down_img'");
    downImgView = view;
    // Clicks go through ButterKnife's debouncing listener before they reach down_img's own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down_img();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the null check above.
    this.target = null;

    target.photoview = null;

    downImgView.setOnClickListener(null);
    downImgView = null;
  }
}
