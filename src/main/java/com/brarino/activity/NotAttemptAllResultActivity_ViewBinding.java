/*
 * Fills only the two annotated views of NotAttemptAllResultActivity, the name-and-number text and
 * the round profile image, from a view tree, and clears them on unbind. The activity's other views
 * are looked up by the activity itself and are not touched here. A second unbind throws, because
 * the target has already been dropped.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotAttemptAllResultActivity_ViewBinding implements Unbinder {
  private NotAttemptAllResultActivity target;

  @UiThread
  public NotAttemptAllResultActivity_ViewBinding(NotAttemptAllResultActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotAttemptAllResultActivity_ViewBinding(NotAttemptAllResultActivity target, View source) {
    this.target = target;

    target.tv_Name_Mobile = Utils.findRequiredViewAsType(source, R.id.tv_Name_Mobile, "field 'tv_Name_Mobile'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotAttemptAllResultActivity target = this.target;
    // A repeated unbind is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Name_Mobile = null;
    target.profile_image = null;
  }
}
