/*
 * ButterKnife view binding for FragmentCollectionBooksList. The constructor looks up each of the
 * six annotated views in the inflated layout and assigns it to the fragment's field, and unbind
 * clears those fields. Each lookup is required, so a layout that lacks an ID, or holds a view of
 * another type, fails at bind time with a message naming the field.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class FragmentCollectionBooksList_ViewBinding implements Unbinder {
  private FragmentCollectionBooksList target;

  @UiThread
  public FragmentCollectionBooksList_ViewBinding(FragmentCollectionBooksList target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.rv_liabrary_list = Utils.findRequiredViewAsType(source, R.id.rv_liabrary_list, "field 'rv_liabrary_list'", RecyclerView.class);
    target.availavle_announcement = Utils.findRequiredViewAsType(source, R.id.availavle_announcement, "field 'availavle_announcement'", LinearLayout.class);
    target.empty_announcement = Utils.findRequiredViewAsType(source, R.id.empty_announcement, "field 'empty_announcement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCollectionBooksList target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's hold on views of a torn-down layout; any
    // later use of them throws a NullPointerException.
    target.toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.rv_liabrary_list = null;
    target.availavle_announcement = null;
    target.empty_announcement = null;
  }
}
