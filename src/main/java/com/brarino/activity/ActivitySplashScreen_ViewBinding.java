/*
 * Assigns ActivitySplashScreen's version text view by id and clears it again. The lookup throws if
 * the view is missing or not a TextView.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class ActivitySplashScreen_ViewBinding implements Unbinder {
  private ActivitySplashScreen target;

  @UiThread
  public ActivitySplashScreen_ViewBinding(ActivitySplashScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySplashScreen_ViewBinding(ActivitySplashScreen target, View source) {
    this.target = target;

    target.tv_Version = Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tv_Version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySplashScreen target = this.target;
    // A second unbind call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Version = null;
  }
}
