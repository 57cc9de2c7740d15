/*
 * Binds the five ButterKnife-annotated views of QuizAllDetailsResultActivity by id and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which fails when the id is absent or
 * the view has another type, and names the field in its message.
 */
package com.brarino.activity;

import com.brarino.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuizAllDetailsResultActivity_ViewBinding implements Unbinder {
  private QuizAllDetailsResultActivity target;

  @UiThread
  public QuizAllDetailsResultActivity_ViewBinding(QuizAllDetailsResultActivity target) {
    // Lookups start from the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizAllDetailsResultActivity_ViewBinding(QuizAllDetailsResultActivity target,
      View source) {
    this.target = target;

    target.tv_Name_Mobile = Utils.findRequiredViewAsType(source, R.id.tv_Name_Mobile, "field 'tv_Name_Mobile'", TextView.class);
    // The spinner field is bound from the sp_payment_type id, not from an id matching its name.
    target.sp_attempt_date = Utils.findRequiredViewAsType(source, R.id.sp_payment_type, "field 'sp_attempt_date'", Spinner.class);
    target.btn_Result = Utils.findRequiredViewAsType(source, R.id.btn_Result, "field 'btn_Result'", Button.class);
    target.cv_Offline = Utils.findRequiredViewAsType(source, R.id.cv_Offline, "field 'cv_Offline'", CardView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizAllDetailsResultActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so an unbind that fails partway cannot be repeated.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views.
    target.tv_Name_Mobile = null;
    target.sp_attempt_date = null;
    target.btn_Result = null;
    target.cv_Offline = null;
    target.profile_image = null;
  }
}
