/*
 * Binds the back icon, title text and WebView of an ActivityPDFReader, and clears them again in
 * unbind.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class ActivityPDFReader_ViewBinding implements Unbinder {
  private ActivityPDFReader target;

  /**
   * Looks the views up under the activity's decor view.
   */
  @UiThread
  public ActivityPDFReader_ViewBinding(ActivityPDFReader target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist and match the given class, or binding fails with an error naming the field.
   */
  @UiThread
  public ActivityPDFReader_ViewBinding(ActivityPDFReader target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * Clears target before the fields, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityPDFReader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.webView = null;
  }
}
