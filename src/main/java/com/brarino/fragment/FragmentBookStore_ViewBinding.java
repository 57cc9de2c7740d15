/*
 * Connects the fragment's five view fields to the views with matching ids in the inflated layout
 * when ButterKnife.bind runs. The constructor throws if a view is missing or has the wrong type,
 * and unbind sets every field back to null.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class FragmentBookStore_ViewBinding implements Unbinder {
  private FragmentBookStore target;

  @UiThread
  public FragmentBookStore_ViewBinding(FragmentBookStore target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.sp_spinner = Utils.findRequiredViewAsType(source, R.id.sp_spinner, "field 'sp_spinner'", Spinner.class);
    target.rv_liabrary_list = Utils.findRequiredViewAsType(source, R.id.rv_liabrary_list, "field 'rv_liabrary_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBookStore target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.iv_collection = null;
    target.sp_spinner = null;
    target.rv_liabrary_list = null;
  }
}
