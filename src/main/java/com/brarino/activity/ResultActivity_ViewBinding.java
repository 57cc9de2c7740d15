/*
 * Connects the four @BindView fields of ResultActivity: the name-and-mobile text, profile image,
 * result remark and negative-mark row. The one-argument constructor searches the activity's decor
 * view, so it must run after setContentView. The two-argument constructor fails through
 * findRequiredViewAsType when an id is missing or has another type. unbind nulls the target and
 * those four fields, leaving the views found by findViewById alone.
 */
package com.brarino.activity;

import com.brarino.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    target.tv_Name_Mobile = Utils.findRequiredViewAsType(source, R.id.tv_Name_Mobile, "field 'tv_Name_Mobile'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.tv_ResultRemark = Utils.findRequiredViewAsType(source, R.id.tv_ResultRemark, "field 'tv_ResultRemark'", TextView.class);
    target.ll_negative_Mark = Utils.findRequiredViewAsType(source, R.id.ll_negative_Mark, "field 'll_negative_Mark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // Clearing the target first makes any repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Name_Mobile = null;
    target.profile_image = null;
    target.tv_ResultRemark = null;
    target.ll_negative_Mark = null;
  }
}
