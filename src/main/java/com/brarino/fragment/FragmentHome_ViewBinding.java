/*
 * Fills FragmentHome's view fields from an inflated layout and clears them again. The constructor
 * looks up each view under source by id and stores it in the matching field of target, keeping
 * target until unbind. unbind nulls the same fields so the fragment stops holding the views.
 * Construct it once the layout is inflated and call unbind once when the views go away, because a
 * second call throws.
 */
package com.brarino.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.brarino.R;

/**
 * Binds the views of FragmentHome by id. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private FragmentHome target;

  /**
   * Runs on the main thread and does every lookup here, so a layout lacking any of these sixteen
   * ids fails when the binding is built, not when the field is first used.
   */
  @UiThread
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when the id is absent or its view
    // is of another class.
    target.rv_Reading_Now_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_Reading_Now_list'", RecyclerView.class);
    target.rv_Recent_Book_list = Utils.findRequiredViewAsType(source, R.id.rv_my_chat_list, "field 'rv_Recent_Book_list'", RecyclerView.class);
    target.rv_Top_Rated_list = Utils.findRequiredViewAsType(source, R.id.rv_Popular_list, "field 'rv_Top_Rated_list'", RecyclerView.class);
    target.rv_My_Collection_list = Utils.findRequiredViewAsType(source, R.id.rv_Collection_book, "field 'rv_My_Collection_list'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_reading_view_all = Utils.findRequiredViewAsType(source, R.id.tv_reading_view_all, "field 'tv_reading_view_all'", TextView.class);
    target.tv_recent_view_all = Utils.findRequiredViewAsType(source, R.id.tv_recent_view_all, "field 'tv_recent_view_all'", TextView.class);
    target.tv_popular_view_all = Utils.findRequiredViewAsType(source, R.id.tv_popular_view_all, "field 'tv_popular_view_all'", TextView.class);
    target.tv_collection_view_all = Utils.findRequiredViewAsType(source, R.id.tv_collection_view_all, "field 'tv_collection_view_all'", TextView.class);
    target.tv_empty_collection = Utils.findRequiredViewAsType(source, R.id.tv_empty_collection, "field 'tv_empty_collection'", TextView.class);
    target.tv_empty_reading = Utils.findRequiredViewAsType(source, R.id.tv_empty_reading, "field 'tv_empty_reading'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.cv_slid = Utils.findRequiredViewAsType(source, R.id.cv_slid, "field 'cv_slid'", CardView.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", SliderLayout.class);
  }

  /**
   * Overriding subclasses must call this (CallSuper). target is copied to a local and this.target
   * is cleared before the fields are, so any later call sees null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the old view tree; every field set
    // in the constructor is cleared here.
    target.rv_Reading_Now_list = null;
    target.rv_Recent_Book_list = null;
    target.rv_Top_Rated_list = null;
    target.rv_My_Collection_list = null;
    target.toolbar = null;
    target.tv_reading_view_all = null;
    target.tv_recent_view_all = null;
    target.tv_popular_view_all = null;
    target.tv_collection_view_all = null;
    target.tv_empty_collection = null;
    target.tv_empty_reading = null;
    target.tv_title = null;
    target.tv_search = null;
    target.edt_search = null;
    target.cv_slid = null;
    target.sliderLayout = null;
  }
}
