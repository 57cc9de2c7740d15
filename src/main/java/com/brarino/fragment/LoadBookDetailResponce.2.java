package com.brarino.fragment;

import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.brarino.adapter.AdapterBookReviewListList;
import com.brarino.model.BookReviewListModel;
import com.brarino.parser.XMLParser;
import com.brarino.utils.eBookXmlModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the GetBookReview reply into fragment.arraylistModels, then shows either the list or the
 * empty view.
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

        eBookXmlModel bookModel = XMLParser.parseFeed(fragment.resultObj, "GetBookReviewResult");
        Log.e("GetBookReview Res--->", bookModel.getResult());
        fragment.responce = bookModel.getResult();
        try {
            JSONArray itemsArray = new JSONArray(fragment.responce);
            // A new list on each run, so reviews from an earlier load are not carried over.
            fragment.arraylistModels = new ArrayList<>();
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject jsonObject = itemsArray.getJSONObject(i);
                // Status and msg are overwritten per entry, so onPostExecute decides by the last
                // entry alone. Entries whose status is not success are skipped.
                fragment.Status = jsonObject.getString("Status");
                fragment.msg = jsonObject.getString("ResponseMessage");
                if (fragment.Status.equalsIgnoreCase("success")) {

                    BookReviewListModel reviewModel = new BookReviewListModel();
                    // A missing key throws JSONException, which ends parsing. Reviews already
                    // added stay in the list.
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
            e.printStackTrace();
            fragment.empty_review.setVisibility(View.VISIBLE);
            fragment.availavle_review.setVisibility(View.GONE);
        }


        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {

        // Status stays null when the response holds no entries
        if ("success".equalsIgnoreCase(fragment.Status)) {
            fragment.empty_review.setVisibility(View.GONE);
            fragment.availavle_review.setVisibility(View.VISIBLE);

            // Span 1, orientation 1 (vertical), not reversed: a single-column vertical list.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(fragment.getActivity(), 1, 1, false);
            fragment. bookAdapter = new AdapterBookReviewListList(fragment.mContext, fragment.arraylistModels, fragment.getActivity());
            fragment.recyclerView.setLayoutManager(mGridLayoutManager);
            fragment.recyclerView.setAdapter(fragment.bookAdapter);


        } else {
            fragment.empty_review.setVisibility(View.VISIBLE);
            fragment.availavle_review.setVisibility(View.GONE);
            fragment.showSnackBar(fragment.getActivity(), fragment.msg);

        }

    }
}
