/*
 * Binds the view fields of the book details screen and clears them again. The constructor looks up
 * each annotated view by id in a source view and assigns it to the matching field of the activity.
 * unbind then drops the activity and all of those references. It may be called only once per
 * binding.
 */
package com.brarino.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarino.R;

public class ActivityBookDetails_ViewBinding implements Unbinder {
  private ActivityBookDetails target;

  /**
   * When no source view is given, the window's decor view is used, so the content view must
   * already be set.
   */
  @UiThread
  public ActivityBookDetails_ViewBinding(ActivityBookDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBookDetails_ViewBinding(ActivityBookDetails target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another class; the
    // quoted field name is used in the resulting message.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_book_title = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tv_book_title'", TextView.class);
    target.rb_rating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rb_rating'", RatingBar.class);
    target.tv_no_of_ratings = Utils.findRequiredViewAsType(source, R.id.tv_no_of_ratings, "field 'tv_no_of_ratings'", TextView.class);
    target.tv_book_author = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tv_book_author'", TextView.class);
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
    target.tv_publication_year = Utils.findRequiredViewAsType(source, R.id.tv_publication_year, "field 'tv_publication_year'", TextView.class);
    target.tv_pages_legth = Utils.findRequiredViewAsType(source, R.id.tv_pages_legth, "field 'tv_pages_legth'", TextView.class);
    target.tv_book_description = Utils.findRequiredViewAsType(source, R.id.tv_book_description, "field 'tv_book_description'", TextView.class);
    target.iv_bookcover_image = Utils.findRequiredViewAsType(source, R.id.iv_bookcover_image, "field 'iv_bookcover_image'", ImageView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
    target.tv_view_all_review = Utils.findRequiredViewAsType(source, R.id.tv_view_all_review, "field 'tv_view_all_review'", TextView.class);
    target.btn_Read = Utils.findRequiredViewAsType(source, R.id.btn_Read, "field 'btn_Read'", Button.class);
  }

  /**
   * Subclasses overriding this must call through so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityBookDetails target = this.target;
    // A second unbind throws instead of clearing twice, because the target reference is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call hits the check above even if clearing the
    // fields below fails.
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbinding must not
    // touch them.
    target.tv_back = null;
    target.tv_title = null;
    target.tv_book_title = null;
    target.rb_rating = null;
    target.tv_no_of_ratings = null;
    target.tv_book_author = null;
    target.tv_language = null;
    target.tv_publication_year = null;
    target.tv_pages_legth = null;
    target.tv_book_description = null;
    target.iv_bookcover_image = null;
    target.tv_option = null;
    target.tv_view_all_review = null;
    target.btn_Read = null;
  }
}
