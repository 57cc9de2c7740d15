/*
 * Assigns ActivityTermsCondition's title text and back image fields by looking up their ids in a
 * view tree, and clears both on unbind. A second unbind throws, because the stored target is
 * already null by then.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class ActivityTermsCondition_ViewBinding implements Unbinder {
  private ActivityTermsCondition target;

  @UiThread
  public ActivityTermsCondition_ViewBinding(ActivityTermsCondition target) {
    // The decor view is the root of the whole window, so this form works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTermsCondition_ViewBinding(ActivityTermsCondition target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTermsCondition target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_back = null;
  }
}
