/*
 * Binds the back icon, title text and PDFView of an ActivityOfflinePDFReader to its fields and
 * clears them on unbind.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.brarino.R;

public class ActivityOfflinePDFReader_ViewBinding implements Unbinder {
  private ActivityOfflinePDFReader target;

  /**
   * Uses the window's decor view as the root searched for each id.
   */
  @UiThread
  public ActivityOfflinePDFReader_ViewBinding(ActivityOfflinePDFReader target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another class, raises an error labelled with the quoted field name.
   */
  @UiThread
  public ActivityOfflinePDFReader_ViewBinding(ActivityOfflinePDFReader target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  /**
   * Drops the stored activity before nulling the fields, so calling this twice throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityOfflinePDFReader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.pdfView = null;
  }
}
