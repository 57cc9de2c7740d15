/*
 * Connects FragmentSettings to its layout in ButterKnife's binding form. The constructor looks up
 * each view id in source, checks the view's type and stores it in the matching field of target;
 * unbind sets those fields back to null. ButterKnife.bind in FragmentSettings.onCreateView creates
 * this object. unbind may be called only once, after which all of the fragment's bound view fields
 * are null.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound fragment only between construction and unbind; a null target marks the binding
 * as cleared.
 */
public class FragmentSettings_ViewBinding implements Unbinder {
  private FragmentSettings target;

  @UiThread
  public FragmentSettings_ViewBinding(FragmentSettings target, View source) {
    this.target = target;

    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'iv_login'", ImageView.class);
    target.ll_not_login_header = Utils.findRequiredViewAsType(source, R.id.ll_not_login_header, "field 'll_not_login_header'", LinearLayout.class);
    target.ll_login_header = Utils.findRequiredViewAsType(source, R.id.ll_login_header, "field 'll_login_header'", LinearLayout.class);
    target.iv_profile_photo = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'iv_profile_photo'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mob = Utils.findRequiredViewAsType(source, R.id.tv_mob, "field 'tv_mob'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_log_out = Utils.findRequiredViewAsType(source, R.id.tv_log_out, "field 'tv_log_out'", TextView.class);
    target.ll_log_out = Utils.findRequiredViewAsType(source, R.id.ll_log_out, "field 'll_log_out'", LinearLayout.class);
    target.ll_My_Account = Utils.findRequiredViewAsType(source, R.id.ll_My_Account, "field 'll_My_Account'", LinearLayout.class);
    target.ll_Top_Reader = Utils.findRequiredViewAsType(source, R.id.ll_Top_Reader, "field 'll_Top_Reader'", LinearLayout.class);
    target.ll_Contribute = Utils.findRequiredViewAsType(source, R.id.ll_Contribute, "field 'll_Contribute'", LinearLayout.class);
    target.ll_My_Share_Article = Utils.findRequiredViewAsType(source, R.id.ll_My_Share_Article, "field 'll_My_Share_Article'", LinearLayout.class);
    target.ll_Announcement = Utils.findRequiredViewAsType(source, R.id.ll_Announcement, "field 'll_Announcement'", LinearLayout.class);
    target.ll_Suscription_history = Utils.findRequiredViewAsType(source, R.id.ll_Suscription_history, "field 'll_Suscription_history'", LinearLayout.class);
    target.ll_Contact_Us = Utils.findRequiredViewAsType(source, R.id.ll_Contact_Us, "field 'll_Contact_Us'", LinearLayout.class);
    target.ll_About_Us = Utils.findRequiredViewAsType(source, R.id.ll_About_Us, "field 'll_About_Us'", LinearLayout.class);
    target.ll_Share_App = Utils.findRequiredViewAsType(source, R.id.ll_Share_App, "field 'll_Share_App'", LinearLayout.class);
    target.tv_subscription_history = Utils.findRequiredViewAsType(source, R.id.tv_subscription_history, "field 'tv_subscription_history'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSettings target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared before the fields are reset.
    this.target = null;

    // Nulling each field lets the old view hierarchy be garbage-collected while the fragment
    // instance lives on; any use of these fields after unbind throws NullPointerException.
    target.ll_login = null;
    target.iv_login = null;
    target.ll_not_login_header = null;
    target.ll_login_header = null;
    target.iv_profile_photo = null;
    target.tv_name = null;
    target.tv_mob = null;
    target.tv_email = null;
    target.tv_log_out = null;
    target.ll_log_out = null;
    target.ll_My_Account = null;
    target.ll_Top_Reader = null;
    target.ll_Contribute = null;
    target.ll_My_Share_Article = null;
    target.ll_Announcement = null;
    target.ll_Suscription_history = null;
    target.ll_Contact_Us = null;
    target.ll_About_Us = null;
    target.ll_Share_App = null;
    target.tv_subscription_history = null;
  }
}
