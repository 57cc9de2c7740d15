/*
 * Binds three views of FragmentBookByAuthor to its fields by id when constructed, and nulls them
 * again in unbind.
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

public class FragmentBookByAuthor_ViewBinding implements Unbinder {
  private FragmentBookByAuthor target;

  @UiThread
  public FragmentBookByAuthor_ViewBinding(FragmentBookByAuthor target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.tv_no_record = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tv_no_record'", TextView.class);
    target.rv_Author = Utils.findRequiredViewAsType(source, R.id.rv_Author, "field 'rv_Author'", RecyclerView.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBookByAuthor target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_record = null;
    target.rv_Author = null;
    target.search_view = null;
  }
}
