/*
 * Finds the container and the bottom bar in the activity's view tree and assigns them to its
 * fields. Binding fails if either view is missing or of another type. unbind nulls both fields and
 * may run only once.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.brarino.R;

public class ActivityHomeScreen_ViewBinding implements Unbinder {
  private ActivityHomeScreen target;

  @UiThread
  public ActivityHomeScreen_ViewBinding(ActivityHomeScreen target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHomeScreen_ViewBinding(ActivityHomeScreen target, View source) {
    this.target = target;

    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", LinearLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHomeScreen target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_container = null;
    target.bottomNavigation = null;
  }
}
