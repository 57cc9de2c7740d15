/*
 * ButterKnife view binding for FragmentContactUs. The constructor looks up each of the eight
 * annotated views by ID and assigns it to the fragment's field, and unbind clears those fields.
 * Each lookup is required, so a missing ID fails at bind time with a message naming the field.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;

public class FragmentContactUs_ViewBinding implements Unbinder {
  private FragmentContactUs target;

  @UiThread
  public FragmentContactUs_ViewBinding(FragmentContactUs target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    // The four form fields are looked up as FormEditText, so the layout must declare them as that
    // class; a plain EditText with the same ID makes the lookup fail.
    target.fetFullNameContact = Utils.findRequiredViewAsType(source, R.id.fetFullNameContact, "field 'fetFullNameContact'", FormEditText.class);
    target.fetMobileContact = Utils.findRequiredViewAsType(source, R.id.fetMobileContact, "field 'fetMobileContact'", FormEditText.class);
    target.fetEmailAddressContact = Utils.findRequiredViewAsType(source, R.id.fetEmailAddressContact, "field 'fetEmailAddressContact'", FormEditText.class);
    target.fetCommentContact = Utils.findRequiredViewAsType(source, R.id.fetCommentContact, "field 'fetCommentContact'", FormEditText.class);
    target.btn_Save = Utils.findRequiredViewAsType(source, R.id.btn_Save, "field 'btn_Save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentContactUs target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's hold on views of a torn-down layout; a save
    // handler or validation that touches them afterwards throws a NullPointerException.
    target.toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.fetFullNameContact = null;
    target.fetMobileContact = null;
    target.fetEmailAddressContact = null;
    target.fetCommentContact = null;
    target.btn_Save = null;
  }
}
