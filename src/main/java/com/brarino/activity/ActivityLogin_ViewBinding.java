/*
 * Binds the login activity's views by looking up each layout id in a root view and storing the
 * result in the matching field of the activity. Binding happens once, in the constructor, and
 * fills every field in a fixed order. unbind() reverses it: it nulls the same fields and drops the
 * activity reference. The binding must be created after the activity's layout is in place, and
 * unbound at most once.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.hbb20.CountryCodePicker;
import com.brarino.R;

/**
 * Implements the library's Unbinder so the activity can keep this object and release its views
 * through one call, without knowing which fields were bound.
 */
public class ActivityLogin_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind(), and that null is the only record that
   * bindings were already cleared.
   */
  private ActivityLogin target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found. This needs the content view to be set already, or the required lookups below fail.
   */
  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into the activity's fields, so those fields must be visible from this package
   * and declared as the same or a wider type than the class passed in each lookup.
   */
  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the library throw, and
    // the quoted field name is used in that error. A failure part way through leaves the earlier
    // fields already assigned.
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    target.ll_Registration = Utils.findRequiredViewAsType(source, R.id.ll_Registration, "field 'll_Registration'", LinearLayout.class);
    target.fetEmailAddressLogin = Utils.findRequiredViewAsType(source, R.id.fetEmailAddressLogin, "field 'fetEmailAddressLogin'", FormEditText.class);
    target.fetPasswordLogin = Utils.findRequiredViewAsType(source, R.id.fetPasswordLogin, "field 'fetPasswordLogin'", FormEditText.class);
    target.tv_Register = Utils.findRequiredViewAsType(source, R.id.tv_Register, "field 'tv_Register'", TextView.class);
    target.change_device = Utils.findRequiredViewAsType(source, R.id.change_device, "field 'change_device'", TextView.class);
    target.forgot_pass = Utils.findRequiredViewAsType(source, R.id.forgot_pass, "field 'forgot_pass'", TextView.class);
    target.tv_Login = Utils.findRequiredViewAsType(source, R.id.tv_Login, "field 'tv_Login'", TextView.class);
    target.fetFullNameReg = Utils.findRequiredViewAsType(source, R.id.fetFullNameReg, "field 'fetFullNameReg'", FormEditText.class);
    target.fetCityReg = Utils.findRequiredViewAsType(source, R.id.fetCityReg, "field 'fetCityReg'", FormEditText.class);
    // Two separate pickers are bound here; ccp_login and ccp map to different ids, so each must
    // exist in the layout even if only one is shown at a time.
    target.ccp_login = Utils.findRequiredViewAsType(source, R.id.ccp_login, "field 'ccp_login'", CountryCodePicker.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.fetMobileReg = Utils.findRequiredViewAsType(source, R.id.fetMobileReg, "field 'fetMobileReg'", FormEditText.class);
    target.fetEmailAddressReg = Utils.findRequiredViewAsType(source, R.id.fetEmailAddressReg, "field 'fetEmailAddressReg'", FormEditText.class);
    target.fetPassworldReg = Utils.findRequiredViewAsType(source, R.id.fetPassworldReg, "field 'fetPassworldReg'", FormEditText.class);
    target.fetConfirmPasswordReg = Utils.findRequiredViewAsType(source, R.id.fetConfirmPasswordReg, "field 'fetConfirmPasswordReg'", FormEditText.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rd_group = Utils.findRequiredViewAsType(source, R.id.rd_group, "field 'rd_group'", RadioGroup.class);
    target.tv_mr = Utils.findRequiredViewAsType(source, R.id.tv_mr, "field 'tv_mr'", RadioButton.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", RadioButton.class);
    target.tv_mrs = Utils.findRequiredViewAsType(source, R.id.tv_mrs, "field 'tv_mrs'", RadioButton.class);
    target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    // The attachment views (uploadImage, fileName, close, ll_attachment_path) are bound like any
    // other, so they must exist in the layout even when no file is attached.
    target.uploadImage = Utils.findRequiredViewAsType(source, R.id.uploadImage, "field 'uploadImage'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.ll_attachment_path = Utils.findRequiredViewAsType(source, R.id.ll_attachment_path, "field 'll_attachment_path'", LinearLayout.class);
    // Radio groups and their buttons are bound separately, so code can read the group's checked id
    // or test a single button directly.
    target.rg_Payment_mode = Utils.findRequiredViewAsType(source, R.id.rg_Payment_mode, "field 'rg_Payment_mode'", RadioGroup.class);
    target.rb_Online = Utils.findRequiredViewAsType(source, R.id.rb_Online, "field 'rb_Online'", RadioButton.class);
    target.rb_Offline = Utils.findRequiredViewAsType(source, R.id.rb_Offline, "field 'rb_Offline'", RadioButton.class);
    target.rg_Card_member = Utils.findRequiredViewAsType(source, R.id.rg_Card_member, "field 'rg_Card_member'", RadioGroup.class);
    target.rb_Non_card_member = Utils.findRequiredViewAsType(source, R.id.rb_Non_card_member, "field 'rb_Non_card_member'", RadioButton.class);
    target.rb_Card_member = Utils.findRequiredViewAsType(source, R.id.rb_Card_member, "field 'rb_Card_member'", RadioButton.class);
    target.ll_Card_number = Utils.findRequiredViewAsType(source, R.id.ll_Card_number, "field 'll_Card_number'", LinearLayout.class);
    target.fetCard_No = Utils.findRequiredViewAsType(source, R.id.fetCard_No, "field 'fetCard_No'", FormEditText.class);
    target.ll_Coupon_number = Utils.findRequiredViewAsType(source, R.id.ll_Coupon_number, "field 'll_Coupon_number'", LinearLayout.class);
    target.fetCoupon_No = Utils.findRequiredViewAsType(source, R.id.fetCoupon_No, "field 'fetCoupon_No'", FormEditText.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_final_amount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'tv_final_amount'", TextView.class);
    target.ll_Amount = Utils.findRequiredViewAsType(source, R.id.ll_Amount, "field 'll_Amount'", LinearLayout.class);
  }

  /**
   * Callers must not call this twice. Overrides must call this version (enforced by the CallSuper
   * annotation) so the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and clears it before touching the views, so this object stops
    // referencing the activity as soon as the check passes.
    ActivityLogin target = this.target;
    // A second call finds target null and throws, which exposes double teardown instead of
    // silently ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the views are not held through the activity
    // once unbound. Any later activity code that reads these fields gets null and must check for
    // it.
    target.ll_login = null;
    target.ll_Registration = null;
    target.fetEmailAddressLogin = null;
    target.fetPasswordLogin = null;
    target.tv_Register = null;
    target.change_device = null;
    target.forgot_pass = null;
    target.tv_Login = null;
    target.fetFullNameReg = null;
    target.fetCityReg = null;
    target.ccp_login = null;
    target.ccp = null;
    target.fetMobileReg = null;
    target.fetEmailAddressReg = null;
    target.fetPassworldReg = null;
    target.fetConfirmPasswordReg = null;
    target.btn_continue = null;
    target.btn_login = null;
    target.tv_back = null;
    target.tv_title = null;
    target.rd_group = null;
    target.tv_mr = null;
    target.tv_ms = null;
    target.tv_mrs = null;
    target.tv_policy = null;
    target.uploadImage = null;
    target.fileName = null;
    target.close = null;
    target.ll_attachment_path = null;
    target.rg_Payment_mode = null;
    target.rb_Online = null;
    target.rb_Offline = null;
    target.rg_Card_member = null;
    target.rb_Non_card_member = null;
    target.rb_Card_member = null;
    target.ll_Card_number = null;
    target.fetCard_No = null;
    target.ll_Coupon_number = null;
    target.fetCoupon_No = null;
    target.tv_duration = null;
    target.tv_final_amount = null;
    target.ll_Amount = null;
  }
}
