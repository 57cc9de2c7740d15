/*
 * Fills the title, the grid RecyclerView and the two panels of an ActivityOffline from its view
 * hierarchy. On unbind it nulls those fields, so the views are no longer referenced through the
 * activity.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class ActivityOffline_ViewBinding implements Unbinder {
  private ActivityOffline target;

  /**
   * Searches the activity's decor view, which covers everything in its window.
   */
  @UiThread
  public ActivityOffline_ViewBinding(ActivityOffline target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an absent id or a wrong view class aborts binding with an error
   * naming the field.
   */
  @UiThread
  public ActivityOffline_ViewBinding(ActivityOffline target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_liabrary_list = Utils.findRequiredViewAsType(source, R.id.rv_liabrary_list, "field 'rv_liabrary_list'", RecyclerView.class);
    target.availavle_liabrary = Utils.findRequiredViewAsType(source, R.id.availavle_liabrary, "field 'availavle_liabrary'", LinearLayout.class);
    target.empty_liabrary = Utils.findRequiredViewAsType(source, R.id.empty_liabrary, "field 'empty_liabrary'", LinearLayout.class);
  }

  /**
   * The first call nulls target; a later call finds it null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityOffline target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_liabrary_list = null;
    target.availavle_liabrary = null;
    target.empty_liabrary = null;
  }
}
