/*
 * Finds each view field of FragmentAnnouncementDetails by its id under the root view passed to
 * ButterKnife.bind in onCreateView, assigns it, and clears those fields again on unbind. A lookup
 * that finds no view, or one of another type, fails with an exception whose text names the field
 * from the description string.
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

public class FragmentAnnouncementDetails_ViewBinding implements Unbinder {
  private FragmentAnnouncementDetails target;

  @UiThread
  public FragmentAnnouncementDetails_ViewBinding(FragmentAnnouncementDetails target, View source) {
    this.target = target;

    // All ids are looked up under source, so every one must exist in the layout inflated as
    // rootView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.tv_announcement_title = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'tv_announcement_title'", TextView.class);
    target.tv_announcement_description = Utils.findRequiredViewAsType(source, R.id.tv_announcement_description, "field 'tv_announcement_description'", TextView.class);
    target.tv_announcement_date = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'tv_announcement_date'", TextView.class);
    target.tv_announcement_posted = Utils.findRequiredViewAsType(source, R.id.tv_announcement_posted, "field 'tv_announcement_posted'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAnnouncementDetails target = this.target;
    // unbind works once per binding: target is nulled first, so a second call throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views of the layout it was bound
    // to.
    target.toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.tv_announcement_title = null;
    target.tv_announcement_description = null;
    target.tv_announcement_date = null;
    target.tv_announcement_posted = null;
  }
}
