/*
 * Connects FragmentBookReview's annotated fields to the views in its layout. The constructor looks
 * up each id in the given root view and casts it to the field's type, failing if a view is
 * missing. unbind clears those fields and the target reference; calling it a second time throws.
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

public class FragmentBookReview_ViewBinding implements Unbinder {
  private FragmentBookReview target;

  @UiThread
  public FragmentBookReview_ViewBinding(FragmentBookReview target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // name only labels that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", ImageView.class);
    target.availavle_review = Utils.findRequiredViewAsType(source, R.id.availavle_review, "field 'availavle_review'", LinearLayout.class);
    target.empty_review = Utils.findRequiredViewAsType(source, R.id.empty_review, "field 'empty_review'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBookReview target = this.target;
    // The target is cleared below, so a null target here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_back = null;
    target.tv_title = null;
    target.tv_rate = null;
    target.availavle_review = null;
    target.empty_review = null;
    target.recyclerView = null;
  }
}
