/*
 * Connects each @BindView field of ActivityForgotResetPassword to its view, and clears them again.
 * ButterKnife.bind(activity) finds this class by name and uses the one-argument constructor, which
 * searches the window's decor view; the two-argument form accepts any root view. unbind may be
 * called once, after which the activity's bound view fields are null.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.hbb20.CountryCodePicker;
import com.brarino.R;

public class ActivityForgotResetPassword_ViewBinding implements Unbinder {
    private ActivityForgotResetPassword target;

    @UiThread
    public ActivityForgotResetPassword_ViewBinding(ActivityForgotResetPassword target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityForgotResetPassword_ViewBinding(ActivityForgotResetPassword target, View source) {
        this.target = target;

        // Each lookup needs the id to exist under source with the stated type, or it throws. The
        // quoted description is used only in that error message to name the field.
        target.ll_Forgot_password = Utils.findRequiredViewAsType(source, R.id.ll_Forgot_password, "field 'll_Forgot_password'", LinearLayout.class);
        target.ll_Reset_Password = Utils.findRequiredViewAsType(source, R.id.ll_Reset_Password, "field 'll_Reset_Password'", LinearLayout.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.fetEmailAddress = Utils.findRequiredViewAsType(source, R.id.fet_email_address, "field 'fetEmailAddress'", FormEditText.class);
        target.btn_forgot_pass = Utils.findRequiredViewAsType(source, R.id.btn_forgot_pass, "field 'btn_forgot_pass'", Button.class);
        target.fetOldPassword = Utils.findRequiredViewAsType(source, R.id.fet_old_password, "field 'fetOldPassword'", FormEditText.class);
        target.fetNewPassword = Utils.findRequiredViewAsType(source, R.id.fet_new_password, "field 'fetNewPassword'", FormEditText.class);
        target.fetConfPassword = Utils.findRequiredViewAsType(source, R.id.fet_conf_password, "field 'fetConfPassword'", FormEditText.class);
        target.btn_reset_pass = Utils.findRequiredViewAsType(source, R.id.btn_reset_pass, "field 'btn_reset_pass'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityForgotResetPassword target = this.target;
        // A second unbind call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views set in the constructor are cleared; mContext, the session and the other
        // activity fields are left untouched.
        target.ll_Forgot_password = null;
        target.ll_Reset_Password = null;
        target.tv_back = null;
        target.tv_title = null;
        target.ccp = null;
        target.fetEmailAddress = null;
        target.btn_forgot_pass = null;
        target.fetOldPassword = null;
        target.fetNewPassword = null;
        target.fetConfPassword = null;
        target.btn_reset_pass = null;
    }
}
