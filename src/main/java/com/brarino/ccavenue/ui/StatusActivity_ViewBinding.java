/*
 * Connects StatusActivity's four @BindView fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view; the two-argument
 * form accepts any root view. findRequiredViewAsType throws, naming the field, when a view is
 * missing or has the wrong type.
 */
package com.brarino.ccavenue.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class StatusActivity_ViewBinding implements Unbinder {
  private StatusActivity target;

  @UiThread
  public StatusActivity_ViewBinding(StatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusActivity_ViewBinding(StatusActivity target, View source) {
    this.target = target;

    target.cv_done = Utils.findRequiredViewAsType(source, R.id.cv_done, "field 'cv_done'", CardView.class);
    target.tv_try_again = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tv_try_again'", TextView.class);
    target.failedLinearLayout = Utils.findRequiredViewAsType(source, R.id.failed_linear_layout, "field 'failedLinearLayout'", LinearLayout.class);
    target.successLinearLayout = Utils.findRequiredViewAsType(source, R.id.success_linear_layout, "field 'successLinearLayout'", LinearLayout.class);
  }

  /**
   * Can succeed only once: target is nulled on the first call, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object lives on.
    target.cv_done = null;
    target.tv_try_again = null;
    target.failedLinearLayout = null;
    target.successLinearLayout = null;
  }
}
