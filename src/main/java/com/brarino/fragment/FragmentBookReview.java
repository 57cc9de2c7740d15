/*
 * Shows the reviews screen for one book and lets the user rate and review it. onCreateView binds
 * the views, reads the book id and name from the arguments and, when a network is available, asks
 * the SOAP service for the book's reviews. The rate icon opens a dialog; a valid submit sends the
 * new review through a second SOAP call. Each call hides the progress dialog when it ends and
 * passes its raw result through resultObj to an AsyncTask built with this fragment. After an
 * insert that reports success, that task calls CallBookDetailAPI again, so the reviews are fetched
 * anew.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;
import com.brarino.adapter.AdapterBookReviewListList;
import com.brarino.model.BookReviewListModel;
import com.brarino.request.BookReviewListRequest;
import com.brarino.request.BookReviewRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.SessionManager;

import java.util.ArrayList;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class FragmentBookReview extends Fragment {
    CustomResponseDialog customResponseDialog;
    SessionManager sessionManager;
    Context mContext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    AdapterBookReviewListList bookAdapter;
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_rate)
    ImageView tv_rate;
    @BindView(R.id.availavle_review)
    LinearLayout availavle_review;
    @BindView(R.id.empty_review)
    LinearLayout empty_review;

    /**
     * Fields the response tasks in this package write back into after parsing; responce holds the
     * result text extracted from the insert reply.
     */
    String responce, msg, Status;

    ArrayList<BookReviewListModel> arraylistModels;
    /**
     * Raw SOAP result text, set by whichever call succeeded last and read by the AsyncTask that
     * call starts, so it is only valid between onSuccess and that task's work.
     */
    String resultObj;
    /**
     * Last value reported by the dialog's rating bar; it stays 0 until the bar reports a change
     * and is kept across dialogs because it lives on the fragment.
     */
    float Rating = 0;
    private String Book_Id, Book_Name, CoverImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_book_detail, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, rootView);
        customResponseDialog = new CustomResponseDialog(mContext);
        sessionManager = new SessionManager(mContext);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        Bundle bundle = new Bundle();
        // The caller must put both "Book_ID" and "Book_Name" in the arguments; Book_Id is later
        // sent with both the fetch and the insert requests.
        Book_Id = getArguments().getString("Book_ID");
        Book_Name = getArguments().getString("Book_Name");
        Log.e("Book_Id--->", Book_Id);
        Log.e("Book_Name--->", Book_Name);
        tv_title.setText(Book_Name);

        // Without a network no request is made, and the user only sees the snackbar.
        if (sessionManager.isNetworkAvailable()) {
            CallBookDetailAPI();
        } else {
            showSnackBar(getActivity(), "Please check internet connection.");
        }

        tv_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBookReviewDialog();
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and hold focus, or it never receives the key events
        // handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP pops the back stack once per press instead of on both
                // down and up; returning true consumes the key so the activity does not handle
                // back as well.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    getFragmentManager().popBackStack();

                    return true;

                }

                return false;
            }
        });
    }

    /**
     * Shows the progress dialog, then requests the reviews for Book_Id; on success the raw result
     * is stored in resultObj and parsing continues in LoadBookDetailResponce.
     */
    final void CallBookDetailAPI() {
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "GetBookReview",
                    "http://tempuri.org/GetBookReview",
                    new BookReviewListRequest("YOUR_API_KEY", Book_Id),
                    null,
                    new JSoapCallback() {

                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);

                        }

                        @Override
                        public void onError(int errorType) {

                            customResponseDialog.hideCustomeDialog();
                            String errorString = "Unknown error";
                            // Only codes 0 and 1 get a specific text; any other code is logged as
                            // "Unknown error", and the fetch path shows nothing to the user.
                            switch (errorType) {
                                case 0:
                                    errorString = "Network error";
                                    break;
                                case 1:
                                    errorString = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", errorString);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = result.toString();

                            //Log that String
                            Log.e("GetBookReview Res--->", resultObj);
                            new LoadBookDetailResponce(FragmentBookReview.this).execute();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }

    }

    /**
     * Sends the title, description and rating text for Book_Id with the user's mobile from the
     * session; on success LoadAddBookReviewResponce reads resultObj and decides whether to reload.
     */
    public void CallBookReviewAPI(String title, String des, String rate) {
        customResponseDialog.showCustomDialog();
        try {
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "InsertBookReview",
                    "http://tempuri.org/InsertBookReview",
                    new BookReviewRequest("YOUR_API_KEY", Book_Id, sessionManager.getUserMobile(), title, des, rate),
                    null,
                    new JSoapCallback() {

                        @Override
                        public void onDebugMessage(String tag, String message) {
                            super.onDebugMessage(tag, message);

                        }

                        @Override
                        public void onError(int errorType) {

                            customResponseDialog.hideCustomeDialog();
                            String errorString = "Unknown error";
                            switch (errorType) {
                                case 0:
                                    errorString = "Network error";
                                    break;
                                case 1:
                                    errorString = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", errorString);
                            // The dialog has closed: the user learns the review was not added.
                            showSnackBar(getActivity(), "Process fail. Please try again.");
                        }

                        @Override
                        public void onSuccess(Object result) {
                            customResponseDialog.hideCustomeDialog();
                            resultObj = result.toString();

                            //Log that String
                            Log.e("InsertBookReview-->", resultObj);
                            new LoadAddBookReviewResponce(FragmentBookReview.this).execute();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }

    }

    /**
     * Replaces whatever is in containerId with fragment, optionally adding the change to the back
     * stack.
     */
    public void changeFragment(int containerId, Fragment fragment, boolean addToBackStack) {

        try {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(containerId, fragment);
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }
            // commitAllowingStateLoss does not throw when the activity state is already saved; any
            // other exception in the transaction is swallowed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public void showBookReviewDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_book_review);
        // Not cancelable, so the dialog closes only through the Cancel button or a valid submit.
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // The window attributes are copied first so only width and gravity change; the dialog
        // spans the screen width and is centered.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        final FormEditText fetTitle, fetDescription;
        final RatingBar ratingBar;
        TextView btnCancel, btnSubmit;

        fetTitle = dialog.findViewById(R.id.etTitle);
        fetDescription = dialog.findViewById(R.id.etDescription);
        ratingBar = dialog.findViewById(R.id.ratingBarr);

        btnCancel = dialog.findViewById(R.id.btnCancel);
        btnSubmit = dialog.findViewById(R.id.btnSubmit);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });


        // Touches are handled by hand: on release the touch position maps to whole stars, e.g. a
        // 500 px wide bar touched at x 230 gives 230/500*5 = 2.3, cast to 2, plus 1 = 3 stars; a
        // touch at x 0 gives 1 star.
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float touchPositionX = event.getX();
                    float width = ratingBar.getWidth();
                    float starsf = (touchPositionX / width) * 5.0f;
                    int stars = (int) starsf + 1;
                    ratingBar.setRating(stars);
                    // The pressed state is set on DOWN and cleared on UP or CANCEL to keep the
                    // visual feedback the listener takes over by returning true.
                    v.setPressed(false);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setPressed(true);
                }

                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setPressed(false);
                }


                return true;
            }
        });

        // setRating in the touch listener fires this, so Rating follows each star count chosen by
        // touch.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                Rating = ratingBar.getRating();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormEditText[] allFields = {fetTitle, fetDescription};
                boolean allValid = true;
                for (FormEditText field : allFields) {
                    // testValidity is called before the && so the failing field shows its error;
                    // the loop stops at the first invalid field and focuses it, leaving later
                    // fields unchecked.
                    allValid = field.testValidity() && allValid;
                    if (!allValid) {
                        field.requestFocus();
                        break;
                    }
                }

                if (allValid) {
                    if (sessionManager.isNetworkAvailable()) {
                        // The dialog is closed before the request, and only when online; offline
                        // it stays open with the text intact.
                        dialog.cancel();
                        // Rating is rounded to a whole number and sent as text, e.g. 3.0 becomes
                        // "3"; if the bar never reported a change it is sent as "0".
                        int proposedRating = Math.round(Rating);
                        Log.e("Set Rating-->", String.valueOf(Rating));
                        Log.e("Converted  Rating-->", String.valueOf(proposedRating));
                        CallBookReviewAPI(fetTitle.getText().toString(), fetDescription.getText().toString(), String.valueOf(proposedRating));
                    } else {
                        showSnackBar(getActivity(), "Please check internet connection..");
                    }

                }

            }
        });


    }

    /**
     * The snackbar is attached to the activity's content view and lasts 3000 ms, passed as a
     * custom duration.
     */
    public void showSnackBar(Activity activity, String message) {

        Snackbar snackbar = Snackbar
                .make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 3000);
        snackbar.show();
    }

}
