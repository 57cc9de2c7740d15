/*
 * Assigns the six annotated view fields of ActivityQuizResultDetail by id and clears them again.
 * The one-argument constructor searches the activity's decor view. findRequiredViewAsType throws
 * when a view is missing or has the wrong type, and the field name passed in appears in the
 * message.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityQuizResultDetail_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards.
   */
  private ActivityQuizResultDetail target;

  @UiThread
  public ActivityQuizResultDetail_ViewBinding(ActivityQuizResultDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityQuizResultDetail_ViewBinding(ActivityQuizResultDetail target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.QuizDate = Utils.findRequiredViewAsType(source, R.id.QuizDate, "field 'QuizDate'", TextView.class);
    target.QuizMark = Utils.findRequiredViewAsType(source, R.id.QuizMark, "field 'QuizMark'", TextView.class);
    target.tv_Name_Mobile = Utils.findRequiredViewAsType(source, R.id.tv_Name_Mobile, "field 'tv_Name_Mobile'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityQuizResultDetail target = this.target;
    // Because target is nulled before the fields, a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.QuizDate = null;
    target.QuizMark = null;
    target.tv_Name_Mobile = null;
    target.profile_image = null;
    target.rv_recycler = null;
  }
}
