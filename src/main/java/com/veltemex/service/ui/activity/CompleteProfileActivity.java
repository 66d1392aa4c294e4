/*
 * Collects the fields a social sign-in still lacks (name, email, dial code, mobile number, gender
 * and an optional photo) and posts them with the device token to the "servicer/sociallogin"
 * endpoint. onCreate binds the layout and calls prepareUI, which prefills the fields from the
 * stored user or from the social_* session values and wires the listeners. Tapping continue runs
 * validateFields, which calls API_SOCIAL_LOGIN with "N" once every check passes. The photo path
 * runs askPermission, then the camera or gallery, then onActivityResult, then the uCrop screen,
 * then onActivityResult again, and leaves the chosen file in selectedImage for upload. The
 * response either stores the token and user in the session and opens the next screen, or opens a
 * merge dialog that resends the request with "Y".
 */
package com.veltemex.service.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;
import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityCompleteProfileBinding;
import com.veltemex.service.interfaces.OnSnackbarActionListener;
import com.veltemex.service.models.Token;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.CropCircleTransform;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.ImagePicker;
import com.veltemex.service.utility.MergeAccountsDialog;
import com.veltemex.service.utility.Validations;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class CompleteProfileActivity extends BaseActivity
{

    /**
     * Set in onCreate before prepareUI runs, so every method that touches a view depends on
     * onCreate having run first.
     */
    private ActivityCompleteProfileBinding mBinder;
    /**
     * Sent as the "image_path" file part when non-null. When it is null, no file part goes out,
     * and a successful non-merge login stores the session's social image as the profile image
     * instead.
     */
    private File selectedImage = null;
    /**
     * Request codes that onActivityResult switches on together with UCrop.REQUEST_CROP and
     * UCrop.RESULT_ERROR. A case label equal to either of those constants would not compile.
     */
    private static final int CAMERA = 0;
    private static final int GALLERY = 1;
    /**
     * Content URI given to the camera as EXTRA_OUTPUT. The CAMERA result branch only continues
     * when displayCamera got far enough to set it.
     */
    Uri cameraImageUri;
    /**
     * The same photo file as a File. It is copied into selectedImage when the camera returns
     * RESULT_OK.
     */
    private File cameraImageFile = null;
    /**
     * Built once in prepareUI. Its listener fills the dial-code field and selectedCountry.
     */
    private CountryPicker picker;
    /**
     * Toggled by the click listener. The gender sent in the request comes from rbMale.isChecked(),
     * not from these flags.
     */
    boolean isMale = false;
    boolean isFemale = false;
    /**
     * Stays empty until a country is picked, so a user who keeps the locale-derived dial code
     * sends an empty "country".
     */
    String selectedCountry = "";

    /**
     * isMerged is "N" when called from validateFields and "Y" when called from the merge dialog.
     * Every parameter is a string read from the fields or the session at call time, and the photo
     * travels separately in the file map.
     */
    private void API_SOCIAL_LOGIN(final String isMerged) {
        // The Firebase token can be null before registration finishes, so it is sent as an empty
        // string in that case.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();

        final HashMap<String, String> param = new HashMap<>();
        param.put("device_id", deviceToken == null ? "" : deviceToken);
        param.put("device_type", "A");
        param.put("social_id", session.getDataByKey("social_id"));
        param.put("first_name", mBinder.etNameCompleteProfile.getText().toString());
        param.put("social_type", session.getDataByKey("social_type"));
        param.put("country_code", mBinder.etCodeCompleteProfile.getText().toString());
        param.put("country", selectedCountry);
        param.put("mobile_number", mBinder.etContactNumberCompleteProfile.getText().toString());

        // When no social email is known, or the email field is still editable on a first submit,
        // the typed email is sent and also saved as "social_email" before the request goes out.
        // A later call with is_merged "Y" therefore takes the else
        // branch and sends is_provided_by_user "N" with that saved email.
        if (session.getDataByKey("social_email")==null || session.getDataByKey("social_email").equals("") || (isMerged.equalsIgnoreCase("N") && mBinder.etEmailCompleteProfile.isEnabled()))
        {
            //existing profile data is not sufficient. require input from user regarding email address
            param.put("is_provided_by_user", "Y");
            param.put("email", mBinder.etEmailCompleteProfile.getText().toString());
            session.storeDataByKey("social_email", mBinder.etEmailCompleteProfile.getText().toString());
        }
        else
        {
            param.put("is_provided_by_user", "N");
            param.put("email", session.getDataByKey("social_email"));
        }
        param.put("is_merged", isMerged);
        // Sends "M" only when the male button is checked. Any other state, including neither
        // button checked, sends "F".
        param.put("gender", mBinder.rbMale.isChecked() ? "M" : "F");

        HashMap<String, File> fileParams = new HashMap<>();
        // With no photo chosen the file map stays empty, and the request goes out without an image
        // part.
        if (selectedImage != null)
        {
            fileParams.put("image_path", selectedImage);
        }
        try
        {

            // The callback gets a progress dialog only when the one returned by showProgressBar()
            // is not already showing; otherwise it gets null. Both callbacks call
            // hideProgressBar() before doing anything else.
            Retrofit.with(this)
                    .setAPI("servicer/sociallogin")
                    .setParameters(param)
                    .setFileParameters(fileParams)
                    .setCallBackListener(new JSONCallback(this, !showProgressBar().isShowing() ? showProgressBar() : null)
                    {
                        @Override
                        protected void onError(int errorCode, String Message)
                        {
                            hideProgressBar();
                            // The server's message is shown as it is, and the user stays on this
                            // screen to retry.
                            showToastLong(Message);
                        }

                        // Navigation is driven entirely from the response body given to this
                        // hook. Every branch that does not return assigns intent, which is
                        // then started below.
                        @Override
                        protected void onSuccess(int errorCode, JSONObject responseBody)
                        {
                            hideProgressBar();
                            try
                            {
                                Intent intent;
                                // Merge confirmation path. When the response has both "token" and
                                // "user_info", the session is filled and the user is routed by
                                // service type. Either way the branch returns, so the shared
                                // startActivity at the end never runs for a merge.
                                if (isMerged.equalsIgnoreCase("Y"))
                                {
                                    if (responseBody.has("token") && responseBody.has("user_info"))
                                    {

                                        Token token = new Gson().fromJson(responseBody.optJSONObject("token").toString(), new TypeToken<Token>()
                                        {
                                        }.getType());
                                        session.setToken(token);
                                        session.setFlagFromKey("isLogin", true);
                                        UserInfo user = new Gson().fromJson(responseBody.optJSONObject("user_info").toString(), new TypeToken<UserInfo>()
                                        {
                                        }.getType());

                                        session.setUser(user);
                                        // Caches the parsed user's currency symbol under its own
                                        // session key right after the user is stored.
                                        session.storeDataByKey("currancy_symbol", session.getUser().getCurrancySymbol());
                                       // An empty service type sends the user to
                                       // ServiceTypeActivity; any other value opens MainActivity.
                                       // Both clear the task so back does not return here.
                                       if((session.getUser().getServiceType()).equalsIgnoreCase(""))
                                       {
                                           startActivity(new Intent(CompleteProfileActivity.this, ServiceTypeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                                       }
                                       else
                                       {
                                           startActivity(new Intent(CompleteProfileActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                       }
                                    }
                                    else
                                    {
                                        return;
                                    }
                                    return;
                                }
                                else if (responseBody.has("token") && responseBody.has("user_info"))
                                {
                                    // When is_social_found is "N", nothing is stored in the
                                    // session and the user is sent back to the login screen.
                                    if (responseBody == null || responseBody.optString("is_social_found").equals("N"))
                                    {
                                           intent= new Intent(CompleteProfileActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    }
                                    else
                                    {
                                        Token token = new Gson().fromJson(responseBody.optJSONObject("token").toString(), new TypeToken<Token>()
                                        {
                                        }.getType());
                                        session.setToken(token);
                                        session.setFlagFromKey("isLogin", true);
                                        UserInfo user = new Gson().fromJson(responseBody.optJSONObject("user_info").toString(), new TypeToken<UserInfo>()
                                        {
                                        }.getType());
                                        // Both values are set on the parsed user before it is
                                        // saved. The profile image is the chosen file's path when
                                        // a photo was picked, otherwise the social image URL from
                                        // the session.
                                        user.setLoginType(session.getDataByKey("social_type"));
                                        user.setProfileImage(selectedImage == null ? session.getDataByKey("social_image") : String.valueOf(selectedImage));
                                        session.setUser(user);
                                        // Each verification flag defaults to "N" when its key is
                                        // missing from user_info.
                                        session.storeDataByKey("is_email_verified", responseBody.optJSONObject("user_info").optString("is_email_verified", "N"));
                                        session.storeDataByKey("is_facebook_verified",responseBody.optJSONObject("user_info").optString("is_facebook_verified", "N"));
                                        session.storeDataByKey("is_twitter_verified",responseBody.optJSONObject("user_info").optString("is_twiter_verified", "N"));

                                        // A non-empty "is_merge" hands control to
                                        // parseSocialResponse, which only reacts to "N". For
                                        // example, is_merge "Y" returns here with the session
                                        // filled but no new screen opened.
                                        if (responseBody.optString("is_merge")!=null && !responseBody.optString("is_merge").equalsIgnoreCase(""))
                                        {
                                            parseSocialResponse(responseBody);
                                            return;
                                        }
                                        else
                                        {
                                            // No merge question, so the user moves on to OTP
                                            // verification with the task cleared.
                                            intent= new Intent(CompleteProfileActivity.this, OTPVerificationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                        }
                                    }

                                }
                                else
                                {
                                    intent= new Intent(CompleteProfileActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                }

                                // Every branch that reaches this line has assigned intent, either
                                // LoginActivity or OTPVerificationActivity.
                                startActivity(intent);

                            }
                            catch (Exception e)
                            {
                                // A parsing failure is only printed; the progress dialog is
                                // already hidden and the user stays on this screen.
                                e.printStackTrace();
                            }
                        }
                    });
        }
        catch (Exception e)
        {
            // Covers failures thrown while building or sending the request, before any callback
            // runs.
            hideProgressBar();
            e.printStackTrace();
            showToastShort(getResources().getString(R.string.error_logging_in));
        }
    }

    /**
     * Asks for storage and camera access with request code 100. Granting opens the camera/gallery
     * chooser. Denying shows an indefinite snackbar whose action asks again. "Never ask" shows a
     * dialog pointing to the app settings.
     */
    private void askPermission()
    {
        requestAppPermissions(new String[]
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                }, 100, new setPermissionListener()
        {

            @Override
            public void onPermissionGranted(int requestCode)
            {
                new ImagePicker(CompleteProfileActivity.this)
                {

                    @Override
                    public void onCameraClicked()
                    {
                        displayCamera();
                    }

                    @Override
                    public void onGalleryClicked()
                    {
                        // The picked image comes back under the GALLERY request code and goes
                        // straight to cropping.
                        Intent gallery = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(gallery, GALLERY);
                    }
                }.show();

            }

            @Override
            public void onPermissionDenied(int requestCode)
            {
                showSnackbar(mBinder.getRoot(), getString(R.string.critical_permission_denied), Snackbar.LENGTH_INDEFINITE, getString(R.string.allow), new OnSnackbarActionListener()
                {
                    @Override
                    public void onAction()
                    {
                        askPermission();
                    }
                });
            }

            @Override
            public void onPermissionNeverAsk(int requestCode)
            {
                showPermissionSettingDialog(getString(R.string.permission_gallery_camera));
            }
        });
    }

    /**
     * Makes sure a folder named after the app exists in the external storage root, and stops with
     * a toast if it cannot be created. The photo itself is written to the app-specific Pictures
     * directory.
     */
    private void displayCamera()
    {
        File mediaStorageDir = new File(android.os.Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        try
        {
            if (!mediaStorageDir.exists())
            {
                if (!mediaStorageDir.mkdirs())
                {
                    Toast.makeText(this, R.string.msg_error_storage, Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Locale.ENGLISH keeps the digits in the timestamp ASCII whatever the device locale is.
        // The name becomes "IMG_" plus yyyyMMdd_HHmmss plus "_".
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageName = "IMG_" + timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file;
        try
        {
            // createTempFile adds a random part between the prefix and ".jpg", so two photos taken
            // in the same second still get different files.
            file = File.createTempFile(imageName, ".jpg", storageDir);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
            Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
            return;
        }

        // The camera app cannot write through a raw file path, so the file is shared as a
        // FileProvider content URI. The authority string must match the provider declared for the
        // app.
        cameraImageUri = FileProvider.getUriForFile(this, "com.veltemex.servicer.fileprovider", file);
        // selectedImage points at the camera file once the photo is taken. It keeps pointing
        // there until a crop result replaces it, so it is uploaded as it stands if the user leaves
        // the crop without finishing.
        cameraImageFile = new File(file.getAbsolutePath());

        // With EXTRA_OUTPUT set, the camera writes the full image to the file, and its result
        // intent need not carry the image. That is why the CAMERA branch uses the saved URI
        // instead of the returned intent.
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        try
        {
            // Without an activity that can capture images, the snackbar below is shown instead of
            // a crash.
            startActivityForResult(intent, CAMERA);
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
            Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Yes resends the request with "Y", so the ternary always yields "Y" inside that branch. No
     * closes this activity.
     */
    private void getIsMergeFromUser()
    {
        new MergeAccountsDialog(this)
        {
            @Override
            protected void onMergeSelected(boolean merge)
            {
                if (merge)
                {
                    API_SOCIAL_LOGIN(merge ? "Y" : "N");
                }
                else
                {
                    finish();
                }
            }
        }.show();
    }

    /**
     * Only an "is_merge" of "N", in any letter case, opens the merge dialog; every other value
     * does nothing here.
     */
    private void parseSocialResponse(JSONObject r)
    {
        if (r.optString("is_merge")!=null && (r.optString("is_merge").toLowerCase()).equalsIgnoreCase("N"))
        {
            // display the pop up to get the yes from the user.
            getIsMergeFromUser();
        }
    }

    /**
     * Defaults the gender flag, seeds the dial code from the device locale, builds the country
     * picker, wires the listeners, sets whether the email field is editable, and finally fills
     * fields from stored data.
     */
    private void prepareUI()
    {
        isMale = true;

        try {
            // Any exception while looking up the locale's country is printed and leaves the code
            // field empty; validateFields then rejects the empty field.
            String userCountry = Country.getCountryByLocale(Locale.getDefault()).getDialCode();
            mBinder.etCodeCompleteProfile.setText(userCountry);

        } catch (Exception e) {
            e.printStackTrace();
        }

        picker = CountryPicker.newInstance(getString(R.string.select_country));
        // Picking a country replaces the dial code, records the country name sent as "country",
        // and closes the dialog.
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                mBinder.etCodeCompleteProfile.setText(dialCode);
                selectedCountry = name;
                picker.dismiss();

            }
        });
        mBinder.btnContinueCompleteProfile.setOnClickListener(myOnClickListener);
        mBinder.ivProfilePicCompleteProfile.setOnClickListener(myOnClickListener);
        // Tapping the code field opens the country picker through the shared click listener.
        mBinder.etCodeCompleteProfile.setOnClickListener(myOnClickListener);
        mBinder.etNameCompleteProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etNameCompleteProfile, mBinder.tilNameCompleteProfile));
        mBinder.etContactNumberCompleteProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etContactNumberCompleteProfile, mBinder.tilContactNumberCompleteProfile));
        mBinder.etEmailCompleteProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etEmailCompleteProfile, mBinder.tilEmailCompleteProfile));
        mBinder.etCodeCompleteProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etCodeCompleteProfile, mBinder.tilCodeCompleteProfile));
        // A stored social email locks the field. With the field disabled and that email present,
        // API_SOCIAL_LOGIN sends the stored email with is_provided_by_user "N".
        if(!((session.getDataByKey("social_email")).equalsIgnoreCase(""))) {
            mBinder.etEmailCompleteProfile.setEnabled(false);
        }
        else
        {
            mBinder.etEmailCompleteProfile.setEnabled(true);
        }
        // Runs after the locale default is set, so a non-empty country code on the stored user
        // overwrites it.
        setUserInfo();


    }

    /**
     * A stored user's fields win, and the social_* session values fill name, email and image only
     * where the user has none. Without a stored user, only those social values are applied.
     */
    private void setUserInfo()
    {
        UserInfo info = session.getUser();
        if (info != null)
        {
            if (info.getFullName() != null)
            {
                mBinder.etNameCompleteProfile.setText(info.getFullName());
            }
            else if (session.getDataByKey("social_name") != null && !session.getDataByKey("social_name").equals(""))
            {
                mBinder.etNameCompleteProfile.setText(session.getDataByKey("social_name"));
            }

            if (info.getCountryCode() != null)
            {
                // An empty stored country code falls back to the device locale's dial code, with
                // failures only printed.
                if (info.getCountryCode().equalsIgnoreCase(""))
                {
                    try {

                        String dialCode = Country.getCountryByLocale(Locale.getDefault()).getDialCode();
                        mBinder.etCodeCompleteProfile.setText(dialCode);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    mBinder.etCodeCompleteProfile.setText(info.getCountryCode());
                }
            }

            if (info.getEmail() != null)
            {
                mBinder.etEmailCompleteProfile.setText(info.getEmail());
            }
            else if (session.getDataByKey("social_email") != null && !session.getDataByKey("social_email").equals(""))
            {
                mBinder.etEmailCompleteProfile.setText(session.getDataByKey("social_email"));
            }

            if (info.getContactNumber() != null)
            {
                mBinder.etContactNumberCompleteProfile.setText(info.getContactNumber());
            }

            if (info.getProfileImage() != null)
            {
                // An empty image string leaves the view as the layout draws it. A non-empty one is
                // loaded as a circle, with the placeholder shown while it loads.
                if (info.getProfileImage().equalsIgnoreCase(""))
                {
                    // no profile image to show
                }
                else
                {
                    Glide.with(CompleteProfileActivity.this)
                            .load(info.getProfileImage())
                            .placeholder(R.drawable.ic_placeholder_user_image_large)
                            .bitmapTransform(new CropCircleTransform(CompleteProfileActivity.this))
                            .into(mBinder.ivProfilePicCompleteProfile);
                }

            } else if (session.getDataByKey("social_image") != null && !session.getDataByKey("social_image").equals(""))
            {
                Glide.with(CompleteProfileActivity.this)
                        .load(session.getDataByKey("social_image"))
                        .placeholder(R.drawable.ic_placeholder_user_image_large)
                        .bitmapTransform(new CropCircleTransform(CompleteProfileActivity.this))
                        .into(mBinder.ivProfilePicCompleteProfile)
                ;
            }
        }
        else
        {
            // With no stored user, the code and contact number keep whatever prepareUI set.
            if (session.getDataByKey("social_name") != null && !session.getDataByKey("social_name").equals(""))
            {
                mBinder.etNameCompleteProfile.setText(session.getDataByKey("social_name"));
            }
            if (session.getDataByKey("social_email") != null && !session.getDataByKey("social_email").equals(""))
            {
                mBinder.etEmailCompleteProfile.setText(session.getDataByKey("social_email"));
            }
            if (session.getDataByKey("social_image") != null && !session.getDataByKey("social_image").equals(""))
            {
                Glide.with(CompleteProfileActivity.this)
                        .load(session.getDataByKey("social_image"))
                        .placeholder(R.drawable.ic_placeholder_user_image_large)
                        .bitmapTransform(new CropCircleTransform(CompleteProfileActivity.this))
                        .into(mBinder.ivProfilePicCompleteProfile);
            }
        }
    }

    /**
     * The cropped image is written to the cache directory under a millisecond-based name. The crop
     * is forced square and the output capped at 1080 by 768, and the result returns under
     * UCrop.REQUEST_CROP.
     */
    private void startCropActivity(Uri uri)
    {

        String destinationFileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        // For example, a selfie cropped here becomes a square JPEG in getCacheDir(), and that path
        // later replaces selectedImage.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withAspectRatio(1, 1)
                .withMaxResultSize(1080, 768);
        uCrop.start(CompleteProfileActivity.this);
    }

    private View.OnClickListener myOnClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.btnContinueCompleteProfile:
                    validateFields();
                    break;

                case R.id.ivProfilePicCompleteProfile:
                    askPermission();
                    break;
                case R.id.rbFemale:
                    isMale = false;
                    isFemale = true;
                    mBinder.rbFemale.setChecked(true);
                    break;
                case R.id.rbMale:
                    isMale = true;
                    isFemale = false;
                    mBinder.rbMale.setChecked(true);
                    break;
                case R.id.etCodeCompleteProfile:
                    FragmentManager fm = getSupportFragmentManager();
                    // The tag check stops a quick double tap from stacking a second picker dialog.
                    if (fm.findFragmentByTag("COUNTRY_PICKER_CODE") == null)
                    {
                        picker.show(fm, "COUNTRY_PICKER_CODE");
                    }
                    break;
            }
        }
    };

    /**
     * Stops at the first failing field, showing the error on its input layout and focusing it. The
     * order is name, email, email format, code, number, number length.
     */
    private void validateFields() {
        if (Validations.isEditTextEmpty(mBinder.etNameCompleteProfile.getText().toString().trim())) {
            mBinder.tilNameCompleteProfile.setError(getResources().getString(R.string.v_name));
            mBinder.etNameCompleteProfile.requestFocus();
        } else if (Validations.isEditTextEmpty(mBinder.etEmailCompleteProfile.getText().toString().trim())) {
            mBinder.tilEmailCompleteProfile.setError(getResources().getString(R.string.v_email));
            mBinder.etEmailCompleteProfile.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mBinder.etEmailCompleteProfile.getText().toString().trim()).matches()) {
            mBinder.tilEmailCompleteProfile.setError(getString(R.string.validation_input_email_invalid));
            mBinder.etEmailCompleteProfile.requestFocus();
        } else if (Validations.isEditTextEmpty(mBinder.etCodeCompleteProfile.getText().toString().trim())) {
            mBinder.tilCodeCompleteProfile.setError(getResources().getString(R.string.v_code));
            mBinder.etCodeCompleteProfile.requestFocus();
        } else if (Validations.isEditTextEmpty(mBinder.etContactNumberCompleteProfile.getText().toString().trim())) {
            mBinder.tilContactNumberCompleteProfile.setError(getResources().getString(R.string.v_mobile));
            mBinder.etContactNumberCompleteProfile.requestFocus();
        } else if (!(mBinder.etContactNumberCompleteProfile.getText().toString().length() >= 8 && mBinder.etContactNumberCompleteProfile.getText().toString().length() <= 15)) {
            mBinder.tilContactNumberCompleteProfile.setError(getResources().getString(R.string.v_valid_mobile));
            mBinder.etContactNumberCompleteProfile.requestFocus();
        } else {
            // A normal first submit. The merge flag "Y" only comes later, from the dialog.
            API_SOCIAL_LOGIN("N");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageIntent)
    {
        super.onActivityResult(requestCode, resultCode, imageIntent);

        // A failed crop shows the bad-image message. Cancelled results are ignored without a
        // message, and only results with RESULT_OK are handled below.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case GALLERY:
                    // The gallery returns the picked image's URI in the intent data, and it is
                    // cropped directly without copying.
                    Uri galleryUri = imageIntent.getData();
                    startCropActivity(galleryUri);
                    break;

                case CAMERA:
                    if (cameraImageUri != null)
                    {
                        // The uncropped camera file is set as the upload before cropping starts.
                        selectedImage = cameraImageFile;
                        startCropActivity(cameraImageUri);
                    }
                    break;

                case UCrop.REQUEST_CROP:
                    // UCrop.getOutput reads the destination URI passed in startCropActivity back
                    // from the result intent.
                    final Uri resultUri = UCrop.getOutput(imageIntent);
                    if (resultUri != null)
                    {
                        selectedImage = new File(resultUri.getPath());
                        Glide.with(this)
                                .load("file://" + selectedImage)
                                .placeholder(R.drawable.ic_placeholder_user_image_large)
                                .bitmapTransform(new CropCircleTransform(this))
                                .into(mBinder.ivProfilePicCompleteProfile);
                    }
                    else
                    {
                        Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
                    }

                    break;

                case UCrop.RESULT_ERROR:
                    Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
                    break;

                default:
                    // A RESULT_OK carrying any other request code is reported with the generic
                    // result-error message.
                    Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_result_error), Snackbar.LENGTH_LONG).show();
                    break;
            }
        }
        else if (resultCode == UCrop.RESULT_ERROR)
        {
            Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before prepareUI, because every view access goes through mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_complete_profile);
        prepareUI();
    }
}
