/*
 * Binds the book-detail screen's views into a FragmentBookDetail and later releases them. The
 * constructor looks up each view by its resource id in the inflated layout and stores it in the
 * matching fragment field. unbind() sets the same fields back to null. These fields are what the
 * detail loader tasks write into, so those tasks only work between binding and unbind().
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.brarino.R;

/**
 * Follows the ButterKnife Unbinder contract: it is created with the fragment and its root view,
 * then unbind() is called once when those views are no longer used.
 */
public class FragmentBookDetail_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); null afterwards marks the bindings as
     * cleared.
     */
    private FragmentBookDetail target;

    /**
     * Must run on the UI thread; source is the root view that holds every id listed below.
     */
    @UiThread
    public FragmentBookDetail_ViewBinding(FragmentBookDetail target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, if the id is missing
        // from source, so a layout without any of these views fails here rather than later with a
        // null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
        target.tv_pages_readed = Utils.findRequiredViewAsType(source, R.id.tv_pages_readed, "field 'tv_pages_readed'", TextView.class);
        target.tv_book_language = Utils.findRequiredViewAsType(source, R.id.tv_book_language, "field 'tv_book_language'", TextView.class);
        target.tv_view_all_review = Utils.findRequiredViewAsType(source, R.id.tv_view_all_review, "field 'tv_view_all_review'", TextView.class);
        target.ll_rating_and_review = Utils.findRequiredViewAsType(source, R.id.ll_rating_and_review, "field 'll_rating_and_review'", LinearLayout.class);
        target.btn_Read = Utils.findRequiredViewAsType(source, R.id.btn_Read, "field 'btn_Read'", Button.class);
        target.btn_buy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btn_buy'", Button.class);
        target.rv_phycicallyBook = Utils.findRequiredViewAsType(source, R.id.rv_phycicallyBook, "field 'rv_phycicallyBook'", RippleView.class);
        target.rl_tag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rl_tag'", RelativeLayout.class);
    }

    /**
     * Subclasses that override this must call super so the fragment's view fields are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentBookDetail target = this.target;
        // Guards against a second unbind(): a repeat call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the guard above.
        this.target = null;

        // Dropping the view references stops the fragment from holding a layout it no longer
        // shows.
        target.toolbar = null;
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
        target.tv_pages_readed = null;
        target.tv_book_language = null;
        target.tv_view_all_review = null;
        target.ll_rating_and_review = null;
        target.btn_Read = null;
        target.btn_buy = null;
        target.rv_phycicallyBook = null;
        target.rl_tag = null;
    }
}
