/*
 * Connects FragmentBookByLanguages to its layout. The constructor looks up the no-record text and
 * the R.id.rv_Category list by id, fails if either is missing or of another type, and assigns them
 * to tv_no_record and rv_free_book. unbind clears both fields and throws if it is called twice.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class FragmentBookByLanguages_ViewBinding implements Unbinder {
  private FragmentBookByLanguages target;

  @UiThread
  public FragmentBookByLanguages_ViewBinding(FragmentBookByLanguages target, View source) {
    this.target = target;

    target.tv_no_record = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tv_no_record'", TextView.class);
    // The field name differs from the id, and the quoted name is the one shown in the failure
    // message.
    target.rv_free_book = Utils.findRequiredViewAsType(source, R.id.rv_Category, "field 'rv_free_book'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBookByLanguages target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_record = null;
    target.rv_free_book = null;
  }
}
