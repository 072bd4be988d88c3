/*
 * Wires the views of the ProfitRecordV3Activity screen into that activity's fields and attaches
 * its click handlers. The constructor finds each required view by id under the source view and
 * stores a typed reference on the target. Two views also get debouncing click listeners that
 * forward to the activity's reSearchOnclick and selectDate. The binder keeps the target and both
 * clickable views so that unbind can null the fields and detach the listeners, and unbind may
 * succeed only once.
 */
package com.by.yuquan.app.myselft.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ProfitRecordV3Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is how unbind detects that the bindings were already cleared.
   */
  private ProfitRecordV3Activity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View cleardataLayoutView;

  /**
   * The date layout has no field on the activity, so this is the only reference through which its
   * listener can be detached.
   */
  private View tvDateLayoutView;

  @UiThread
  public ProfitRecordV3Activity_ViewBinding(ProfitRecordV3Activity target) {
    // The window's decor view is used as the root, so ids anywhere in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitRecordV3Activity_ViewBinding(final ProfitRecordV3Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description is used in that error message.
    target.right_text_layout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.profit_record_listview = Utils.findRequiredViewAsType(source, R.id.profit_record_listview, "field 'profit_record_listview'", RecyclerView.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
    target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cleardata_layout, "field 'cleardata_layout' and method 'reSearchOnclick'");
    target.cleardata_layout = Utils.castView(view, R.id.cleardata_layout, "field 'cleardata_layout'", FrameLayout.class);
    cleardataLayoutView = view;
    // The debouncing listener drops a click that arrives right after one it has just handled, so a
    // rapid double tap calls reSearchOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSearchOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_layout, "method 'selectDate'");
    tvDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitRecordV3Activity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.tvDate = null;
    target.profit_record_listview = null;
    target.nomessage_layout = null;
    target.nomessage_txt = null;
    target.nomessage_logo = null;
    target.cleardata_layout = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    cleardataLayoutView.setOnClickListener(null);
    cleardataLayoutView = null;
    tvDateLayoutView.setOnClickListener(null);
    tvDateLayoutView = null;
  }
}
