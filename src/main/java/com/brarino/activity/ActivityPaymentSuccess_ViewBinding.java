/*
 * Connects thirteen views of an ActivityPaymentSuccess to its fields and nulls them all on unbind.
 * They are the layout root, the title, the back icon, the user, order and status texts, the
 * validity and expiry rows with their texts, and the home link. The binding must be built after
 * the activity's layout is set, because every lookup is required.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class ActivityPaymentSuccess_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; that null is the guard against clearing twice.
   */
  private ActivityPaymentSuccess target;

  /**
   * Binds against the activity's decor view, so ids are found anywhere in its window.
   */
  @UiThread
  public ActivityPaymentSuccess_ViewBinding(ActivityPaymentSuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id not found, or found with another view class, stops binding with an error that quotes
   * the field name; views bound before it stay set.
   */
  @UiThread
  public ActivityPaymentSuccess_ViewBinding(ActivityPaymentSuccess target, View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_orderID = Utils.findRequiredViewAsType(source, R.id.tv_orderID, "field 'tv_orderID'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tv_sms'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    target.tv_expire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tv_expire'", TextView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.ll_validity = Utils.findRequiredViewAsType(source, R.id.ll_validity, "field 'll_validity'", LinearLayout.class);
    target.ll_expire = Utils.findRequiredViewAsType(source, R.id.ll_expire, "field 'll_expire'", LinearLayout.class);
  }

  /**
   * Takes the target, clears the stored reference, then nulls each field; a repeat call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityPaymentSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.tv_title = null;
    target.tv_back = null;
    target.tv_name = null;
    target.tv_orderID = null;
    target.tv_email = null;
    target.tv_mobile = null;
    target.tv_sms = null;
    target.tv_validity = null;
    target.tv_expire = null;
    target.tv_home = null;
    target.ll_validity = null;
    target.ll_expire = null;
  }
}
