/*
 * Fills FragmentMyCollection's seven view fields from the inflated layout by id and nulls them on
 * unbind. Construction does all the lookups at once on the main thread. unbind may run exactly
 * once because it clears target before clearing the fields.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

/**
 * Binds the views of FragmentMyCollection by id. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
public class FragmentMyCollection_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards.
   */
  private FragmentMyCollection target;

  @UiThread
  public FragmentMyCollection_ViewBinding(FragmentMyCollection target, View source) {
    this.target = target;

    // The quoted string names the field in the exception raised when this id is missing or its
    // view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_liabrary_list = Utils.findRequiredViewAsType(source, R.id.rv_liabrary_list, "field 'rv_liabrary_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.empty_Collection = Utils.findRequiredViewAsType(source, R.id.empty_Collection, "field 'empty_Collection'", LinearLayout.class);
    target.availavle_Collection = Utils.findRequiredViewAsType(source, R.id.availavle_Collection, "field 'availavle_Collection'", LinearLayout.class);
    target.ll_add_new_Collection = Utils.findRequiredViewAsType(source, R.id.ll_add_new_Collection, "field 'll_add_new_Collection'", LinearLayout.class);
    target.ll_content_click = Utils.findRequiredViewAsType(source, R.id.ll_content_click, "field 'll_content_click'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws instead of touching the fragment again.
    FragmentMyCollection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seven fields the constructor set, releasing the views.
    target.toolbar = null;
    target.rv_liabrary_list = null;
    target.tv_title = null;
    target.empty_Collection = null;
    target.availavle_Collection = null;
    target.ll_add_new_Collection = null;
    target.ll_content_click = null;
  }
}
