/*
 * Fills locked form fields from SessionManager and unlocks them when the edit icon is tapped.
 * Update validates name, city and e-mail, checks the network and sends a SOAP UpdateProfile
 * request. LoadUpdateProfileResponce parses the reply off the UI thread, and only when the status
 * is success does it write the session back and lock the form again. A picked gallery photo is
 * kept as Base64 JPEG text in Base64Image and sent with the next update. resultObj, Status and msg
 * pass the reply between the SOAP callback, the parser task and its onPostExecute.
 */
package com.brarino.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andreabaccega.widget.FormEditText;
import com.brarino.R;
import com.brarino.activity.ActivityForgotResetPassword;
import com.brarino.parser.XMLParser;
import com.brarino.request.EditProfileRequest;
import com.brarino.utils.AppConstants;
import com.brarino.utils.Base64;
import com.brarino.utils.CustomResponseDialog;
import com.brarino.utils.SessionManager;
import com.brarino.utils.eBookXmlModel;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import de.hdodenhof.circleimageview.CircleImageView;
import pt.joaocruz04.lib.SOAPManager;
import pt.joaocruz04.lib.misc.JSoapCallback;

/**
 * My Account: shows the session's user; the edit icon makes name, city, e-mail, photo and the
 * top-reader switch editable, and Update sends them (UpdateProfile). The mobile number is the
 * account's key and stays as it is. Reset password opens the change-password screen.
 */
