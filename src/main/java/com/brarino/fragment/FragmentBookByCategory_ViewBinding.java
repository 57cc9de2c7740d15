/*
 * Fills three view fields of FragmentBookByCategory from an inflated layout and clears them again.
 * The constructor looks up each view by id and casts it to the expected type, failing when the
 * view is absent. unbind works only once.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class FragmentBookByCategory_ViewBinding implements Unbinder {
  private FragmentBookByCategory target;

  @UiThread
  public FragmentBookByCategory_ViewBinding(FragmentBookByCategory target, View source) {
    this.target = target;

    target.tv_no_record = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tv_no_record'", TextView.class);
    target.rv_Category = Utils.findRequiredViewAsType(source, R.id.rv_Category, "field 'rv_Category'", RecyclerView.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBookByCategory target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_record = null;
    target.rv_Category = null;
    target.search_view = null;
  }
}
