/*
 * Binds the OTP screen's views into the fields of an ActivityOTPVerified and releases them again.
 * A binding is created by passing the activity, optionally with a root view to search. unbind()
 * may then be called once, after which the activity's view fields are null and this object holds
 * no reference to it. The fields cover a phone-number entry section and a verification section
 * with six EditText fields, a timer, resend and clear controls, and the two action buttons.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.hbb20.CountryCodePicker;
import com.brarino.R;

public class ActivityOTPVerified_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind() sets it to null, which is how a second
   * unbind() is detected.
   */
  private ActivityOTPVerified target;

  /**
   * Searches the activity's whole window, using its decor view as the root for every lookup.
   */
  @UiThread
  public ActivityOTPVerified_ViewBinding(ActivityOTPVerified target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the stated class. The quoted
   * field name only labels the error raised if a view is missing or has another type, so one
   * absent id stops the whole binding.
   */
  @UiThread
  public ActivityOTPVerified_ViewBinding(ActivityOTPVerified target, View source) {
    this.target = target;

    target.ll_send_OTP = Utils.findRequiredViewAsType(source, R.id.ll_send_OTP, "field 'll_send_OTP'", LinearLayout.class);
    target.ll_verify_OTP = Utils.findRequiredViewAsType(source, R.id.ll_verify_OTP, "field 'll_verify_OTP'", LinearLayout.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fetMobile = Utils.findRequiredViewAsType(source, R.id.fetMobile, "field 'fetMobile'", FormEditText.class);
    target.btn_send_OTP = Utils.findRequiredViewAsType(source, R.id.btn_send_OTP, "field 'btn_send_OTP'", Button.class);
    target.otp_mobile = Utils.findRequiredViewAsType(source, R.id.otp_mobile, "field 'otp_mobile'", TextView.class);
    target.tv_edit_mobile = Utils.findRequiredViewAsType(source, R.id.tv_edit_mobile, "field 'tv_edit_mobile'", TextView.class);
    target.et_first = Utils.findRequiredViewAsType(source, R.id.et_first, "field 'et_first'", EditText.class);
    target.et_second = Utils.findRequiredViewAsType(source, R.id.et_second, "field 'et_second'", EditText.class);
    target.et_third = Utils.findRequiredViewAsType(source, R.id.et_third, "field 'et_third'", EditText.class);
    target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", EditText.class);
    target.et_five = Utils.findRequiredViewAsType(source, R.id.et_five, "field 'et_five'", EditText.class);
    target.et_six = Utils.findRequiredViewAsType(source, R.id.et_six, "field 'et_six'", EditText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tv_resend_OTP = Utils.findRequiredViewAsType(source, R.id.tv_resend_OTP, "field 'tv_resend_OTP'", TextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.btn_verify_OTP = Utils.findRequiredViewAsType(source, R.id.btn_verify_OTP, "field 'btn_verify_OTP'", Button.class);
  }

  /**
   * Clears the stored target first and then nulls each bound field, so a repeat call throws
   * IllegalStateException instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityOTPVerified target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_send_OTP = null;
    target.ll_verify_OTP = null;
    target.ccp = null;
    target.tv_back = null;
    target.tv_title = null;
    target.fetMobile = null;
    target.btn_send_OTP = null;
    target.otp_mobile = null;
    target.tv_edit_mobile = null;
    target.et_first = null;
    target.et_second = null;
    target.et_third = null;
    target.et_four = null;
    target.et_five = null;
    target.et_six = null;
    target.progress = null;
    target.tv_resend_OTP = null;
    target.tv_timer = null;
    target.iv_clear = null;
    target.btn_verify_OTP = null;
  }
}
