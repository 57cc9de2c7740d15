/*
 * Connects FragmentContribute's view fields to its inflated layout. The constructor looks up each
 * of ten ids in the given view and assigns the view, cast to the field's declared type, and unbind
 * sets the same ten fields back to null. ButterKnife.bind in FragmentContribute.onCreateView
 * produces this binding, and unbind may be called only once.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;

public class FragmentContribute_ViewBinding implements Unbinder {
  private FragmentContribute target;

  @UiThread
  public FragmentContribute_ViewBinding(FragmentContribute target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.fetFullNameContact = Utils.findRequiredViewAsType(source, R.id.fetFullNameContact, "field 'fetFullNameContact'", FormEditText.class);
    target.fetCity = Utils.findRequiredViewAsType(source, R.id.fetCity, "field 'fetCity'", FormEditText.class);
    target.fetMobileContact = Utils.findRequiredViewAsType(source, R.id.fetMobileContact, "field 'fetMobileContact'", FormEditText.class);
    target.fetEmailAddressContact = Utils.findRequiredViewAsType(source, R.id.fetEmailAddressContact, "field 'fetEmailAddressContact'", FormEditText.class);
    target.sp_contribute = Utils.findRequiredViewAsType(source, R.id.sp_contribute, "field 'sp_contribute'", Spinner.class);
    target.fetRemarkContact = Utils.findRequiredViewAsType(source, R.id.fetRemarkContact, "field 'fetRemarkContact'", FormEditText.class);
    target.btn_Save = Utils.findRequiredViewAsType(source, R.id.btn_Save, "field 'btn_Save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentContribute target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws
    // rather than repeating.
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.fetFullNameContact = null;
    target.fetCity = null;
    target.fetMobileContact = null;
    target.fetEmailAddressContact = null;
    target.sp_contribute = null;
    target.fetRemarkContact = null;
    target.btn_Save = null;
  }
}
