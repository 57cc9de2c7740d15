/*
 * Shows one book's details and drives how it is read. onCreateView stores the Book_ID argument in
 * the session and calls GetBookDetail, whose reply fills the book fields, the views and the label
 * of btn_Read. That label then serves as the reading state: the click handler picks an action from
 * it, and the SOAP callbacks for adding, removing and resetting the page rewrite it. filePath
 * chooses between registering the book as being read, asking for permissions, prompting for login,
 * or opening the book. Opening either starts HomeActivity with EPUB extras or, for file type "3",
 * downloads a PDF through DownloadFileFromURL. Confirmation dialogs wrap stopping, starting,
 * reviewing, logging in and removing from a collection, and a bound LocalService supplies the
 * percentage shown by a broadcast toast.
 */
package com.brarino.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.andreabaccega.widget.FormEditText;
import com.bumptech.glide.Glide;
import com.brarino.R;
import com.brarino.activity.ActivityOffline;
import com.brarino.activity.ActivityOfflinePDFReader;
import com.brarino.database.SQLiteHandler;
import com.brarino.request.AddBookInReadingRequest;
import com.brarino.request.BookDetailsRequest;
import com.brarino.request.BookReviewRequest;
import com.brarino.request.CollectionAddBookInCollectionRequest;
import com.brarino.request.UpdateReadingBookCurrentPageRequest;
import com.brarino.skyepub.HomeActivity;
import com.brarino.skyepub.LocalService;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.XML;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pt.joaocruz04.lib.SOAPManager;

/**
 * Book data is kept as the raw strings from the GetBookDetail reply, and every later decision
 * compares them as strings, for example FileType against "3" or IsFreeCollection against "true".
 */
