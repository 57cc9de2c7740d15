/*
 * Background tasks that read a web-service reply stored in the fragment's resultObj and turn it
 * into screen content. Each task uses XMLParser in doInBackground to pull the JSON text under a
 * result tag, then reads it as a JSON array of entries with Status and ResponseMessage. The
 * book-detail task fills FragmentBookDetail's views and metadata fields on the main thread. The
 * review task builds a review list for FragmentBookReview off the main thread and only touches
 * views in onPostExecute. Both share state through fragment fields, so resultObj must be set
 * before execute().
 */
package com.brarino.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarino.adapter.AdapterBookReviewListList;
import com.brarino.model.BookReviewListModel;
import com.brarino.parser.XMLParser;
import com.brarino.utils.AppConstants;
import com.brarino.utils.eBookXmlModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one book's details into FragmentBookDetail, writing its responce, Status, msg and metadata
 * fields.
 */
class FragmentBookDetail$LoadBookDetailResponce extends AsyncTask<Void, Void, Void> {

    private final FragmentBookDetail fragment;

    FragmentBookDetail$LoadBookDetailResponce(FragmentBookDetail fragmentBookDetail) {
        this.fragment = fragmentBookDetail;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Runs off the main thread and only stores the raw JSON text; all parsing and view updates
        // wait for onPostExecute.
        eBookXmlModel model = XMLParser.parseFeed(fragment.resultObj, "GetBookDetailResult");
        Log.e("BookDetail Res--->", model.getResult());
        fragment.responce = model.getResult();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

        try {
            // Runs on the main thread, so the fragment's views can be set directly here.
            JSONArray jArray = new JSONArray(fragment.responce);
            // Each entry overwrites Status, msg and every field below, so with several entries the
            // last one decides what is shown.
            for (int i = 0; i < jArray.length(); i++) {

                JSONObject json_data = jArray.getJSONObject(i);
                fragment.Status = json_data.getString("Status");
                fragment.msg = json_data.getString("ResponseMessage");
                // The match ignores case, so "Success" also fills the screen; any other status
                // only shows the message in a snack bar.
                if (fragment.Status.equalsIgnoreCase("success")) {
                    fragment.tv_book_title.setText(json_data.getString("BookName"));
                    fragment.EPUB_File_Name = json_data.getString("BookName");
                    fragment.Book_Name = json_data.getString("BookName");
                    fragment.tv_title.setText(fragment.Book_Name);
                    fragment.EPUB_URL = json_data.getString("EPubUrl");
                    fragment.MobiUrl = json_data.getString("MobiUrl");
                    fragment.PDFUrl = json_data.getString("PdfUrl");
                    fragment.FileType = json_data.getString("FileType");
                    // The language is saved in the session before the empty check, so an empty
                    // value is stored as well.
                    fragment.sessionManager.setBookLanguage(json_data.getString("Language"));
                    // An empty field hides its view instead of showing a blank line; the same rule
                    // applies to author and HindiName below.
                    if (json_data.getString("Language").equalsIgnoreCase("")) {
                        fragment.tv_language.setVisibility(View.GONE);
                    } else {
                        fragment.tv_language.setText(json_data.getString("Language"));
                    }
                    if (json_data.getString("AuthorName").equalsIgnoreCase("")) {
                        fragment.tv_book_author.setVisibility(View.GONE);
                    } else {
                        fragment.tv_book_author.setText(json_data.getString("AuthorName"));
                    }
                    if (json_data.getString("HindiName").equalsIgnoreCase("")) {
                        fragment.tv_book_language.setVisibility(View.GONE);
                    } else {
                        fragment.tv_book_language.setText(json_data.getString("HindiName"));
                    }
                    fragment.tv_book_description.setText(json_data.getString("BookAbstract"));
                    // The count is shown as text with a suffix, e.g. TotalPages "320" becomes "320
                    // Pages"; no number is parsed.
                    fragment.tv_pages_legth.setText(json_data.getString("TotalPages") + " Pages");
                    fragment.tv_pages_readed.setText(json_data.getString("PageNo") + " Pages");
                    fragment.tv_publication_year.setText(json_data.getString("PublicationYear"));
                    fragment.CoverImage = json_data.getString("CoverImageUrl");
                    // Stored in a static field, so the store URL stays visible app-wide after this
                    // screen.
                    AppConstants.WebStoreUrl = json_data.getString("WebStoreUrl");
                    fragment.PageDetail = json_data.getString("PageDetail");
                    // Rating is a numeric string such as "4.5"; an unrated book's empty or
                    // non-numeric rating counts as 0.
                    try {
                        fragment.rb_rating.setRating(Float.parseFloat(json_data.getString("Rating")));
                    } catch (NumberFormatException e) {
                        fragment.rb_rating.setRating(0);
                    }
                    // For example, TotalReviews "12" shows "12 Ratings & Reviews".
                    fragment.tv_no_of_ratings.setText(json_data.getString("TotalReviews") + " Ratings & Reviews");
                    fragment.PageNumber = json_data.getString("PageNo");
                    fragment.IsFreeCollection = json_data.getString("IsFreeCollection");

                    // INVISIBLE keeps the tag's space in the layout; only a case-insensitive
                    // "true" shows it.
                    if (fragment.IsFreeCollection.equalsIgnoreCase("true")){
                        fragment.rl_tag.setVisibility(View.VISIBLE);
                    }else {
                        fragment.rl_tag.setVisibility(View.INVISIBLE);
                    }
                    // Only the exact string "1" shows the physical-book option; GONE removes it
                    // from the layout.
                    if (json_data.getString("IsInStock").equalsIgnoreCase("1")) {
                        fragment.rv_phycicallyBook.setVisibility(View.VISIBLE);
                    }else {
                        fragment.rv_phycicallyBook.setVisibility(View.GONE);
                    }

                    //------------------Book Metadata Save----------------------//
                    fragment.BookName = json_data.getString("BookName");
                    fragment.BookURL = json_data.getString("EPubUrl");
                    fragment.BookAbstract = json_data.getString("BookAbstract");
                    fragment.Language = json_data.getString("Language");
                    fragment.AuthorName = json_data.getString("AuthorName");
                    fragment.PublicationYear = json_data.getString("PublicationYear");
                    fragment.Description = json_data.getString("BookAbstract");
                    fragment.TotalPages = json_data.getString("TotalPages");
                    fragment.CoverImageUrl = json_data.getString("CoverImageUrl");
                    fragment.Ratings = json_data.getString("Rating");
                    fragment.TotalReviews = json_data.getString("TotalReviews");

                    try {
                        // Glide loads the cover asynchronously and caches it on disk; any
                        // exception from starting the load is swallowed so the rest of the screen
                        // stays filled.
                        Glide.with((Context) fragment.mContext).load(fragment.CoverImage)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(fragment.iv_bookcover_image);
                    } catch (Exception ex) {
                    }
                } else {
                    fragment.showSnackBar(fragment.getActivity(), fragment.msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Loads a book's reviews for FragmentBookReview and picks the list or the empty view from the
 * final Status.
 */
class LoadBookDetailResponce extends AsyncTask<Void, Void, Void> {
    final FragmentBookReview fragment;

    LoadBookDetailResponce(FragmentBookReview fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... voids) {

        // The JSON text sits under the GetBookReviewResult tag of the XML reply.
        eBookXmlModel bookModel = XMLParser.parseFeed(fragment.resultObj, "GetBookReviewResult");
        Log.e("GetBookReview Res--->", bookModel.getResult());
        fragment.responce = bookModel.getResult();
        // A reply that does not parse, or holds no entry, shows the empty view.
        fragment.Status = null;
        try {
            JSONArray itemsArray = new JSONArray(fragment.responce);
            // A fresh list on each run, so reviews from an earlier run are not repeated.
            fragment.arraylistModels = new ArrayList<>();
            // Only success entries are added, but Status keeps the last entry's value: success
            // then failure gives one model yet shows the empty view.
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject jsonObject = itemsArray.getJSONObject(i);
                fragment.Status = jsonObject.getString("Status");
                fragment.msg = jsonObject.getString("ResponseMessage");
                if (fragment.Status.equalsIgnoreCase("success")) {

                    BookReviewListModel reviewModel = new BookReviewListModel();
                    reviewModel.setBookName(jsonObject.getString("BookName"));
                    reviewModel.setTitle(jsonObject.getString("Title"));
                    reviewModel.setDescription(jsonObject.getString("Description"));
                    reviewModel.setPostedDate(jsonObject.getString("PostedDate"));
                    reviewModel.setPostedBy(jsonObject.getString("PostedBy"));
                    reviewModel.setRating(jsonObject.getString("Rating"));
                    fragment.arraylistModels.add(reviewModel);

                }
            }

        } catch (JSONException e) {
            // The views are left to onPostExecute, on the main thread.
            fragment.Status = null;
            e.printStackTrace();
        }


        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

        // Status stays null when the response holds no entries
        if ("success".equalsIgnoreCase(fragment.Status)) {
            fragment.empty_review.setVisibility(View.GONE);
            fragment.availavle_review.setVisibility(View.VISIBLE);

            // One column in vertical order, so the grid behaves as a plain list.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(fragment.getActivity(), 1, 1, false);
            fragment. bookAdapter = new AdapterBookReviewListList(fragment.mContext, fragment.arraylistModels, fragment.getActivity());
            fragment.recyclerView.setLayoutManager(mGridLayoutManager);
            fragment.recyclerView.setAdapter(fragment.bookAdapter);


        } else {
            fragment.empty_review.setVisibility(View.VISIBLE);
            fragment.availavle_review.setVisibility(View.GONE);
            // msg holds the last entry's ResponseMessage, or its earlier value when no entry was
            // read.
            fragment.showSnackBar(fragment.getActivity(), fragment.msg);

        }

    }
}