public class FragmentEditProfile extends Fragment {

    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private static final int PICK_PHOTO = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.iv_edit_photo)
    ImageView iv_edit_photo;
    @BindView(R.id.iv_profile_photo)
    CircleImageView iv_profile_photo;
    @BindView(R.id.fetFullNameEdit)
    FormEditText fetFullNameEdit;
    @BindView(R.id.fetCityEdit)
    FormEditText fetCityEdit;
    @BindView(R.id.fetMobileEdit)
    FormEditText fetMobileEdit;
    @BindView(R.id.fetEmailAddressEdit)
    FormEditText fetEmailAddressEdit;
    @BindView(R.id.switchButton)
    Switch switchButton;
    @BindView(R.id.cv_update)
    CardView cv_update;
    @BindView(R.id.btn_reset_pass)
    CardView btn_reset_pass;
    @BindView(R.id.btn_Update_profile)
    CardView btn_Update_profile;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;

    Context mContext;
    SessionManager sessionManager;
    CustomResponseDialog customResponseDialog;
    String resultObj, Status, msg, Base64Image = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getContext();
        sessionManager = new SessionManager(mContext);
        customResponseDialog = new CustomResponseDialog(mContext);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        tv_title.setText("My Account");
        fetFullNameEdit.setText(sessionManager.getUserName());
        fetCityEdit.setText(sessionManager.getUserCity());
        fetMobileEdit.setText(sessionManager.getUserMobile());
        fetEmailAddressEdit.setText(sessionManager.getUserEmail());
        switchButton.setChecked(sessionManager.getPrivacy());
        try {
            // The same image serves as placeholder while loading and on error. The catch covers
            // exceptions thrown while the request is being built, such as an unusable photo path.
            Picasso.with(mContext).load(sessionManager.getUserPhoto()).placeholder(R.drawable.ic_empty_profile_pic)
                    .error(R.drawable.ic_empty_profile_pic).into(iv_profile_photo);
        } catch (Exception e) {
            iv_profile_photo.setImageResource(R.drawable.ic_empty_profile_pic);
        }
        setEditable(false);

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the fragment manager's back stack instead of finishing the activity.
                getFragmentManager().popBackStack();
            }
        });
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditable(true);
            }
        });
        iv_edit_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The chooser offers every app that can return an image, and its result comes back
                // to onActivityResult under PICK_PHOTO.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_PHOTO);
            }
        });
        btn_reset_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityForgotResetPassword.class);
                intent.putExtra("Platform", "ResetPassword");
                startActivity(intent);
            }
        });
        btn_Update_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && stops at the first failing field, so only that field is checked and flagged.
                // Mobile is not validated because it cannot be edited.
                if (fetFullNameEdit.testValidity() && fetCityEdit.testValidity() && fetEmailAddressEdit.testValidity()) {
                    if (sessionManager.isNetworkAvailable()) {
                        CallUpdateProfileAPI();
                    } else {
                        showSnackBar(getActivity(), "Please check internet connection.");
                    }
                }
            }
        });
        return rootView;
    }

    void setEditable(boolean editable) {
        fetFullNameEdit.setEnabled(editable);
        fetCityEdit.setEnabled(editable);
        // Mobile stays disabled whatever editable is, because CallUpdateProfileAPI sends the
        // stored session mobile and not this field.
        fetMobileEdit.setEnabled(false);
        fetEmailAddressEdit.setEnabled(editable);
        switchButton.setEnabled(editable);
        // The photo icon, the update card and the Update button show only in edit mode, so Update
        // can only be tapped after the edit icon.
        iv_edit_photo.setVisibility(editable ? View.VISIBLE : View.GONE);
        cv_update.setVisibility(editable ? View.VISIBLE : View.GONE);
        btn_Update_profile.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the shown photo and Base64Image as they were.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                InputStream in = mContext.getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The picked image is decoded at full size and re-encoded as JPEG at quality 80
                // whatever its original format; that JPEG is what gets Base64-encoded and
                // uploaded.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                Base64Image = Base64.encodeBytes(stream.toByteArray());
                iv_profile_photo.setImageBitmap(bitmap);
            } catch (Exception e) {
                // A stream that cannot be opened, or a decode that returns null so that compress
                // throws, ends here with a message and leaves Base64Image unchanged.
                showSnackBar(getActivity(), "Photo could not be read.");
            }
        }
    }

    /**
     * The dialog shows before the call and is hidden on every callback path. The trimmed values
     * are captured as finals so the response task stores exactly what was sent.
     */
    void CallUpdateProfileAPI() {
        customResponseDialog.showCustomDialog();
        final String name = fetFullNameEdit.getText().toString().trim();
        final String city = fetCityEdit.getText().toString().trim();
        final String email = fetEmailAddressEdit.getText().toString().trim();
        try {
            // The request carries the session mobile as the account key, together with the edited
            // fields, the switch state and Base64Image, which stays empty when no photo was
            // picked.
            SOAPManager.get("http://tempuri.org/", AppConstants.BaseUrl, "UpdateProfile", "http://tempuri.org/UpdateProfile",
                    new EditProfileRequest("YOUR_API_KEY", city, sessionManager.getUserMobile(), name, email, switchButton.isChecked(), Base64Image), null, new JSoapCallback() {
                        @Override
                        public void onError(int error) {
                            customResponseDialog.hideCustomeDialog();
                            showSnackBar(getActivity(), "Something went wrong");
                        }

                        @Override
                        public void onSuccess(Object result) {
                            customResponseDialog.hideCustomeDialog();
                            // The reply text is kept in resultObj for the response task, which
                            // parses it off the UI thread.
                            resultObj = result.toString();
                            new LoadUpdateProfileResponce(name, city, email).execute();
                        }
                    });
        } catch (Exception e) {
            // If building or sending the request throws, the dialog is hidden and no message is
            // shown.
            customResponseDialog.hideCustomeDialog();
        }
    }

    public void showSnackBar(Activity activity, String message) {
        Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), message, 2000).show();
    }

    /**
     * On success the session takes the new name, city, e-mail, top-reader choice and the photo URL
     * from the reply.
     */
    class LoadUpdateProfileResponce extends AsyncTask<Void, Void, Void> {
        /**
         * The values that were sent, not the field contents when the reply comes, are what the
         * session stores.
         */
        final String name, city, email;
        String photo;

        LoadUpdateProfileResponce(String name, String city, String email) {
            this.name = name;
            this.city = city;
            this.email = email;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // UpdateProfileResult holds a JSON array. Each element overwrites Status, msg and
            // photo, so the last element wins, and an empty array or a parse error leaves them as
            // they were.
            eBookXmlModel model = XMLParser.parseFeed(resultObj, "UpdateProfileResult");
            try {
                JSONArray array = new JSONArray(model.getResult());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Status = object.getString("Status");
                    msg = object.getString("ResponseMessage");
                    // optString gives an empty string when Photo is missing, and onPostExecute
                    // treats that as no new photo.
                    photo = object.optString("Photo");
                }
            } catch (Exception e) {
                Log.e("UpdateProfile", String.valueOf(e.getMessage()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The match ignores case, so Success and SUCCESS also count. A null Status skips the
            // session update.
            if ("success".equalsIgnoreCase(Status)) {
                sessionManager.setUserName(name);
                sessionManager.setUserCity(city);
                sessionManager.setUserEmail(email);
                // The switch is read now, when the reply comes, unlike name, city and e-mail,
                // which were captured at send time.
                sessionManager.setPrivacy(switchButton.isChecked());
                if (photo != null && !photo.isEmpty()) {
                    sessionManager.setUserPhoto(photo);
                }
                setEditable(false);
            }
            // The server's message is shown for both outcomes; a generic message appears when
            // there is none.
            showSnackBar(getActivity(), msg == null ? "Something went wrong" : msg);
        }
    }
}
