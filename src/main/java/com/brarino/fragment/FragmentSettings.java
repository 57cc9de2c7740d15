/*
 * Builds the account and settings screen. It shows the stored user's name, email, mobile and
 * photo, and turns each menu row into a navigation action. onCreateView creates the SessionManager
 * that every click handler, Login and onResume read, so it must run before any of them. Rows that
 * need an account check the session's login flag. They then either swap a new fragment into
 * frame_Layout through changeFragment, with a back-stack entry, or open the Login prompt. onResume
 * re-reads the session each time the screen returns, switches the header and the login/logout row,
 * and installs a back-key listener that leaves the app only on a second press within two seconds.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarino.R;
import com.brarino.activity.ActivityLogin;
import com.brarino.utils.FontsOverride;
import com.brarino.utils.SessionManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentSettings extends Fragment {

    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.iv_login)
    ImageView iv_login;
    /**
     * These two header containers are toggled as a pair in onResume, so exactly one of them is
     * visible at a time.
     */
    @BindView(R.id.ll_not_login_header)
    LinearLayout ll_not_login_header;
    @BindView(R.id.ll_login_header)
    LinearLayout ll_login_header;
    @BindView(R.id.iv_profile_photo)
    CircleImageView iv_profile_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mob)
    TextView tv_mob;
    @BindView(R.id.tv_email)
    TextView tv_email;
    /**
     * tv_log_out and ll_log_out form one row. onResume sets its label to "Logout" or "Login", and
     * its click handler picks its action from the same login flag.
     */
    @BindView(R.id.tv_log_out)
    TextView tv_log_out;
    @BindView(R.id.ll_log_out)
    LinearLayout ll_log_out;
    @BindView(R.id.ll_My_Account)
    LinearLayout ll_My_Account;
    @BindView(R.id.ll_Top_Reader)
    LinearLayout ll_Top_Reader;
    @BindView(R.id.ll_Contribute)
    LinearLayout ll_Contribute;
    @BindView(R.id.ll_My_Share_Article)
    LinearLayout ll_My_Share_Article;
    @BindView(R.id.ll_Announcement)
    LinearLayout ll_Announcement;
    /**
     * ll_Suscription_history and tv_subscription_history both open the subscription history
     * screen, with the same login check.
     */
    @BindView(R.id.ll_Suscription_history)
    LinearLayout ll_Suscription_history;
    @BindView(R.id.ll_Contact_Us)
    LinearLayout ll_Contact_Us;
    @BindView(R.id.ll_About_Us)
    LinearLayout ll_About_Us;
    @BindView(R.id.ll_Share_App)
    LinearLayout ll_Share_App;
    @BindView(R.id.tv_subscription_history)
    TextView tv_subscription_history;


    /**
     * Taken from getContext in onCreateView and used for the session store, the font override and
     * image loading.
     */
    private Context mContext;
    /**
     * Created in onCreateView, and dereferenced by Login, the click handlers and onResume, so none
     * of them may run before the view is created.
     */
    SessionManager sessionManager;
    /**
     * True only during the two seconds after a back press; a second back press while it is true
     * leaves the app.
     */
    boolean doubleBackToExitPressedOnce = false;

    public FragmentSettings() {
    }

    /**
     * Shows a modal prompt asking a logged-out user to log in. It reuses the dailog_buy_article
     * layout and relabels its title, message and confirm button. setCancelable(false) means the
     * dialog closes only through one of its two buttons.
     */
    public void Login(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_buy_article);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starting from the window's current attributes means only the width and gravity change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        // Each id must exist in dailog_buy_article; otherwise findViewById returns null and the
        // setText calls below throw.
        TextView tvBtnCancel = dialog.findViewById(R.id.btnCancel);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        TextView tvBtnBuy = dialog.findViewById(R.id.btnBuy);

        tv_title.setText("Login");
        tv_message.setText(R.string.msg_login);
        tvBtnBuy.setText("Login");
        tvBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               
                // Clears the login flag before opening the login screen.
                dialog.cancel();
                sessionManager.setLogin(false);
                Intent intent = new Intent(getActivity(), ActivityLogin.class);
                       startActivity(intent);
            }
        });

        tvBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Replaces whatever fragment sits in the container ContentId with frag. When isBack is true it
     * also records the transaction on the back stack, so the back button returns here. Any
     * exception, for example getActivity() returning null once the fragment is detached, is caught
     * and ignored, so the navigation simply does not happen.
     */
    public void changeFragment(int ContentId, Fragment frag, boolean isBack) {

        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(ContentId, frag);

            if (isBack)
                transaction.addToBackStack(null);

            // Lets the commit go through even after the activity has saved its state, accepting
            // that the change may be lost if the activity is later restored.
            transaction.commitAllowingStateLoss();

        } catch (Exception e) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_settings_new, container, false);
        // Binding must come before any bound field below is touched.
        ButterKnife.bind(this, rootView);

        mContext = getContext();
        sessionManager=new SessionManager(mContext);

        FontsOverride.setDefaultFont(mContext, "SERIF", "font/open_sans_regular.ttf");

        // These fields are filled here and again in onResume; the onResume copy is the one that
        // picks up changes made while another screen was on top.
        tv_name.setText(sessionManager.getUserName());
        tv_email.setText(sessionManager.getUserEmail());
        tv_mob.setText(sessionManager.getUserMobile());
        Log.e("Photo Url --->",sessionManager.getUserPhoto());

        // An empty stored photo URL shows the local placeholder directly. Any other value is
        // loaded by Picasso, which shows the same placeholder while loading and again if the load
        // fails.
        if (sessionManager.getUserPhoto().equals("")){
            iv_profile_photo.setImageResource(R.drawable.ic_empty_profile_pic);
        }else {
            Picasso.with(mContext).load(sessionManager.getUserPhoto()).placeholder(R.drawable.ic_empty_profile_pic).error(R.drawable.ic_empty_profile_pic).into(iv_profile_photo);
        }

        // The same row logs in or out depending on the session. When logged out it goes straight
        // to ActivityLogin; when logged in it first asks for confirmation in a dialog built like
        // the one in Login.
        ll_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (!sessionManager.getLogin()) {
                    Intent intent = new Intent(getActivity(), ActivityLogin.class);
                           startActivity(intent);
                } else {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dailog_buy_article);
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.CENTER;
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.show();

                    TextView tvBtnCancel = dialog.findViewById(R.id.btnCancel);
                    TextView tv_title = dialog.findViewById(R.id.tv_title);
                    TextView tv_message = dialog.findViewById(R.id.tv_message);
                    TextView tvBtnBuy = dialog.findViewById(R.id.btnBuy);

                    tv_title.setText("Logout");
                    tv_message.setText(R.string.msg_logout);
                    tvBtnBuy.setText("Logout");
                    tvBtnBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           
                            // Logout sets the login flag to false, the user id to "0" and the
                            // mobile to an empty string, then opens the login screen.
                            dialog.cancel();
                            sessionManager.setLogin(false);
                            sessionManager.setUserID("0");
                            sessionManager.setUserMobile("");
                            Intent intent = new Intent(getActivity(), ActivityLogin.class);
                       startActivity(intent);
                        }
                    });

                    tvBtnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });

                }
            }
        });

        // ll_login sits in the logged-out header and opens the login screen with no check.
        ll_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), ActivityLogin.class);
                       startActivity(intent);
            }
        });

        // The account, subscription history, top reader, shared articles and contribute rows
        // require a login; when the flag is false they show the Login prompt instead of
        // navigating.
        ll_My_Account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (sessionManager.getLogin()) {
                    changeFragment(R.id.frame_Layout, new FragmentEditProfile(), true);
                }else{
                    Login();
                }
            }
        });

        tv_subscription_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (sessionManager.getLogin()) {
                    changeFragment(R.id.frame_Layout, new FragmentSubcription_history(), true);
                }else{
                    Login();
                }
            }
        });

        ll_Top_Reader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (sessionManager.getLogin()) {
                    changeFragment(R.id.frame_Layout, new FragmentTopReader(), true);
                }else{
                    Login();
                }
            }
        });

        // The contact, announcement and about rows navigate without any login check.
        ll_Contact_Us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                changeFragment(R.id.frame_Layout, new FragmentContactUs(), true);

            }
        });
        ll_My_Share_Article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (sessionManager.getLogin()) {
                    changeFragment(R.id.frame_Layout, new FragmentShareArticles(), true);
                }else {
                    Login();
                }

            }
        });

        ll_Contribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (sessionManager.getLogin()) {
                    changeFragment(R.id.frame_Layout, new FragmentContribute(), true);
                }else {
                    Login();
                }

            }
        });

        ll_Announcement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                changeFragment(R.id.frame_Layout, new FragmentAnnouncement(), true);

            }
        });


        ll_Suscription_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (sessionManager.getLogin()) {
                    changeFragment(R.id.frame_Layout, new FragmentSubcription_history(), true);
                }else {
                    Login();
                }

            }
        });

        ll_Share_App.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Sharing is blocked without a network connection, and a snackbar says so instead.
                if (sessionManager.isNetworkAvailable()) {
                    try {
                        String applink = "https://play.google.com/store/apps/details?id=com.brarino \n\n";
                        String appLink2 = "\nLet me recommend you Brarino \u2013 A Speako Library Application.\n\n"+
                                "Android link : "+ applink+
                                "iOS link : " + "http://itunes.apple.com/app/id1486821625 \n\n";

                          // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any
                          // app that accepts shared text. Any exception while building or starting
                          // it is caught and ignored.
                          Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Brarino Application");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, appLink2);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));

                    } catch(Exception e) {
                    }
                } else {
                    showSnackBar(getActivity(), "Please check your internet connection.");
                }

            }
        });

        ll_About_Us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                changeFragment(R.id.frame_Layout, new FragmentAboutUs(), true);

            }
        });
        return rootView;
    }

    /**
     * Runs each time the fragment becomes visible again, so the header and the login row follow
     * session changes made on other screens, such as logging in through ActivityLogin.
     */
    @Override
    public void onResume() {
        super.onResume();
        tv_name.setText(sessionManager.getUserName());
        tv_email.setText(sessionManager.getUserEmail());
        tv_mob.setText(sessionManager.getUserMobile());

        // The login flag decides the row label, its icon and which header is visible.
        if (sessionManager.getLogin()) {
            tv_log_out.setText("Logout");
            iv_login.setImageResource(R.drawable.ic_logout_in_white);
            ll_login_header.setVisibility(View.VISIBLE);
            ll_not_login_header.setVisibility(View.GONE);
        } else {
            tv_log_out.setText("Login");
            iv_login.setImageResource(R.drawable.ic_login_in_white);
            ll_not_login_header.setVisibility(View.VISIBLE);
            ll_login_header.setVisibility(View.GONE);
        }

        // The root view must be focusable in touch mode and hold focus; otherwise it receives no
        // key events and the back listener below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of BACK is handled, so each press counts once rather than twice
                // (once for down, once for up).
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    // Example: a press at t=0 finds the flag false, sets it and shows the toast. A
                    // press at t=1.5 s finds it true, sends the user to the home screen and
                    // finishes the activity. A press at t=3 s finds the flag already reset and
                    // starts the cycle again.
                    if (doubleBackToExitPressedOnce) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    doubleBackToExitPressedOnce = true;
                    Toast.makeText(getActivity(), "Press back again to exit", Toast.LENGTH_SHORT).show();

                    // The handler posts to the current thread's looper, the main thread here, and
                    // clears the flag 2000 ms later.
                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                    // Returning true consumes the back press, so the activity's own back handling,
                    // including popping the fragment back stack, does not see it while this view
                    // has focus.
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Shows message for 2000 ms, anchored to the activity's content view; Snackbar.make accepts a
     * custom duration in milliseconds as well as its LENGTH constants. activity must be non-null.
     */
    public void showSnackBar(Activity activity, String message) {

        Snackbar snackbar = Snackbar
                .make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000);
        snackbar.show();
    }
}
