/*
 * Assigns the view fields of FragmentAnnouncement from the root view given to ButterKnife.bind in
 * onCreateView, then nulls them on unbind. A missing view or one of another type fails with an
 * exception naming the field from its description string.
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

public class FragmentAnnouncement_ViewBinding implements Unbinder {
  private FragmentAnnouncement target;

  @UiThread
  public FragmentAnnouncement_ViewBinding(FragmentAnnouncement target, View source) {
    this.target = target;

    // Every id must be found under source, since none of these lookups is optional.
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
    FragmentAnnouncement target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment holds no reference to these views.
    target.toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.rv_liabrary_list = null;
    target.availavle_announcement = null;
    target.empty_announcement = null;
  }
}
