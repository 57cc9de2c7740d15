/*
 * Connects FragmentEditProfile's fifteen view fields to its inflated layout and clears them again.
 * The constructor assigns each field from the given view by id, cast to its declared type. unbind
 * detaches the target and then nulls the same fields, so each method is used once, construction
 * first.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentEditProfile_ViewBinding implements Unbinder {
  private FragmentEditProfile target;

  @UiThread
  public FragmentEditProfile_ViewBinding(FragmentEditProfile target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.iv_edit_photo = Utils.findRequiredViewAsType(source, R.id.iv_edit_photo, "field 'iv_edit_photo'", ImageView.class);
    // The profile photo is bound as a CircleImageView, so the layout element with this id must be
    // of that type.
    target.iv_profile_photo = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'iv_profile_photo'", CircleImageView.class);
    target.fetFullNameEdit = Utils.findRequiredViewAsType(source, R.id.fetFullNameEdit, "field 'fetFullNameEdit'", FormEditText.class);
    target.fetCityEdit = Utils.findRequiredViewAsType(source, R.id.fetCityEdit, "field 'fetCityEdit'", FormEditText.class);
    target.fetMobileEdit = Utils.findRequiredViewAsType(source, R.id.fetMobileEdit, "field 'fetMobileEdit'", FormEditText.class);
    target.fetEmailAddressEdit = Utils.findRequiredViewAsType(source, R.id.fetEmailAddressEdit, "field 'fetEmailAddressEdit'", FormEditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", Switch.class);
    target.cv_update = Utils.findRequiredViewAsType(source, R.id.cv_update, "field 'cv_update'", CardView.class);
    // Both button ids are bound as CardView, so the layout must declare them as cards; a plain
    // Button there would fail the type check.
    target.btn_reset_pass = Utils.findRequiredViewAsType(source, R.id.btn_reset_pass, "field 'btn_reset_pass'", CardView.class);
    target.btn_Update_profile = Utils.findRequiredViewAsType(source, R.id.btn_Update_profile, "field 'btn_Update_profile'", CardView.class);
    // ll_login is a LinearLayout, the only plain layout container among the bound views.
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEditProfile target = this.target;
    // A second call finds target already null and throws, because target is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.iv_edit = null;
    target.iv_edit_photo = null;
    target.iv_profile_photo = null;
    target.fetFullNameEdit = null;
    target.fetCityEdit = null;
    target.fetMobileEdit = null;
    target.fetEmailAddressEdit = null;
    target.switchButton = null;
    target.cv_update = null;
    target.btn_reset_pass = null;
    target.btn_Update_profile = null;
    target.ll_login = null;
  }
}
