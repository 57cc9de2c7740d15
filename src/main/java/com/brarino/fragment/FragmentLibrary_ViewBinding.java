/*
 * Fills FragmentLibrary's toolbar, title, list and collection-layout fields from the inflated
 * layout, and clears them on unbind. Each field is looked up by id once, in the constructor.
 * unbind may run only once: afterwards target is null and a further call throws
 * IllegalStateException.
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
 * Binds the views of FragmentLibrary by id. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
public class FragmentLibrary_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private FragmentLibrary target;

  /**
   * All eight lookups run here on the main thread, so a missing id or a view of the wrong class
   * fails as soon as the binding is built.
   */
  @UiThread
  public FragmentLibrary_ViewBinding(FragmentLibrary target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.availavle_Collection = Utils.findRequiredViewAsType(source, R.id.availavle_Collection, "field 'availavle_Collection'", LinearLayout.class);
    target.rv_liabrary_list = Utils.findRequiredViewAsType(source, R.id.rv_liabrary_list, "field 'rv_liabrary_list'", RecyclerView.class);
    target.ll_content_click = Utils.findRequiredViewAsType(source, R.id.ll_content_click, "field 'll_content_click'", LinearLayout.class);
    target.empty_Collection = Utils.findRequiredViewAsType(source, R.id.empty_Collection, "field 'empty_Collection'", LinearLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.ll_add_new_Collection = Utils.findRequiredViewAsType(source, R.id.ll_add_new_Collection, "field 'll_add_new_Collection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first makes the null check guard against a
    // second unbind.
    FragmentLibrary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment stops referencing the old view
    // tree.
    target.toolbar = null;
    target.tv_title = null;
    target.availavle_Collection = null;
    target.rv_liabrary_list = null;
    target.ll_content_click = null;
    target.empty_Collection = null;
    target.tv_msg = null;
    target.ll_add_new_Collection = null;
  }
}
