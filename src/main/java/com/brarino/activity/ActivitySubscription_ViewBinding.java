/*
 * Fills the view fields of an ActivitySubscription from a view tree and later clears them again.
 * The constructor looks up each view by its resource id and casts it to the field's type, and
 * unbind sets those same fields back to null. The stored target doubles as a flag: unbind drops
 * it, so a second unbind throws. Construction has to wait until the activity's layout is set,
 * because a lookup that finds no view throws.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;

public class ActivitySubscription_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private ActivitySubscription target;

  @UiThread
  public ActivitySubscription_ViewBinding(ActivitySubscription target) {
    // Uses the decor view as the root, so lookups search the whole window and setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySubscription_ViewBinding(ActivitySubscription target, View source) {
    this.target = target;

    // Each lookup searches source for the id and throws if the view is absent or has another type.
    // The quoted field name is put into that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_expire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tv_expire'", TextView.class);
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
    target.tv_purchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
    target.ll_Amount = Utils.findRequiredViewAsType(source, R.id.ll_Amount, "field 'll_Amount'", LinearLayout.class);
    target.tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tv_sms'", TextView.class);
    target.ll_expire = Utils.findRequiredViewAsType(source, R.id.ll_expire, "field 'll_expire'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySubscription target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks this binder as spent, and the local copy is still used to
    // clear the fields below.
    this.target = null;

    // After this, every bound field of the activity reads null, so any code touching these views
    // after unbind must check for that.
    target.tv_title = null;
    target.tv_name = null;
    target.tv_email = null;
    target.tv_mobile = null;
    target.tv_expire = null;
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
    target.tv_purchase = null;
    target.ll_Amount = null;
    target.tv_sms = null;
    target.ll_expire = null;
  }
}
