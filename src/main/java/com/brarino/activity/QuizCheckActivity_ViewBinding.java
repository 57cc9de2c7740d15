/*
 * Connects five views of a QuizCheckActivity to its fields and later clears them. The one-argument
 * constructor searches the activity's window decor view. The two-argument constructor looks up
 * each id in the given source view and stores the match in the field with the same name. Butter
 * Knife's findRequiredViewAsType fails when a view is missing or has another type. unbind drops
 * the stored target and nulls every bound field.
 */
package com.brarino.activity;

import com.brarino.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuizCheckActivity_ViewBinding implements Unbinder {
  private QuizCheckActivity target;

  @UiThread
  public QuizCheckActivity_ViewBinding(QuizCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizCheckActivity_ViewBinding(QuizCheckActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_Offline = Utils.findRequiredViewAsType(source, R.id.btn_Offline, "field 'btn_Offline'", Button.class);
    target.ll_Mock = Utils.findRequiredViewAsType(source, R.id.ll_Mock, "field 'll_Mock'", LinearLayout.class);
    target.ll_Online = Utils.findRequiredViewAsType(source, R.id.ll_Online, "field 'll_Online'", LinearLayout.class);
    target.btn_Online = Utils.findRequiredViewAsType(source, R.id.btn_Online, "field 'btn_Online'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizCheckActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.btn_Offline = null;
    target.ll_Mock = null;
    target.ll_Online = null;
    target.btn_Online = null;
  }
}
