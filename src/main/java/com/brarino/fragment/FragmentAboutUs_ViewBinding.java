/*
 * Fills and clears FragmentAboutUs's four view fields. The constructor finds each view by id in
 * source and casts it, failing if a view is missing or has the wrong type. unbind sets the fields
 * and the stored target to null.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class FragmentAboutUs_ViewBinding implements Unbinder {
  private FragmentAboutUs target;

  @UiThread
  public FragmentAboutUs_ViewBinding(FragmentAboutUs target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.tv_about_us = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tv_about_us'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAboutUs target = this.target;
    // Because target is set to null below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.tv_about_us = null;
  }
}
