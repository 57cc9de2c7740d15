/*
 * Builds the home screen. When the view is created, it checks the network and calls the
 * GetAppHomePage SOAP service with the session user id. A background task then unwraps the XML
 * result into JSON and fills reading, recent, popular and collection lists plus slider entries,
 * which are bound on the main thread to single-row horizontal RecyclerViews and an image slider.
 * Instance fields carry data from the SOAP callback to the task to the UI, and the home and
 * dictionary flows share resultObj and responce, so each new response overwrites the last. A
 * search box drives a SearchDictionary call that shows either a meaning dialog or an in-app web
 * search dialog. View-all links and slider clicks swap fragments through changeFragment.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.brarino.R;
import com.brarino.activity.ActivityLogin;
import com.brarino.activity.ActivityOffline;
import com.brarino.adapter.AdapterCommenFiveBookList;
import com.brarino.adapter.AdapterHorizontalCollectionList;
import com.brarino.model.AdvertiseSliderModel;
import com.brarino.model.CommenBookListModel;
import com.brarino.model.LiabraryListModel;
import com.brarino.parser.XMLParser;
import com.brarino.request.HomeRequest;
import com.brarino.request.SearchDictionary;
import com.brarino.utils.AppConstants;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

public class FragmentHome extends Fragment {
    @BindView(R.id.rv_chat_list)
    RecyclerView rv_Reading_Now_list;

    @BindView(R.id.rv_my_chat_list)
    RecyclerView rv_Recent_Book_list;

    @BindView(R.id.rv_Popular_list)
    RecyclerView rv_Top_Rated_list;

    @BindView(R.id.rv_Collection_book)
    RecyclerView rv_My_Collection_list;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_reading_view_all)
    TextView tv_reading_view_all;

    @BindView(R.id.tv_recent_view_all)
    TextView tv_recent_view_all;

    @BindView(R.id.tv_popular_view_all)
    TextView tv_popular_view_all;

    @BindView(R.id.tv_collection_view_all)
    TextView tv_collection_view_all;

    @BindView(R.id.tv_empty_collection)
    TextView tv_empty_collection;

    @BindView(R.id.tv_empty_reading)
    TextView tv_empty_reading;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.cv_slid)
    CardView cv_slid;
    /**
     * Reassigned for the reading, recent and popular lists in turn, so after onPostExecute it
     * refers to the popular-list adapter.
     */
    AdapterCommenFiveBookList adapterCommenFiveBookList;
    AdapterHorizontalCollectionList adapterCollectionList;
    CustomResponseDialog customResponseDialog;
    SessionManager sessionManager;
    Context mContext;
    /**
     * Filled by LoadHomeResponce.doInBackground and read by onPostExecute and the view-all click
     * handlers; each stays null until a home response has been parsed far enough to reach it.
     */
    ArrayList<CommenBookListModel> readingArrayList,recentArrayList,populerArrayList;
    ArrayList<AdvertiseSliderModel> slideImagesArray;
    ArrayList<CommenBookListModel> collectionArraylist;
    /**
     * resultObj is the raw SOAP response written by both callbacks, responce is the extracted
     * result text, and Statuses and smses hold the status and formatted meaning of the last
     * dictionary entry processed.
     */
    String resultObj,responce,Statuses,smses;
    @BindView(R.id.sliderLayout)
    SliderLayout sliderLayout;
    /**
     * Updated only in onPageSelected and read by the slider click handler, so it stays empty until
     * the slider has reported at least one page selection.
     */
    String sliderUrl = "";
    private ArrayList<LiabraryListModel> collectionListModels;
    private String deviceId;
    private LiabraryListModel listModel;

    /**
     * Shows the loading dialog and then sends the home request. Every exit path hides the dialog
     * again: error callback, success callback, or an exception thrown while setting up the call. A
     * success starts LoadHomeResponce, while an error is only logged.
     */
    private void  CallHomeAPI ()
    {
        customResponseDialog.showCustomDialog();
        try {
            // Arguments are, in order: the SOAP namespace, the endpoint from AppConstants, the
            // method name, the SOAPAction, the request body carrying the key and current user id,
            // and a null fifth argument.
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "GetAppHomePage",
                    "http://tempuri.org/GetAppHomePage",
                    new HomeRequest("API_KEY_PLACEHOLDER", sessionManager.getUserId()),
                    null,
                    new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String s, String s1) {
                            super.onDebugMessage(s, s1);
                        }
                        @Override
                        public void onError(int errorCode) {
                            customResponseDialog.hideCustomeDialog();
                            // Only codes 0 and 1 get a label; for example, 1 logs "Parsing error"
                            // and 5 logs "Unknown error". No message is shown to the user.
                            String reason = "Unknown error";
                            switch (errorCode) {
                                case 0:
                                    reason = "Network error";
                                    break;
                                case 1:
                                    reason = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", reason);
                        }
                        @Override
                        public void onSuccess(Object responseObj) {
                            customResponseDialog.hideCustomeDialog();
                            // Stored in a field because the AsyncTask reads it later on a worker
                            // thread; a second response arriving first would replace it.
                            resultObj = responseObj.toString();
                            Log.e("Home Responce",resultObj);
                            new LoadHomeResponce(FragmentHome.this).execute();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            customResponseDialog.hideCustomeDialog();
        }
    }

    /**
     * Inner, non-static task, so it writes straight into the fragment's fields; the saved fragment
     * reference is used only for getActivity in onPostExecute.
     */
    class LoadHomeResponce extends AsyncTask<Void,Void,Void>
    {
        final FragmentHome fragment;

        LoadHomeResponce(FragmentHome fragmentHome)
        {
            this.fragment = fragmentHome;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Pulls the text of the GetAppHomePageResult element, which is expected to be a JSON
            // object holding the arrays Reading, Recent, Populer, Collection and Slider.
            eBookXmlModel model = XMLParser.parseFeed(resultObj,"GetAppHomePageResult");
            Log.e("Register Device--->",model.getResult());
            responce=model.getResult();
            try {
                // A missing key or a non-string value makes getJSONArray or getString throw
                // JSONException, which ends parsing there. Lists later in the order keep their
                // previous values, which are null on the first load.
                JSONObject jsonObject_comment=new JSONObject(responce);
                JSONArray jsonArray_Reading=jsonObject_comment.getJSONArray("Reading");
                readingArrayList=new ArrayList<>();
                // This global id list is reset on every home load and rebuilt in the same order as
                // readingArrayList.
                AppConstants.ReadingBookList=new ArrayList<>();
                for (int i=0; i<jsonArray_Reading.length(); i++)
                {
                    CommenBookListModel model1=new CommenBookListModel();
                    JSONObject jsonObject=jsonArray_Reading.getJSONObject(i);
                    model1.setBookId(jsonObject.getString("BookId"));
                    AppConstants.ReadingBookList.add(jsonObject.getString("BookId"));
                    model1.setBookName(jsonObject.getString("BookName"));
                    model1.setCoverImageUrl(jsonObject.getString("CoverImageUrl"));
                    model1.setTotalPage(jsonObject.getString("TotalPage"));
                    model1.setIsFreeCollection(jsonObject.getString("IsFreeCollection"));
                    readingArrayList.add(model1);
                }

                JSONArray jsonArray_Recent=jsonObject_comment.getJSONArray("Recent");
                recentArrayList=new ArrayList<>();
                for (int i=0; i<jsonArray_Recent.length(); i++)
                {
                    CommenBookListModel model1=new CommenBookListModel();
                    JSONObject jsonObject=jsonArray_Recent.getJSONObject(i);
                    model1.setBookId(jsonObject.getString("BookId"));
                    model1.setBookName(jsonObject.getString("BookName"));
                    model1.setCoverImageUrl(jsonObject.getString("CoverImageUrl"));
                    model1.setTotalPage(jsonObject.getString("TotalPage"));
                    model1.setIsFreeCollection(jsonObject.getString("IsFreeCollection"));
                    recentArrayList.add(model1);
                }

                JSONArray jsonArray_Populer=jsonObject_comment.getJSONArray("Populer");
                populerArrayList=new ArrayList<>();
                for (int i=0; i<jsonArray_Populer.length(); i++)
                {
                    CommenBookListModel model1=new CommenBookListModel();
                    JSONObject jsonObject=jsonArray_Populer.getJSONObject(i);
                    model1.setBookId(jsonObject.getString("BookId"));
                    model1.setBookName(jsonObject.getString("BookName"));
                    model1.setCoverImageUrl(jsonObject.getString("CoverImageUrl"));
                    model1.setTotalPage(jsonObject.getString("TotalPage"));
                    model1.setIsFreeCollection(jsonObject.getString("IsFreeCollection"));
                    populerArrayList.add(model1);
                }
                JSONArray jsonArray_Collection=jsonObject_comment.getJSONArray("Collection");
                collectionArraylist = new ArrayList<>();
                for (int i=0; i<jsonArray_Collection.length(); i++)
                {
                    CommenBookListModel model1=new CommenBookListModel();
                    JSONObject jsonObject=jsonArray_Collection.getJSONObject(i);
                    // Collections reuse the book model: CollectionId goes into bookId and
                    // CollectionName into bookName, while page count and free flag are left unset.
                    model1.setBookId(jsonObject.getString("CollectionId"));
                    model1.setBookName(jsonObject.getString("CollectionName"));
                    model1.setCoverImageUrl(jsonObject.getString("CoverImageUrl"));
                    collectionArraylist.add(model1);
                }

                JSONArray jsonArray_Slider=jsonObject_comment.getJSONArray("Slider");
                slideImagesArray = new ArrayList<>();
                for (int i=0; i<jsonArray_Slider.length(); i++)
                {
                    JSONObject jsonObject=jsonArray_Slider.getJSONObject(i);
                    AdvertiseSliderModel model1 = new AdvertiseSliderModel();
                    model1.setImageUrl(jsonObject.getString("ImageUrl"));
                    // RedirectUrl is stored as the slide's web URL; onPageSelected later copies it
                    // into sliderUrl.
                    model1.setWebUrl(jsonObject.getString("RedirectUrl"));
                    slideImagesArray.add(model1);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread. The whole body sits in one try, so an exception in one section,
         * such as a null list left by an early parse stop, silently skips every section after it.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            try
            {
                // The reading row appears only with at least one book. With none, the list and its
                // view-all link are hidden and the empty-reading text is shown instead.
                if (readingArrayList.size() > 0 && recentArrayList != null)
                {
                    // A GridLayoutManager with span count 1 and HORIZONTAL orientation lays the
                    // books out as one sideways-scrolling row.
                    GridLayoutManager gridLayoutManager_My_Job_Unapprove = new GridLayoutManager(fragment.getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
                    FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                    adapterCommenFiveBookList = new AdapterCommenFiveBookList(mContext, readingArrayList, fragment.getActivity(), fm);
                    rv_Reading_Now_list.setLayoutManager(gridLayoutManager_My_Job_Unapprove);
                    rv_Reading_Now_list.setAdapter(adapterCommenFiveBookList);
                }
                else
                {
                    rv_Reading_Now_list.setVisibility(View.GONE);
                    tv_reading_view_all.setVisibility(View.GONE);
                    tv_empty_reading.setVisibility(View.VISIBLE);
                }
                // Recent and popular rows are bound unconditionally, even when their lists are
                // empty.
                GridLayoutManager gridLayoutManager_My_Job_Unapprove = new GridLayoutManager(fragment.getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
                FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                adapterCommenFiveBookList = new AdapterCommenFiveBookList(mContext, recentArrayList, fragment.getActivity(), fm);
                rv_Recent_Book_list.setLayoutManager(gridLayoutManager_My_Job_Unapprove);
                rv_Recent_Book_list.setAdapter(adapterCommenFiveBookList);

                GridLayoutManager gridLayoutManager_Appoove = new GridLayoutManager(fragment.getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
                FragmentManager fm1 = fragment.getActivity().getSupportFragmentManager();
                adapterCommenFiveBookList = new AdapterCommenFiveBookList(mContext, populerArrayList, fragment.getActivity(), fm1);
                rv_Top_Rated_list.setLayoutManager(gridLayoutManager_Appoove);
                rv_Top_Rated_list.setAdapter(adapterCommenFiveBookList);

                // An empty collection list hides the row and its view-all link and shows the
                // empty-collection text, matching the reading case.
                if (collectionArraylist.size() > 0 && collectionArraylist != null)
                {
                    GridLayoutManager gridLayoutManager_New_Request = new GridLayoutManager(fragment.getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
                    FragmentManager fm2 = fragment.getActivity().getSupportFragmentManager();
                    adapterCollectionList = new AdapterHorizontalCollectionList(mContext, collectionArraylist, fragment.getActivity(), fm2);
                    rv_My_Collection_list.setLayoutManager(gridLayoutManager_New_Request);
                    rv_My_Collection_list.setAdapter(adapterCollectionList);
                }
                else
                {
                    rv_My_Collection_list.setVisibility(View.GONE);
                    tv_collection_view_all.setVisibility(View.GONE);
                    tv_empty_collection.setVisibility(View.VISIBLE);
                }


                // Slides are added in list order, so slider page index i matches slideImagesArray
                // index i, which onPageSelected relies on.
                if (slideImagesArray.size() > 0)
                {
                    for (int i = 0; i < slideImagesArray.size(); i++)
                    {
                        DefaultSliderView sliderView = new DefaultSliderView(fragment.getActivity());
                        // If the image fails to load, the error drawable is shown, and Fit scaling
                        // sizes each image to the slider.
                        sliderView.image(slideImagesArray.get(i).getImageUrl()).error(R.drawable.favourite_icon).setScaleType(BaseSliderView.ScaleType.Fit);
                        // The click handler ignores which slide was tapped and uses sliderUrl from
                        // the last page-selection event. It publishes that URL through
                        // AppConstants.WebStoreUrl and opens FragmentOnlineBookStore with Flow
                        // "R".
                        sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                AppConstants.WebStoreUrl=sliderUrl;
                                Log.e("Slider Url----->",sliderUrl);
                                FragmentOnlineBookStore detailsFragment = new FragmentOnlineBookStore();
                                Bundle bundleAbout = new Bundle();
                                bundleAbout.putString("Flow", "R");
                                detailsFragment.setArguments(bundleAbout);
                                changeFragment(R.id.nav_host_fragment, detailsFragment, true);
                            }
                        });
                        sliderLayout.addSlider(sliderView);
                    }

                    // The page indicator is hidden, and the duration of 5000 ms sets the interval
                    // between automatic slide changes.
                    sliderLayout.getPagerIndicator().setVisibility(View.INVISIBLE);
                    sliderLayout.setDuration(5000);
                    sliderLayout.movePrevPosition(false);
                    cv_slid.setVisibility(View.VISIBLE);
                }
                else
                {
                    cv_slid.setVisibility(View.GONE);
                }

            }
            catch (Exception e)
            {

            }
        }
    }


    /**
     * Inflates and binds the layout first, because every later step uses bound views. It then
     * builds the dialog and session helpers, installs the toolbar, starts the home fetch, sets the
     * empty-state texts by login state, and wires all click and page listeners. Any exception in
     * this setup is swallowed and the view is still returned.
     */
    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.item_fragment_home_1, container, false);
        ButterKnife.bind(this, view);
        try
        {
            mContext = getContext();
            customResponseDialog = new CustomResponseDialog(mContext);
            sessionManager = new SessionManager(mContext);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            // Both session flags are cleared every time this view is created.
            sessionManager.setFromCollection(false);
            sessionManager.setFromReading(false);

            // Offline, it shows a snackbar, opens ActivityOffline and finishes the host activity.
            // The rest of this setup still runs on the detached view.
            if (sessionManager.isNetworkAvailable())
            {
                CallHomeAPI();
            }
            else
            {
                showSnackBar(getActivity(), "Please check internet connection.");
                startActivity(new Intent(mContext,ActivityOffline.class));
                getActivity().finish();
            }

            // The texts set here are what onPostExecute reveals when a list is empty. Logged-out
            // users also lose the collection view-all link and see the empty text before any data
            // arrives.
            if (sessionManager.getLogin())
            {
                tv_empty_reading.setText("You are not reading any book right now, Go to book store or library to start reading.");
                tv_empty_collection.setText("You have not added any collection.");
            }
            else
            {
                tv_empty_reading.setText("Let's start Reading - Login and continue!");
                tv_collection_view_all.setVisibility(View.GONE);
                tv_empty_collection.setVisibility(View.VISIBLE);
            }

            // Tapping the empty-collection text does something only when logged out: it opens the
            // login screen.
            tv_empty_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                   if (!sessionManager.getLogin())
                   {
                       Intent intent = new Intent(getActivity(), ActivityLogin.class);
                       startActivity(intent);
                   }
                }
            });

            // Tracks the current slide so a later click knows where to go. The position indexes
            // slideImagesArray directly.
            sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    String aa = String.valueOf(position);
                    Log.e("Slider Point 2222--->", aa);
                    sliderUrl=slideImagesArray.get(position).getWebUrl();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            tv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // An empty box yields a snackbar instead of a request. The word sent is the
                    // box's text at the moment of the tap.
                    if (edt_search.getText().length() > 0)
                    {
                        CallSearchAPI(edt_search.getText().toString());
                    }
                    else
                    {
                        showSnackBar(getActivity(),"Please enter dictionary text");
                    }
                }
            });
            // When logged in, a tap just resets the message. When logged out, it sets the login
            // prompt and opens ActivityLogin.
            tv_empty_reading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sessionManager.getLogin())
                    {
                        tv_empty_reading.setText("You are not reading any book right now, Go to book store or library to start reading.");
                    }
                    else
                    {
                        tv_empty_reading.setText("Let's start Reading - Login and continue!");
                        Intent intent = new Intent(getActivity(), ActivityLogin.class);
                        startActivity(intent);
                    }
                }
            });

            // The three book view-all handlers differ only in title and list. Each passes the
            // current list under "ARRAYLIST", which may still be null if the home data has not
            // loaded.
            tv_reading_view_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    FragmentHomeViewAll detailsFragment = new FragmentHomeViewAll();
                    Bundle bundleAbout = new Bundle();
                    bundleAbout.putString("Title", "Reading Books");
                    bundleAbout.putSerializable("ARRAYLIST", readingArrayList);
                    detailsFragment.setArguments(bundleAbout);
                    changeFragment(R.id.nav_host_fragment, detailsFragment, true);
                }
            });

            tv_recent_view_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    FragmentHomeViewAll detailsFragment = new FragmentHomeViewAll();
                    Bundle bundleAbout = new Bundle();
                    bundleAbout.putString("Title", "Recent Books");
                    bundleAbout.putSerializable("ARRAYLIST", recentArrayList);
                    detailsFragment.setArguments(bundleAbout);
                    changeFragment(R.id.nav_host_fragment, detailsFragment, true);
                }
            });
            tv_popular_view_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    FragmentHomeViewAll detailsFragment = new FragmentHomeViewAll();
                    Bundle bundleAbout = new Bundle();
                    bundleAbout.putString("Title", "Top Rated Books");
                    bundleAbout.putSerializable("ARRAYLIST", populerArrayList);
                    detailsFragment.setArguments(bundleAbout);
                    changeFragment(R.id.nav_host_fragment, detailsFragment, true);
                }
            });
            // Collections open a separate screen with Flow "Normal" rather than the generic
            // view-all fragment.
            tv_collection_view_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentMyCollection detailsFragment = new FragmentMyCollection();
                    Bundle bundleAbout = new Bundle();
                    bundleAbout.putString("Flow", "Normal");
                    detailsFragment.setArguments(bundleAbout);
                    changeFragment(R.id.nav_host_fragment, detailsFragment, true);
                }
            });
        }
        catch (Exception e) {

        }
        return view;
    }

    /**
     * Replaces whatever is in containerId, optionally adds an unnamed back-stack entry, and
     * commits with commitAllowingStateLoss. That commit does not throw after the activity's state
     * is saved, but the change can be lost if the activity is later restored. Failures are
     * swallowed.
     */
    public void changeFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(containerId, fragment);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
    /**
     * True only during the 2000 ms after a back press; the delayed runnable in onResume resets it.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Makes the root view focusable and focused so it receives key events, then installs the back
     * handler again on each resume. It reacts only to ACTION_UP of the back key and returns true
     * to consume it. Example: a press at 0 s sets the flag and shows a toast, and a press at 1.5 s
     * launches the home intent and finishes the activity. A press at 2.5 s instead finds the flag
     * reset and only shows the toast again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (doubleBackToExitPressedOnce) {
                        Intent a = new Intent(Intent.ACTION_MAIN);
                        a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        a.addCategory(Intent.CATEGORY_HOME);
                        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(a);
                        getActivity().finish();
                    }
                    doubleBackToExitPressedOnce = true;
                    Toast.makeText(getActivity(), "Press back again to exit", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Anchors the snackbar on the activity's content view and passes 2000 as a custom duration in
     * milliseconds.
     */
    public void showSnackBar(Activity activity, String msg) {
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), msg, 2000).show();
    }

    ///////////search dictionary//////////

    final void CallSearchAPI(String word )
    {
        // Sends the word to the SearchDictionary SOAP method with no loading dialog; errors are
        // only logged. On success, the raw response overwrites the shared resultObj and
        // LoadSearchResponce is started.
        try {
            SOAPManager.get("http://tempuri.org/",
                    AppConstants.BaseUrl,
                    "SearchDictionary",
                    "http://tempuri.org/SearchDictionary",
                    new SearchDictionary("API_KEY_PLACEHOLDER", word),
                    null,
                    new JSoapCallback() {
                        @Override
                        public void onDebugMessage(String s, String s1) {
                            super.onDebugMessage(s, s1);
                        }
                        @Override
                        public void onError(int errorCode) {
                            String reason = "Unknown error";
                            switch (errorCode) {
                                case 0:
                                    reason = "Network error";
                                    break;
                                case 1:
                                    reason = "Parsing error";
                                    break;
                            }
                            Log.v("JSoapExample", reason);
                        }
                        @Override
                        public void onSuccess(Object responseObj) {
                            resultObj = responseObj.toString();
                            Log.e("Dictionary Res--->",resultObj);
                            new LoadSearchResponce(FragmentHome.this).execute();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the XML unwrapping runs in the background; JSON parsing happens in onPostExecute
     * because each entry opens a dialog, which must happen on the main thread.
     */
    class LoadSearchResponce extends AsyncTask<Void,Void,Void>
    {
        final FragmentHome fragment;

        LoadSearchResponce(FragmentHome fragmentHome)
        {
            this.fragment = fragmentHome;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            eBookXmlModel model = XMLParser.parseFeed(resultObj,"SearchDictionaryResult");
            Log.e("Dictionary Res--->",model.getResult());
            responce=model.getResult();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            try {
                // The result is a JSON array, and every element opens its own dialog, so two
                // entries stack two dialogs. A "success" status, compared case-insensitively,
                // shows the meanings. Any other status opens the web dialog for the search box's
                // current text, not necessarily the word that was sent.
                JSONArray jsonArray=new JSONArray(responce);
                for (int i=0; i<jsonArray.length(); i++)
                {
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    Statuses=jsonObject.getString("Status");
                    if (Statuses.equalsIgnoreCase("success"))
                    {
                        // For HindiMeaning "a" and EnglishMeaning "b", the text is a "Hindi
                        // Meaning :" header, a line with a, a blank line, an "English Meaning :"
                        // header, then a line with b.
                        smses="Hindi Meaning : \n"+jsonObject.getString("HindiMeaning")+"\n\nEnglish Meaning : \n"+jsonObject.getString("EnglishMeaning");
                        DictionaryDialog(smses);
                    }
                    else
                    {
                        DictionaryBrowserDialog(edt_search.getText().toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /// dictionary dialog ///

    public void DictionaryDialog(String meaning)
    {
        // Builds a full-width, centred dialog with a transparent background that back presses
        // cannot dismiss, so the cancel text is the only way to close it. The title uses the
        // search box's text at display time.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dictionary);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every window setting except the width and
        // gravity overridden below.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        TextView tv_dialog_cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        TextView tv_meaning = dialog.findViewById(R.id.tv_meaning);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        ImageView iv_dialog_right = dialog.findViewById(R.id.iv_dialog_right);
        tv_title.setText("Meaning  of " +edt_search.getText().toString());
        tv_meaning.setText(meaning);
        iv_dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isNetworkAvailable())
                {
                    try
                    {
                        // Shares the meaning as plain text through the system chooser, with a
                        // fixed subject and a download message appended after the meaning.
                        Intent e = new Intent(Intent.ACTION_SEND);
                        e.setType("text/plain");
                        e.putExtra(Intent.EXTRA_SUBJECT, "Brarino Application");
                        e.putExtra(Intent.EXTRA_TEXT,"\n" + meaning +"\n\nDownload Brarino - a speako Library - \n\n" +
                                "Android link : https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER \n\n" +
                                "iOS link : http://itunes.apple.com/app/idAPP_ID_PLACEHOLDER \n");
                        startActivity(Intent.createChooser(e, "choose one"));
                    }
                    catch (Exception ee)
                    {

                    }
                    // The box is cleared only on the network branch, after the share attempt; the
                    // dialog itself stays open.
                    edt_search.setText("");
                }
                else
                {
                    showSnackBar(getActivity(),"Please check your internet connection.");
                }
            }
        });

        tv_dialog_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Cancel clears the search box before closing, so the next search starts empty.
                edt_search.setText("");
                dialog.cancel();
            }
        });
    }


    /**
     * Uses the same non-dismissable full-width dialog frame, but with a WebView showing a web
     * search for the word. JavaScript and built-in zoom are enabled, and every link opens inside
     * the same WebView. The progress dialog is dismissed when a page finishes or fails to load.
     */
    public void DictionaryBrowserDialog(String word)
    {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_webview_dictionary);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        TextView tv_dialog_cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        WebView web_view_dialog =dialog.findViewById(R.id.web_view_dialog);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        ImageView iv_dialog_right = dialog.findViewById(R.id.iv_dialog_right);
        tv_title.setText("Meaning  of " +edt_search.getText().toString());

        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(mContext.getString(R.string.app_name_2));
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);

        web_view_dialog.getSettings().setJavaScriptEnabled(true);
        web_view_dialog.getSettings().setBuiltInZoomControls(true);


        // The word is percent-encoded by Uri.encode and the literal suffix " meaning" is appended
        // after encoding; for example, "ice cream" becomes "ice%20cream meaning" as the query.
        web_view_dialog.loadUrl("https://www.google.com/search?q=" + Uri.encode(word) + " meaning");
        web_view_dialog.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Loading the URL in the same view and returning true keeps navigation inside the
            // dialog instead of handing it to an external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressDialog.dismiss();
            }
        });

        // As in the meaning dialog, cancel clears the search box before closing.
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                edt_search.setText("");
                dialog.cancel();
            }
        });
    }
}