public class FragmentBookDetail extends Fragment {
    @BindView(R.id.btn_Read)
    Button btn_Read;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    /**
     * Set to the host activity in onCreateView and used for dialogs, toasts, the database and
     * Glide.
     */
    Context mContext;
    /**
     * Shown before each SOAP call; it is hidden at the top of that call's callback, or in the
     * catch when building the call throws.
     */
    CustomResponseDialog customResponseDialog;
    BottomSheetDialog dialog;
    /**
     * Package-visible so BackClickListener can read the back flag; also holds login state, the
     * current book id, the flow and the collection id.
     */
    SessionManager sessionManager;
    @BindView(R.id.iv_bookcover_image)
    ImageView iv_bookcover_image;
    /**
     * Starts empty and is filled from the reply; file_download writes it to the session as the
     * book URL.
     */
    String PDFUrl = "";
    /**
     * Copied into the session in onCreateView because most requests read the session's book id;
     * the review and collection-removal requests use this field directly.
     */
    String Book_Id;
    @BindView(R.id.ll_rating_and_review)
    LinearLayout ll_rating_and_review;
    /**
     * msg holds the last Msg value parsed from the AddBookInReading and InsertBookReview replies.
     */
    String responce, msg, resultObj;
    @BindView(R.id.rb_rating)
    RatingBar rb_rating;
    @BindView(R.id.rl_tag)
    RelativeLayout rl_tag;
    @BindView(R.id.rv_phycicallyBook)
    RippleView rv_phycicallyBook;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.tv_book_author)
    TextView tv_book_author;
    @BindView(R.id.tv_book_description)
    TextView tv_book_description;
    @BindView(R.id.tv_book_language)
    TextView tv_book_language;
    @BindView(R.id.tv_book_title)
    TextView tv_book_title;
    @BindView(R.id.tv_language)
    TextView tv_language;
    @BindView(R.id.tv_no_of_ratings)
    TextView tv_no_of_ratings;
    @BindView(R.id.tv_option)
    TextView tv_option;
    @BindView(R.id.tv_pages_legth)
    TextView tv_pages_legth;
    @BindView(R.id.tv_pages_readed)
    TextView tv_pages_readed;
    @BindView(R.id.tv_publication_year)
    TextView tv_publication_year;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_view_all_review)
    TextView tv_view_all_review;

    //Book Obj
    String BookName;
    /**
     * Book_Name and BookName receive the same reply value: Book_Name feeds titles, the PDF file
     * name and reader extras, while BookName feeds the database row.
     */
    String Book_Name;
    String BookURL;
    String EPUB_URL;
    String BookAbstract;
    String Language;
    String AuthorName;
    String PublicationYear;
    String TotalPages;
    String CoverImageUrl;
    String Ratings;
    String MobiUrl;
    String Status;
    String TotalReviews;
    String EPUB_File_Name;
    /**
     * Empty in the reply becomes "0"; only "3" routes the book to the PDF download and reader, and
     * every other value opens HomeActivity.
     */
    String FileType;
    /**
     * Empty in the reply stays empty; "true" in any case lets a logged-out user open the book and
     * also forces the "Read Book" label for logged-in users.
     */
    String IsFreeCollection;
    /**
     * Mirrors CoverImageUrl; the reader intent sends this copy, while the database row stores
     * CoverImageUrl.
     */
    String CoverImage;

    String PageNumber = "0";
    /**
     * Empty until the detail reply arrives, then "0" when the reply has no value; it is stored in
     * the local row and passed to the reader as PAGE_NO.
     */
    String PageDetail = "";
    String Description;
    ProgressDialog pDialog;
    SQLiteHandler db;
    /**
     * Holds the last star value chosen in the review dialog and is not reset when the dialog
     * reopens; it is sent as String.valueOf, so 4 stars becomes "4.0".
     */
    float Rating = 0;
    private DownloadManager dm;
    private long enqueue;
    private boolean ReadFlag = false;
    private boolean Call_Epub = false;
    /**
     * The order matters: grantResults[0] in onRequestPermissionsResult refers to CAMERA, the first
     * entry here.
     */
    String[] AppPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound right after inflation, because every listener and callback below
        // reads the bound fields.
        View v = inflater.inflate(R.layout.fragment_home_pager_book_detail_new, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, v);
        customResponseDialog = new CustomResponseDialog(mContext);
        sessionManager = new SessionManager(mContext);
        dialog = new BottomSheetDialog(mContext);
        db = new SQLiteHandler(mContext);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        dm = (DownloadManager) getActivity().getSystemService(getContext().DOWNLOAD_SERVICE);
        // Pairs with unbindService in onDestroyView; ls stays null until the connection callback
        // arrives.
        doBindService();
        Bundle bundle = new Bundle();
        // The fragment must be created with a "Book_ID" argument. It goes into the session before
        // CallBookDetailAPI, because that request reads the id from the session.
        Book_Id = getArguments().getString("Book_ID");
        sessionManager.setBookId(Book_Id);
        Log.e("Book_Id--->", Book_Id);

        // When offline, the detail call is never made: a snackbar is shown, ActivityOffline is
        // started and the host activity finishes.
        if (sessionManager.isNetworkAvailable())
            CallBookDetailAPI();
        else {
            showSnackBar(getActivity(), "Please check internet connection.");
            startActivity(new Intent(mContext, ActivityOffline.class));
            getActivity().finish();
        }
        // Shares its logic with the hardware back key handler installed in onResume.
        tv_back.setOnClickListener(new BackClickListener(this));
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying goes through filePath, so the free-book, login and permission rules apply
                // to it too. A LocalService.BROADCAST_ACTION is then sent on the local broadcast
                // bus.
                filePath("Buy Book");
                Intent intent = new Intent(LocalService.BROADCAST_ACTION);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        });
        // The options sheet: add to a collection, review, reading, share.
        tv_option.setOnClickListener(new FragmentBookDetail$3(this));
        tv_view_all_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The review list receives this book's id and name and is added to the back stack,
                // so back returns to this screen.
                Bundle bundle = new Bundle();
                bundle.putString("Book_ID", Book_Id);
                bundle.putString("Book_Name", Book_Name);
                Fragment frg = new FragmentBookReview();
                frg.setArguments(bundle);
                changeFragment(R.id.flPlaceHolder, frg, true);
            }
        });
        btn_Read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user always gets the login dialog, whatever the button says.
                if (sessionManager.getLogin()) {
                    if (!TextUtils.isEmpty(btn_Read.getText().toString())) {
                        // The label picks the action and is compared case-insensitively, so "Want
                        // to Read" set by CallRemoveBookInReadingAPI still matches "Want to read".
                        // A label with no branch, such as "Add book to collection", does nothing.
                        if (btn_Read.getText().toString().equalsIgnoreCase("Read Book"))
                            filePath("Read Book");
                        else if (btn_Read.getText().toString().equalsIgnoreCase("Resume Reading")) {
                            filePath("Resume Reading");
                        } else if (btn_Read.getText().toString().equalsIgnoreCase("Stop Reading")) {
                            StopReading();
                        } else if (btn_Read.getText().toString().equalsIgnoreCase("Remove book from collection")) {
                            showRemoveCollcectionBookDialog();
                        } else if (btn_Read.getText().toString().equalsIgnoreCase("Want to read")) {
                            WantToRead();
                        }

                    }
                }
                else {
                    Login();
                }
            }
        });

        return v;
    }

    /**
     * Asks for confirmation; Yes calls CallRemoveBookInReadingAPI through StopReadingYesListener,
     * and No only closes the dialog.
     */
    public void StopReading() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_msg_ok_cancel);
        // With cancel disabled, back presses and outside taps leave the dialog open, so only its
        // buttons close it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // The window is full width, centred and has a transparent background, so only the layout's
        // own drawing is visible.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView txt_title = dialog.findViewById(R.id.tv_title);
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        TextView tvOK = dialog.findViewById(R.id.tvOK);
        txt_title.setText("Stop Reading");
        txt_msg.setText("Do you want to stop reading this Book?");
        tvOK.setText("Yes");
        tvCancel.setText("No");
        tvOK.setOnClickListener(new StopReadingYesListener(this, dialog));
        tvCancel.setOnClickListener(new StopReadingNoListener(this, dialog));


    }

    /**
     * Uses the same dialog layout; Yes runs filePath("Want to read"), which for a logged-in user
     * registers the book as being read.
     */
    public void WantToRead() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_msg_ok_cancel);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView txt_title = dialog.findViewById(R.id.tv_title);
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        TextView tvOK = dialog.findViewById(R.id.tvOK);
        txt_title.setText("Read Book");
        txt_msg.setText("Do you want to read this Book?");
        tvOK.setText("Yes");
        tvCancel.setText("No");
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                filePath("Want to read");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Reads fields filled by the GetBookDetail reply, so it assumes that reply has arrived. Free
     * books check permissions first, then either register the book (logged in) or store and open
     * it locally (logged out). Other books need a login before the permission check and the
     * AddBookInReading call.
     */
    public void filePath(String msg) {
        if (IsFreeCollection.equalsIgnoreCase("true")) {
            if (!checkAppPermissions(mContext, AppPermissions)) {
                // Request code 102 must match the check in onRequestPermissionsResult, which opens
                // the book once the result comes back.
                ActivityCompat.requestPermissions(getActivity(), AppPermissions, 102);
            } else {
                if (sessionManager.getLogin()) {
                    CallAddBookInReadingAPI();
                } else
                {
                    try {
                        // Upserts the local row: an existing book is updated, otherwise it is
                        // inserted. Only a NullPointerException is absorbed; a non-numeric Book_Id
                        // makes parseInt throw NumberFormatException.
                        if (db.CheckIsBookAvailable(Book_Id))
                            db.updateBookDetails(Integer.parseInt(Book_Id), BookName, EPUB_URL, BookAbstract, Language, AuthorName, PublicationYear, TotalPages, CoverImageUrl, Ratings, TotalReviews, PageDetail, FileType, PDFUrl);
                        else
                            db.setBookDetails(Integer.parseInt(Book_Id), BookName, EPUB_URL, BookAbstract, Language, AuthorName, PublicationYear, TotalPages, CoverImageUrl, Ratings, TotalReviews, PageDetail, FileType, PDFUrl);
                    } catch (NullPointerException ex) {

                    }
                    // Logs the path "<external storage>/.E-Book/Books/<EPUB_File_Name>.epub" and
                    // the EPUB URL with ".epx" replaced by ".epub".
                    Log.e("CAll EPUB Path--", new File(Environment.getExternalStorageDirectory() + "/.E-Book/Books/" + EPUB_File_Name + ".epub").getAbsolutePath());
                    Log.e("CAll EPUB URL--", EPUB_URL.replace(".epx", ".epub"));
                    // Any FileType except "3" stores the title and EPUB URL in the session and
                    // opens HomeActivity with the book's id, URL, cover, title, author, current
                    // page and total pages; "3" goes to the PDF download.
                    if (!FileType.equalsIgnoreCase("3")) {
                        sessionManager.setBookTitle(Book_Name);
                        sessionManager.setBookUrl(EPUB_URL);
                        Intent it = new Intent(getActivity(), HomeActivity.class);
                        it.putExtra("BOOK_ID",Book_Id);
                        it.putExtra("BOOK_URL", EPUB_URL);
                        it.putExtra("COVER_URL", CoverImage);
                        it.putExtra("BOOK_TITLE", Book_Name);
                        it.putExtra("BOOK_AUTHOR", AuthorName);
                        it.putExtra("PAGE_NO", PageDetail);
                        it.putExtra("TOTAL_PAGE", TotalPages);
                        startActivity(it);
                    }
                    else
                        file_download(PDFUrl, Book_Name);
                }
            }
        } else {
            // For books that are not free, the order is login, then permissions, then the
            // AddBookInReading call.
            if (sessionManager.getLogin()) {
                if (checkAppPermissions(mContext, AppPermissions))
                    CallAddBookInReadingAPI();
                else
                    ActivityCompat.requestPermissions(getActivity(), AppPermissions, 102);
            } else
                Login();
        }
    }

    /**
     * Registers the session's book as being read for the session's mobile number. When Msg is
     * "true", the next step depends on btn_Read's label at the moment the reply arrives.
     */
    final void CallAddBookInReadingAPI() {
        customResponseDialog.showCustomDialog();
        try {
            AddBookInReadingRequest addBookInReadingRequest = new AddBookInReadingRequest("API_KEY_PLACEHOLDER", sessionManager.getBookId(), sessionManager.getUserMobile());
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "AddBookInReading", "http://tempuri.org/AddBookInReading", addBookInReadingRequest, null, new SOAPManager.OnResultsListener() {
                @Override
                public void onResults(Object request, Object response) {
                    customResponseDialog.hideCustomeDialog();
                    try {
                        Log.e("Request Response", String.valueOf(request));
                        String res = String.valueOf(response);
                        if (response != null) {
                            // XML.toJSONObject turns the SOAP reply into JSON; a reply without
                            // Results or Msg throws, the catch prints it, and the user sees
                            // nothing.
                            JSONObject apiResult = XML.toJSONObject(res);
                            Log.e("API Response", apiResult.toString());
                            JSONObject finalResponse = apiResult.getJSONObject("Results");
                            Log.e("msg--", finalResponse.getString("Msg"));
                            msg = finalResponse.getString("Msg");
                            // Any Msg other than "true" is ignored without feedback.
                            if (msg.equalsIgnoreCase("true")) {
                                // When Call_Epub is set, the page position is reset to "0" with
                                // empty detail and the flag is cleared.
                                if (Call_Epub) {
                                    CallBookPageNumberAPI("0", "");
                                    Call_Epub = false;
                                } else {
                                    if (btn_Read.getText().toString().trim().equalsIgnoreCase("Want to read") || btn_Read.getText().toString().trim().equalsIgnoreCase("Resume Reading") || btn_Read.getText().toString().trim().equalsIgnoreCase("Read Book")) {
                                        // Starting to read flips the label to "Stop Reading" and
                                        // resets the server's page position to page "0".
                                        if (btn_Read.getText().toString().trim().equalsIgnoreCase("Want to read")) {
                                            btn_Read.setText("Stop Reading");
                                            CallBookPageNumberAPI("0", "");
                                        } else {
                                            // The local row is saved only when PageDetail is
                                            // non-empty; after a detail reply it is at least "0",
                                            // so the row is saved.
                                            if (!TextUtils.isEmpty(PageDetail)) {
                                                try {
                                                    if (db.CheckIsBookAvailable(Book_Id))
                                                        db.updateBookDetails(Integer.parseInt(Book_Id), BookName, EPUB_URL, BookAbstract, Language, AuthorName, PublicationYear, TotalPages, CoverImageUrl, Ratings, TotalReviews, PageDetail, FileType, PDFUrl);
                                                    else
                                                        db.setBookDetails(Integer.parseInt(Book_Id), BookName, EPUB_URL, BookAbstract, Language, AuthorName, PublicationYear, TotalPages, CoverImageUrl, Ratings, TotalReviews, PageDetail, FileType, PDFUrl);
                                                } catch (NullPointerException ex) {

                                                }
                                            }
                                            // Opens the book the same way as filePath's logged-out
                                            // branch: HomeActivity for EPUB types, file_download
                                            // for type "3".
                                            if (!FileType.equalsIgnoreCase("3")) {
                                                sessionManager.setBookTitle(Book_Name);
                                                sessionManager.setBookUrl(EPUB_URL);
                                                Intent it = new Intent(getActivity(), HomeActivity.class);
                                                it.putExtra("BOOK_ID",Book_Id);
                                                it.putExtra("BOOK_URL", EPUB_URL);
                                                it.putExtra("COVER_URL", CoverImage);
                                                it.putExtra("BOOK_TITLE", Book_Name);
                                                it.putExtra("BOOK_AUTHOR", AuthorName);
                                                it.putExtra("PAGE_NO", PageDetail);
                                                it.putExtra("TOTAL_PAGE", TotalPages);
                                                startActivity(it);

                                            }
                                            else
                                                file_download(PDFUrl, Book_Name);
                                        }
                                    } else {
                                        // Any other label becomes "Stop Reading".
                                        btn_Read.setText("Stop Reading");
                                    }
                                }
                            }
                        } else
                            Toast.makeText(mContext, "Process fail. Please try again.", Toast.LENGTH_SHORT).show();
                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Sends the same request type as AddBookInReading to DeleteBookInReading. The raw reply must
     * equal "true" exactly, case included; it is not parsed as XML.
     */
    final void CallRemoveBookInReadingAPI() {
        customResponseDialog.showCustomDialog();
        try {
            AddBookInReadingRequest addBookInReadingRequest = new AddBookInReadingRequest("API_KEY_PLACEHOLDER", sessionManager.getBookId(), sessionManager.getUserMobile());
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "DeleteBookInReading", "http://tempuri.org/DeleteBookInReading", addBookInReadingRequest, null, new SOAPManager.OnResultsListener() {
                @Override
                public void onResults(Object request, Object response) {
                    customResponseDialog.hideCustomeDialog();
                    Log.e("Request Response", String.valueOf(request));
                    String res = String.valueOf(response);
                    Log.e("API Response", res);
                    if (response != null) {
                        if (res.contentEquals("true")) {
                            // Label transitions on success: "Stop Reading" becomes "Want to Read",
                            // and "Remove book from collection" becomes "Add book to collection";
                            // other labels stay as they are.
                            if (btn_Read.getText().toString().equalsIgnoreCase("Stop Reading")) {
                                btn_Read.setText("Want to Read");
                            } else if (btn_Read.getText().toString().equalsIgnoreCase("Remove book from collection")) {
                                btn_Read.setText("Add book to collection");
                            }
                        } else {
                            // A non-"true" reply keeps the label and shows a toast; a null reply
                            // shows the generic failure toast.
                            Toast.makeText(mContext, "Book is not getting removed,. Plase try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(mContext, "Process fail. Please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Loads the book for the session's book id and mobile number, fills the fields, then sets up
     * the views and buttons from login state, Status, IsFreeCollection, PageDetail and the session
     * flow.
     */
    private void CallBookDetailAPI() {
        customResponseDialog.showCustomDialog();
        try {
            BookDetailsRequest bookDetailsRequest = new BookDetailsRequest("API_KEY_PLACEHOLDER", sessionManager.getBookId(), sessionManager.getUserMobile());
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "GetBookDetail", "http://tempuri.org/GetBookDetail", bookDetailsRequest, null, new SOAPManager.OnResultsListener() {
                @Override
                public void onResults(Object request, Object response) {
                    customResponseDialog.hideCustomeDialog();
                    try {
                        Log.e("Request Response", String.valueOf(request));
                        String res = String.valueOf(response);
                        if (response != null) {
                            JSONObject apiResult = XML.toJSONObject(res);
                            Log.e("API Response", apiResult.toString());
                            // A reply without Results throws here; the catch prints it and no view
                            // is updated.
                            JSONObject finalResponse = apiResult.getJSONObject("Results");
                            // One GetBookDetail element comes as an object, several as an array.
                            JSONArray getArray = finalResponse.optJSONArray("GetBookDetail");
                            if (getArray == null)
                                getArray = new JSONArray().put(finalResponse.getJSONObject("GetBookDetail"));

                            if (finalResponse.length() > 0) {
                                // Each element overwrites the same fields, so with several
                                // GetBookDetail elements the last one's values are the ones shown.
                                for (int j = 0; j < getArray.length(); j++) {
                                    JSONObject getObj = getArray.getJSONObject(j);
                                    Log.e("Book Obj", getObj.toString());
                                    Book_Name = getObj.getString("Book_Name");
                                    BookName = Book_Name;
                                    BookURL = getObj.getString("BookURL");
                                    EPUB_URL = getObj.getString("EPUB_URL");
                                    BookAbstract = getObj.getString("BookAbstract");
                                    Description = BookAbstract;
                                    Language = getObj.getString("Language");
                                    AuthorName = getObj.getString("AuthorName");
                                    PublicationYear = getObj.getString("PublicationYear");
                                    TotalPages = getObj.getString("TotalPages");
                                    CoverImageUrl = getObj.getString("CoverImageUrl");
                                    CoverImage = CoverImageUrl;
                                    // An empty rating becomes "0" so parseFloat below receives a
                                    // number; for example "" shows 0.0 stars.
                                    Ratings = TextUtils.isEmpty(getObj.getString("Ratings")) ? "0" : getObj.getString("Ratings");
                                    MobiUrl = getObj.getString("MobiUrl");
                                    TotalReviews = getObj.getString("TotalReviews");
                                    EPUB_File_Name = getObj.getString("EPUB_File_Name");
                                    FileType = TextUtils.isEmpty(getObj.getString("FileType")) ? "0" : getObj.getString("FileType");
                                    PDFUrl = getObj.getString("PDFUrl");
                                    Status = getObj.getString("Status");
                                    IsFreeCollection = TextUtils.isEmpty(getObj.getString("IsFreeCollection")) ? "" : getObj.getString("IsFreeCollection");
                                    // Empty page values become "0", which is why later checks
                                    // compare PageDetail against "0" and "0.0" and never against
                                    // an empty string.
                                    PageNumber = TextUtils.isEmpty(getObj.getString("PageNumber")) ? "0" : getObj.getString("PageNumber");
                                    PageDetail = TextUtils.isEmpty(getObj.getString("PageDetail")) ? "0" : getObj.getString("PageDetail");
                                }
                            }


                            tv_book_title.setText(Book_Name);
                            tv_title.setText(Book_Name);
                            Glide.with(mContext).load(CoverImageUrl).into(iv_bookcover_image);
                            tv_book_description.setText(BookAbstract);
                            tv_book_language.setText(Language);
                            tv_language.setText(Language);
                            tv_book_author.setText(AuthorName);
                            tv_no_of_ratings.setText(Ratings);
                            tv_publication_year.setText(PublicationYear);

                            // For type "3", TotalPages is shown as a size, so "12" reads "12mb";
                            // other types read "12 pages".
                            if (FileType.equals("3"))
                                tv_pages_legth.setText(TotalPages + "mb");
                            else
                                tv_pages_legth.setText(TotalPages + " pages");

                            // A non-numeric Ratings value throws NumberFormatException; the outer
                            // catch then skips every step below, including the button setup.
                            rb_rating.setRating(Float.parseFloat(Ratings));

                            // "0" is shown as is. A value with a dot is parsed and printed again,
                            // so "12.50" becomes "12.5", or "12.5mb" for type "3". A value without
                            // a dot gets " pages" or "mb" appended.
                            if (PageDetail.equals("0"))
                                tv_pages_readed.setText("0");
                            else {
                                if (FileType.equalsIgnoreCase("3")) {
                                    if (PageDetail.contains("."))
                                        tv_pages_readed.setText(String.valueOf(Double.parseDouble(PageDetail)) + "mb");
                                    else
                                        tv_pages_readed.setText(PageDetail + "mb");
                                } else {
                                    if (PageDetail.contains("."))
                                        tv_pages_readed.setText(String.valueOf(Double.parseDouble(PageDetail)));
                                    else
                                        tv_pages_readed.setText(PageDetail + " pages");
                                }
                            }
                            // Logged-out users: with Status "1", free books get a read button and
                            // other books get none; Status "3" may show buy; any other Status
                            // shows the tag and hides ratings.
                            if (sessionManager.getLogin() == false) {
                                if (Status.equalsIgnoreCase("1")) {
                                    if (IsFreeCollection.equalsIgnoreCase("true")) {
                                        btn_buy.setVisibility(View.GONE);
                                        btn_Read.setVisibility(View.VISIBLE);
                                        tv_option.setVisibility(View.VISIBLE);
                                        // The label follows progress: "0" or "0.0" gives "Read
                                        // Book", and anything else, such as "14", gives "Resume
                                        // Reading".
                                        if (PageDetail.equals("0") || PageDetail.equals("0.0"))
                                            btn_Read.setText("Read Book");
                                        else
                                            btn_Read.setText("Resume Reading");
                                    } else {
                                        btn_Read.setVisibility(View.GONE);
                                        // A non-free book whose BookURL contains ".pdf" hides both
                                        // the physical-book row and buy; otherwise the
                                        // physical-book row is shown.
                                        if (BookURL.contains(".pdf")) {
                                            rv_phycicallyBook.setVisibility(View.GONE);
                                            btn_buy.setVisibility(View.GONE);
                                        } else {
                                            btn_buy.setVisibility(View.GONE);
                                            rv_phycicallyBook.setVisibility(View.VISIBLE);
                                        }
                                    }

                                } else if (Status.equalsIgnoreCase("3")) {
                                    // The buy button appears only when IsFreeCollection is
                                    // non-empty; an empty value leaves the visibilities unchanged.
                                    if (!IsFreeCollection.equalsIgnoreCase("")) {
                                        btn_Read.setVisibility(View.GONE);
                                        btn_buy.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    rl_tag.setVisibility(View.VISIBLE);
                                    ll_rating_and_review.setVisibility(View.GONE);
                                }

                            } else {
                                // Logged-in users: Status "3" shows buy and hides ratings; every
                                // other Status shows the read button and the options menu.
                                if (Status.equalsIgnoreCase("3")) {
                                    btn_Read.setVisibility(View.GONE);
                                    btn_buy.setVisibility(View.VISIBLE);
                                    ll_rating_and_review.setVisibility(View.GONE);
                                } else {
                                    btn_buy.setVisibility(View.GONE);
                                    btn_Read.setVisibility(View.VISIBLE);
                                    tv_option.setVisibility(View.VISIBLE);
                                }
                                // A free book always reads "Read Book". Otherwise progress
                                // decides: PageDetail "0.0" gives "Want to read", and "14" gives
                                // "Resume Reading".
                                if (IsFreeCollection.equalsIgnoreCase("true"))
                                    btn_Read.setText("Read Book");
                                else if (PageDetail.equals("0") || PageDetail.equals("0.0"))
                                    btn_Read.setText("Want to read");
                                else
                                    btn_Read.setText("Resume Reading");


                                // In flow "2", the collection id overrides the setup above: "4"
                                // hides all actions and shows the tag, "17" turns the read button
                                // into the removal action, and any other id keeps what was set.
                                if (sessionManager.getFlow().equals("2")) {
                                    if (sessionManager.getCollectionId().equalsIgnoreCase("4")) {
                                        btn_Read.setVisibility(View.GONE);
                                        btn_buy.setVisibility(View.GONE);
                                        tv_option.setVisibility(View.GONE);
                                        ll_rating_and_review.setVisibility(View.GONE);
                                        rl_tag.setVisibility(View.VISIBLE);
                                    } else if (sessionManager.getCollectionId().equalsIgnoreCase("17")) {
                                        btn_Read.setText("Remove book from collection");
                                        btn_Read.setVisibility(View.VISIBLE);
                                        btn_buy.setVisibility(View.GONE);
                                        tv_option.setVisibility(View.VISIBLE);
                                    }
                                }
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * The parameters shadow the PageNumber and PageDetail fields, so the fields stay unchanged.
     * Both callers pass "0" and "" to reset the position. A "true" reply does nothing; any other
     * reply shows a toast.
     */
    private void CallBookPageNumberAPI(String PageNumber, String PageDetail) {
        customResponseDialog.showCustomDialog();
        try {
            UpdateReadingBookCurrentPageRequest addBookInReadingRequest = new UpdateReadingBookCurrentPageRequest("API_KEY_PLACEHOLDER", sessionManager.getUserMobile(), sessionManager.getBookId(), PageNumber, PageDetail);
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "UpdateReadingBookCurrentPage", "http://tempuri.org/UpdateReadingBookCurrentPage", addBookInReadingRequest, null, new SOAPManager.OnResultsListener() {
                @Override
                public void onResults(Object request, Object response) {
                    customResponseDialog.hideCustomeDialog();
                    Log.e("Request Response", String.valueOf(request));
                    String res = String.valueOf(response);
                    Log.e("API Response", res);
                    if (response != null) {
                        if (res.contentEquals("true")) {

                        } else
                            Toast.makeText(mContext, "Book is not getting removed,. Plase try again.", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(mContext, "Process fail. Please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }


    /**
     * Undoes doBindService and unregisters broadcastReceiver from the local broadcast bus.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unbindService(mConnection);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * The root view must be focusable and focused to receive key events. Back follows the same
     * rule as BackClickListener and returns true so the activity does not handle it again; other
     * keys pass through.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (sessionManager.getBack()) {
                        Fragment frg = null;
                        frg = new FragmentHome();
                        changeFragment(R.id.flPlaceHolder, frg, false);
                    } else {
                        getFragmentManager().popBackStack();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Replaces the fragment in frameId and adds the transaction to the back stack only when asked.
     * commitAllowingStateLoss lets a commit after state saving go through without throwing. Any
     * exception is swallowed, leaving the screen unchanged.
     */
    public void changeFragment(int frameId, Fragment frag, boolean isAddTOBackstack) {
        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(frameId, frag);
            if (isAddTOBackstack)
                ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues only for request 102 when three results came back and the first one (CAMERA)
        // is granted; a cancelled request returns no results and nothing happens.
        if (requestCode == 102 && grantResults.length == AppPermissions.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                // Stores the book and opens it the same way as filePath's logged-out free branch,
                // without calling AddBookInReading, whatever the login state.
                if (db.CheckIsBookAvailable(Book_Id))
                    db.updateBookDetails(Integer.parseInt(Book_Id), BookName, EPUB_URL, BookAbstract, Language, AuthorName, PublicationYear, TotalPages, CoverImageUrl, Ratings, TotalReviews, PageDetail, FileType, PDFUrl);
                else
                    db.setBookDetails(Integer.parseInt(Book_Id), BookName, EPUB_URL, BookAbstract, Language, AuthorName, PublicationYear, TotalPages, CoverImageUrl, Ratings, TotalReviews, PageDetail, FileType, PDFUrl);
            } catch (NullPointerException ex) {

            }
            if (FileType.equalsIgnoreCase("3"))
                file_download(PDFUrl, Book_Name);
            else {
                sessionManager.setBookTitle(Book_Name);
                sessionManager.setBookUrl(EPUB_URL);
                Intent it = new Intent(getActivity(), HomeActivity.class);
                it.putExtra("BOOK_ID",Book_Id);
                it.putExtra("BOOK_URL", EPUB_URL);
                it.putExtra("COVER_URL", CoverImage);
                it.putExtra("BOOK_TITLE", Book_Name);
                it.putExtra("BOOK_AUTHOR", AuthorName);
                it.putExtra("PAGE_NO", PageDetail);
                it.putExtra("TOTAL_PAGE", TotalPages);
                startActivity(it);
            }
        }

    }

    /**
     * Below API 23 permissions are granted at install time, so the method returns true there, and
     * also when the context or array is null. Otherwise it returns false at the first permission
     * not granted.
     */
    boolean checkAppPermissions(Context context, String[] Permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && Permissions != null) {
            for (String permission : Permissions) {
                int result = ActivityCompat.checkSelfPermission(context, permission);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void showSnackBar(Activity context, String msg) {
        // Anchored to the activity's content view; 2000 is passed as a custom duration in
        // milliseconds.
        Snackbar snackbar = Snackbar.make(context.getWindow().getDecorView().findViewById(android.R.id.content), msg, 2000);
        snackbar.show();
    }

    /**
     * Builds the review dialog, tracks the chosen star value in Rating, checks that title and
     * comments are filled, then sends the review when online.
     */
    public void showBookReviewDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_review);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        FormEditText fet_title = dialog.findViewById(R.id.fet_title);
        FormEditText fet_desc = dialog.findViewById(R.id.fet_desc);
        RatingBar ratingBar = dialog.findViewById(R.id.rb_rating);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvOK = dialog.findViewById(R.id.tvSubmit);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Every touch applies the same tint to the bar's whole progress drawable, before the bar
        // itself processes the touch.
        ratingBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LayerDrawable star = (LayerDrawable) ratingBar.getProgressDrawable();
                ratingBar.getRating();

                for (int c = 0; c < 5; c++) {
                    StringBuilder sb = new StringBuilder("<font color='#33a1c9'>");
                    for (int i = 0; i <= c; i++) {
                        sb.append("★");

                        star.setColorFilter(Color.parseColor("#33a1c9"), PorterDuff.Mode.SRC_ATOP);
                        Log.d("now ", "star.getColorFilter()" + star.getColorFilter());

                    }
                }

                // The bar goes on to set the rating the user touched.
                return false;
            }
        });


        // Tints layer 2 of the progress drawable with the start_bg_color resource and stores the
        // new value in Rating for the submit handler.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar1, float rating, boolean fromUser) {
                ratingBar.getRating();
                LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
                stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.start_bg_color), PorterDuff.Mode.SRC_ATOP);
                Rating = rating;
                Log.e("Rating--", String.valueOf(rating));

            }
        });

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed, so a title made only of spaces counts as empty and the field is
                // cleared. The title is checked before the comments.
                String Title = fet_title.getText().toString().trim();
                String Description = fet_desc.getText().toString().trim();
                if (Title.equals("")) {
                    Toast.makeText(getActivity(), "Please enter title", Toast.LENGTH_SHORT).show();
                    fet_title.setText("");
                    fet_title.requestFocus();
                } else if (Description.equals("")) {
                    Toast.makeText(getActivity(), "Please enter comments", Toast.LENGTH_SHORT).show();
                    fet_desc.setText("");
                    fet_desc.requestFocus();
                } else {
                    if (sessionManager.isNetworkAvailable())
                        CallBookReviewAPI(String.valueOf(Rating), Title, Description);
                    else
                        showSnackBar(getActivity(), "Please check your internet connection");
                    // The dialog closes even when the device is offline, so the entered text is
                    // lost after the snackbar.
                    dialog.cancel();
                }
            }
        });

    }

    /**
     * Posts the review for the Book_Id field and the session's mobile number; the Rating argument
     * is already a string such as "4.0".
     */
    public void CallBookReviewAPI(String Rating, String title, String description) {
        customResponseDialog.showCustomDialog();
        try {
            BookReviewRequest BookReviewRequest = new BookReviewRequest("API_KEY_PLACEHOLDER", Book_Id, sessionManager.getUserMobile(), title, description, Rating);
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "InsertBookReview", "http://tempuri.org/InsertBookReview", BookReviewRequest, null, new SOAPManager.OnResultsListener() {
                @Override
                public void onResults(Object request, Object response) {
                    customResponseDialog.hideCustomeDialog();
                    try {
                        Log.e("Request Response", String.valueOf(request));
                        String res = String.valueOf(response);
                        if (response != null) {
                            JSONObject apiResult = XML.toJSONObject(res);
                            Log.e("API Response", apiResult.toString());
                            JSONObject finalResponse = apiResult.getJSONObject("Results");
                            Log.e("msg--", finalResponse.getString("Msg"));
                            msg = finalResponse.getString("Msg");
                            // Only Msg "true" gives feedback; any other Msg is silent, and a null
                            // reply shows the generic failure toast.
                            if (msg.equalsIgnoreCase("true")) {
                                showSnackBar(getActivity(), "Review added successfully!!");
                            }
                        } else
                            Toast.makeText(mContext, "Process fail. Please try again.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Makes sure the Books directory exists, then opens an existing "<book_name>.pdf" directly or
     * downloads it when online. The session receives the PDFUrl field, which the callers also pass
     * as uRl.
     */
    public void file_download(String uRl, String book_name) {
        File direct = new File(Environment.getExternalStorageDirectory() + "/.E-Book/Books");
        Log.e("Base Path", direct.getAbsolutePath());
        sessionManager.setBookUrl(PDFUrl);
        sessionManager.setBookTitle(book_name);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        // The name checked here matches the file DownloadFileFromURL writes, because every caller
        // passes Book_Name and bookFile builds its name from Book_Name.
        if (!isFilePresent("/.E-Book/Books/" + book_name + ".pdf")) {
            if (sessionManager.isNetworkAvailable()) {
                // pDialog must exist before execute, because onPreExecute shows it; its maximum of
                // 100 matches the percentages that are published.
                pDialog = new ProgressDialog(getActivity());
                pDialog.setMessage("Please wait...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                new DownloadFileFromURL().execute(uRl);
            } else
                showSnackBar(getActivity(), "Please check your internet connection.");
        } else {
            sessionManager.setBookUrl(PDFUrl);
            sessionManager.setBookTitle(book_name);
            Intent i = new Intent(getActivity(), ActivityOfflinePDFReader.class);
            i.putExtra("Book_Name", book_name);
            startActivity(i);
        }
    }

    /**
     * fileName is appended directly to the external storage path, so it must begin with "/", as in
     * "/.E-Book/Books/x.pdf".
     */
    public boolean isFilePresent(String fileName) {
        String path = Environment.getExternalStorageDirectory().toString() + fileName;
        File file = new File(path);
        Log.e("File Path--", file.getAbsolutePath());
        boolean fileCheck = file.exists();
        return fileCheck;

    }

    //send the url as a string parameter
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Runs on the UI thread before the download and shows the dialog prepared in
         * file_download.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.show();
        }

        /**
         * Downloads f_url[0] into the file named from Book_Name and returns "" on success or null
         * on any exception.
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            File target = null;
            try {
                target = bookFile(Book_Name);
                URL url = new URL(f_url[0]);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // A stalled read fails after 40 s and a connect attempt after 45 s; either error
                // lands in the catch.
                connection.setReadTimeout(40000 /* milliseconds */);
                connection.setConnectTimeout(45000 /* milliseconds */);
                connection.connect();
                // getContentLength returns -1 when the server sends no length; progress is then
                // never published.
                int lenghtOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(connection.getInputStream(), 8192);
                // Output stream to write file
                OutputStream output = new FileOutputStream(target);

                // The file is copied in 1 KB chunks taken from an 8 KB buffered stream.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 cannot overflow for large files; for example
                    // 512,000 of 2,048,000 bytes gives 25.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                connection.disconnect();
                return "";

            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e.getMessage()));
                // A partial file would later be opened as if it were whole.
                if (target != null)
                    target.delete();
            }
            // Null marks failure, and onPostExecute then opens no reader.
            return null;
        }

        /**
         * Resolves "<Books>/<name>.pdf" and compares canonical paths, so a name such as "../x"
         * that resolves outside Books throws IOException, the download returns null and the
         * failure toast appears.
         */
        private File bookFile(String name) throws IOException {
            File base = new File(Environment.getExternalStorageDirectory() + "/.E-Book/Books");
            File target = new File(base, name + ".pdf");
            if (!target.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator))
                throw new IOException("Invalid book name");
            return target;
        }

        /**
         * Turns the published percentage string back into an int for the dialog bar.
         */
        protected void onProgressUpdate(String... progress) {

            pDialog.setProgress(Integer.parseInt(progress[0]));

        }

        @Override
        public void onPostExecute(String file_url) {
            // The dialog is dismissed first, so it also closes on failure.
            pDialog.dismiss();
            if (file_url == null) {
                Toast.makeText(mContext, "Process fail. Please try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Opens the reader with Book_Name, the same name the download file was given.
            Intent i = new Intent(getActivity(), ActivityOfflinePDFReader.class);
            i.putExtra("Book_Name", Book_Name);
            startActivity(i);
        }
    }

    /**
     * Login opens the login screen; Cancel keeps the user on this screen.
     */
    public void Login() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_msg_ok_cancel);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView txt_title = dialog.findViewById(R.id.tv_title);
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        TextView tvOK = dialog.findViewById(R.id.tvOK);
        txt_title.setText("Login");
        // The message text comes from the error_message string resource; the Login button's
        // handler is built with this fragment and the dialog.
        txt_msg.setText(R.string.error_message);
        tvOK.setText("Login");
        tvOK.setOnClickListener(new FragmentBookDetail$6(this, dialog));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * ls is filled only after the system connects the service, and is cleared again if the service
     * disconnects.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder iservice) {
            // The binder must be LocalService.LocalBinder; any other binder throws
            // ClassCastException.
            ls = ((LocalService.LocalBinder) iservice).getService();

        }

        public void onServiceDisconnected(ComponentName className) {
            ls = null;
        }
    };

    /**
     * BIND_AUTO_CREATE creates LocalService if it is not running. isBound is set right after the
     * call, without checking what bindService returned.
     */
    void doBindService() {
        Intent intent = new Intent(getActivity(), LocalService.class);
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        isBound = true;
    }

    LocalService ls = null;
    boolean isBound = false;
    /**
     * Toasts 100 minus LocalService.DownLoad_Per as a percentage; for example 30 shows "70%".
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(getActivity(), "Sykement " + (100 - LocalService.DownLoad_Per) + "%", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Confirms removal from the session's current collection; Remove closes the dialog first and
     * needs a network connection before CallRemoveBookInCollectionAPI runs.
     */
    public void showRemoveCollcectionBookDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_msg_ok_cancel);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView txt_title = dialog.findViewById(R.id.tv_title);
        TextView txt_msg = dialog.findViewById(R.id.txt_msg);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvOK = dialog.findViewById(R.id.tvOK);
        txt_title.setText("Remove book from collection?");
        txt_msg.setText("Do you want to remove book from this collection?");
        tvOK.setText("Remove");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (sessionManager.isNetworkAvailable())
                    CallRemoveBookInCollectionAPI();
                else
                    showSnackBar(getActivity(), "Please check internet connection.");
            }
        });
    }

    /**
     * Sends the session's collection id with Book_Id. A raw reply of exactly "true" hides btn_Read
     * and replaces the screen with FragmentMyCollection, with no back-stack entry.
     */
    public void CallRemoveBookInCollectionAPI() {
        customResponseDialog.showCustomDialog();
        try {
            CollectionAddBookInCollectionRequest addBookInReadingRequest = new CollectionAddBookInCollectionRequest("API_KEY_PLACEHOLDER", sessionManager.getUserMobile(), sessionManager.getCollectionId(), Book_Id);
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "DeleteBookInCollection", "http://tempuri.org/DeleteBookInCollection", addBookInReadingRequest, null, new SOAPManager.OnResultsListener() {
                @Override
                public void onResults(Object request, Object response) {
                    customResponseDialog.hideCustomeDialog();

                    try {
                        Log.e("Request Response", String.valueOf(request));
                        String res = String.valueOf(response);
                        if (response != null) {
                            // contentEquals is case-sensitive, so a reply of "True" takes the
                            // failure branch.
                            if (res.contentEquals("true")) {
                                showSnackBar(getActivity(), "Book is removed from collection successfully!!");
                                if (btn_Read.getText().toString().equalsIgnoreCase("Remove book from collection")) {
                                    btn_Read.setVisibility(View.GONE);
                                }
                                changeFragment(R.id.flPlaceHolder, new FragmentMyCollection(), false);
                            } else {
                                Toast.makeText(mContext, "Book is not getting removed,. Plase try again.", Toast.LENGTH_SHORT).show();
                            }
                        }else
                        {
                            // A null reply shows the same toast as a rejected removal.
                            Toast.makeText(mContext, "Book is not getting removed,. Plase try again.", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

}
