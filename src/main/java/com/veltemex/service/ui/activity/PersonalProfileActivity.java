/*
 * Lets a signed-in service user edit name, email, dial code, contact number, gender and profile
 * picture, then posts them to the servicer/editprofile endpoint. onCreate binds the layout, and
 * prepareUI wires the listeners, fills the dial code from the device locale and then overwrites
 * the fields with the user stored in session. Tapping the picture asks for storage and camera
 * permission and offers camera or gallery; onActivityResult sends the returned image through UCrop
 * and keeps the cropped file in selectedImage, which APICompleteProfile uploads. The continue
 * button runs validateFields, which either flags the first invalid field or sends the request; a
 * reply carrying user_info replaces the session user, then the screen either finishes (opened from
 * settings) or opens SalonProfileActivity.
 */
package com.veltemex.service.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;
import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityPersonalProfileBinding;
import com.veltemex.service.interfaces.OnSnackbarActionListener;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.CropCircleTransform;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.ImagePicker;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;
import com.veltemex.service.widgets.SEditText;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class PersonalProfileActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult; they are matched in the same switch as
     * UCrop.REQUEST_CROP in onActivityResult, so their values cannot coincide with it.
     */
    private static final int CAMERA = 0;
    private static final int GALLERY = 1;
    private CountryPicker picker;
    boolean isMale = false;
    boolean isFemale = false;
    /**
     * Read from the "isFromSetting" extra in prepareUI; when true the button reads "save" and a
     * successful request finishes this screen instead of opening SalonProfileActivity.
     */
    private boolean isFromSettings = false;
    /**
     * Content URI the camera writes to; the CAMERA result intent is not read, so the crop starts
     * from this field instead.
     */
    Uri imageUri;
    private ActivityPersonalProfileBinding mBinder;
    /**
     * Cropped image from UCrop's output; stays null until a crop succeeds, and while null no image
     * part is sent.
     */
    private File selectedImage = null;
    /**
     * One listener shared by the picker field, the picture and the continue button, dispatching on
     * view id.
     */
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentManager manager;
            switch (v.getId()) {
                case R.id.etCodeCompleteProfile:
                    manager = getSupportFragmentManager();
                    // The tag lookup keeps a second picker dialog from being added when the field
                    // is tapped again while one is already attached.
                    if (manager.findFragmentByTag("COUNTRY_PICKER_CODE") == null) {
                        picker.show(manager, "COUNTRY_PICKER_CODE");
                    }
                    break;
                case R.id.rbMale:
                    isMale = true;
                    isFemale = false;
                    mBinder.rbMale.setChecked(true);
                    break;
                case R.id.rbFemale:
                    isMale = false;
                    isFemale = true;
                    mBinder.rbFemale.setChecked(true);
                    break;
                case R.id.btnContinueCompleteProfile:
                    validateFields();
                    break;
                case R.id.ivProfilePicCompleteProfile:
                    askPermission();
                    break;
            }
        }
    };

    private void prepareUI() {
        isMale = true;
        try {
            // Any exception in the locale lookup is only logged, leaving the dial code field as it
            // was.
            Country country = Country.getCountryByLocale(Locale.getDefault());
            String dialCode = country.getDialCode();

            mBinder.etCodeCompleteProfile.setText(dialCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        picker = CountryPicker.newInstance(getString(R.string.select_country));
        // The chosen dial code replaces the field text and the picker closes itself.
        picker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                mBinder.etCodeCompleteProfile.setText(dialCode);
                picker.dismiss();
            }
        });
        mBinder.btnContinueCompleteProfile.setOnClickListener(myOnClickListener);
        mBinder.ivProfilePicCompleteProfile.setOnClickListener(myOnClickListener);
        mBinder.etCodeCompleteProfile.setOnClickListener(myOnClickListener);

        mBinder.etNameCompleteProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etNameCompleteProfile, mBinder.tilNameCompleteProfile));
        mBinder.etContactNumberCompleteProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etContactNumberCompleteProfile, mBinder.tilContactNumberCompleteProfile));
        mBinder.etEmailCompleteProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etEmailCompleteProfile, mBinder.tilEmailCompleteProfile));
        mBinder.etCodeCompleteProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etCodeCompleteProfile, mBinder.tilCodeCompleteProfile));
        // Runs after the locale dial code is set, so a non-empty stored country code overrides it.
        setUserInfo();

        isFromSettings = getIntent().getBooleanExtra("isFromSetting", false);

        if (isFromSettings)
        {
            mBinder.btnContinueCompleteProfile.setText(getResources().getString(R.string.save));
        }

    }

    /**
     * Sends the trimmed field text; gender is "F" when the female button is checked and "M"
     * otherwise, and service_type is copied from the session user, where ServiceTypeActivity
     * stores it.
     */
    private void APICompleteProfile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", mBinder.etNameCompleteProfile.getText().toString().trim());
        params.put("email", mBinder.etEmailCompleteProfile.getText().toString().trim());
        params.put("country_code", mBinder.etCodeCompleteProfile.getText().toString().trim());
        params.put("contact_no", mBinder.etContactNumberCompleteProfile.getText().toString().trim());
        params.put("service_type", session.getUser().getServiceType());
        params.put("gender", mBinder.rbFemale.isChecked() ? "F" : "M");

        HashMap<String, File> fileParams = new HashMap<>();
        // The image part is added only after a successful crop has set selectedImage.
        if (selectedImage != null)
            fileParams.put("image", selectedImage);

        try {
            Retrofit.with(this)
                    .setAPI("servicer/editprofile")
                    .setParameters(params)
                    .setFileParameters(fileParams)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int error, String msg) {
                            hideProgressBar();
                            showToastLong(msg);
                        }

                        @Override
                        protected void onSuccess(int error, JSONObject jsonObject) {
                            hideProgressBar();
                            try {
                                // A reply without user_info is treated as a failure and only its
                                // message is shown.
                                if (!jsonObject.has("user_info")) {
                                    showToastLong(jsonObject.optString("message"));
                                } else {
                                    UserInfo userInfo = new Gson().fromJson(jsonObject.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                                    }.getType());
                                    if (userInfo != null) {
                                        // The parsed user takes its login type from the stored
                                        // social_type and is marked with personal profile
                                        // completed "Y" before it replaces the session user.
                                        userInfo.setLoginType(session.getDataByKey("social_type"));
                                        userInfo.setIsPersonalProfileCompleted("Y");
                                        session.setUser(userInfo);
                                        if (isFromSettings)
                                        {
                                            showToastLong("Your profile updated successfully");
                                            finish();

                                        }else {
                                            startActivity(new Intent(PersonalProfileActivity.this, SalonProfileActivity.class));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A parse failure is only logged; the progress bar is already
                                // hidden and the screen stays open.
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (final Exception e) {
            // An exception thrown while building or sending the request opens a dialog whose Retry
            // re-runs this method, re-reading the current field values.
            hideProgressBar();
            MessageDialog dialog = new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APICompleteProfile();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Checks in a fixed order (name, email empty, email format, dial code, number empty, number
     * length) and stops at the first failure, setting that field's error and focusing it. The
     * length test uses the untrimmed text and accepts 8 to 15 characters, so "12345" fails with
     * v_valid_mobile and "12345678" passes.
     */
    private void validateFields() {
        SEditText editText = null;
        if (Validations.isEditTextEmpty(mBinder.etNameCompleteProfile.getText().toString().trim())) {
            mBinder.tilNameCompleteProfile.setError(getResources().getString(R.string.v_name));
            editText = mBinder.etNameCompleteProfile;

        } else if (Validations.isEditTextEmpty(mBinder.etEmailCompleteProfile.getText().toString().trim())) {
            mBinder.tilEmailCompleteProfile.setError(getResources().getString(R.string.v_email));
            editText = mBinder.etEmailCompleteProfile;

        } else if (!Patterns.EMAIL_ADDRESS.matcher(mBinder.etEmailCompleteProfile.getText().toString().trim()).matches()) {
            mBinder.tilEmailCompleteProfile.setError(getString(R.string.validation_input_email_invalid));
            editText = mBinder.etEmailCompleteProfile;

        } else if (Validations.isEditTextEmpty(mBinder.etCodeCompleteProfile.getText().toString().trim())) {
            mBinder.tilCodeCompleteProfile.setError(getResources().getString(R.string.v_code));
            editText = mBinder.etCodeCompleteProfile;

        } else if (Validations.isEditTextEmpty(mBinder.etContactNumberCompleteProfile.getText().toString().trim())) {
            mBinder.tilContactNumberCompleteProfile.setError(getResources().getString(R.string.v_mobile));
            editText = mBinder.etContactNumberCompleteProfile;

        }else if (mBinder.etContactNumberCompleteProfile.getText().toString().length() < 8 || mBinder.etContactNumberCompleteProfile.getText().toString().length() > 15) {
            mBinder.tilContactNumberCompleteProfile.setError(getResources().getString(R.string.v_valid_mobile));
            editText = mBinder.etContactNumberCompleteProfile;
        } else {
            APICompleteProfile();
            return;
        }
        // editText is set in every failing branch, and the passing branch returns first, so it is
        // not null here.
        editText.requestFocus();
    }

  

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A crop error is reported. Other results besides RESULT_OK are ignored for every request
        // code, including a cancelled crop.
        if (resultCode == UCrop.RESULT_ERROR) {
            Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The gallery result carries the picked image's URI in its data, which goes
                // straight to the cropper.
                case GALLERY:
                    Uri pickedUri = intent.getData();
                    startCropActivity(pickedUri);
                    break;
                // The photo was written to imageUri via EXTRA_OUTPUT, so that URI is cropped;
                // nothing happens if it is null.
                case CAMERA:
                    if (imageUri != null) {
                        Uri uri = imageUri;
                        startCropActivity(uri);
                    }
                    break;
                case UCrop.RESULT_ERROR:
                    Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
                    break;
                // The crop output URI is turned into a File by its path and shown circular through
                // Glide, with a bad-image snackbar when UCrop returns no output.
                case UCrop.REQUEST_CROP:
                    Uri resultUri = UCrop.getOutput(intent);
                    if (resultUri != null) {
                        selectedImage = new File(resultUri.getPath());
                        Glide.with(this)
                                .load("file://" + selectedImage)
                                .placeholder(R.drawable.ic_placeholder_user_image_large)
                                .bitmapTransform(new CropCircleTransform(this))
                                .into(mBinder.ivProfilePicCompleteProfile);
                    } else {
                        Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
                    }
                    break;
                // Any other request code with RESULT_OK shows the generic result-error snackbar.
                default:
                    Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_result_error), Snackbar.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Requests storage and camera together under code 100. Denial shows an indefinite snackbar
     * whose Allow action calls this method again, "never ask" opens the settings dialog, and a
     * grant shows the camera/gallery chooser.
     */
    private void askPermission() {
        requestAppPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100, new setPermissionListener() {


            @Override
            public void onPermissionDenied(int requestCode) {
                showSnackbar(mBinder.getRoot(),
                        getString(R.string.critical_permission_denied),
                        Snackbar.LENGTH_INDEFINITE, getString(R.string.allow),
                        new OnSnackbarActionListener() {

                            @Override
                            public void onAction() {
                                askPermission();
                            }
                        });

            }

            @Override
            public void onPermissionGranted(int requestCode) {
                new ImagePicker(PersonalProfileActivity.this) {
                    @Override
                    public void onCameraClicked() {
                        displayCamera();
                    }

                    @Override
                    public void onGalleryClicked() {
                        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        PersonalProfileActivity.this.startActivityForResult(i, GALLERY);
                    }
                }.show();
            }

            @Override
            public void onPermissionNeverAsk(int requestCode) {
                showPermissionSettingDialog(getString(R.string.permission_gallery_camera));
            }
        });


    }


    /**
     * If the app-name folder under external storage is missing and cannot be created, a toast is
     * shown and the camera is not started; other exceptions here are only logged.
     */
    private void displayCamera() {
        File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        try {
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    Toast.makeText(this, R.string.msg_error_storage, Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Locale.ENGLISH keeps the yyyyMMdd_HHmmss stamp in ASCII digits whatever the device
        // locale; createTempFile adds its own unique part before ".jpg".
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            File image = File.createTempFile(imageFileName, ".jpg", storageDir);
            // FileProvider turns the file into a content URI the camera app can write to; it is
            // kept in imageUri for onActivityResult.
            imageUri = FileProvider.getUriForFile(this, "com.veltemex.servicer.fileprovider", image);
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            try {
                // With no camera app installed, the exception is logged and a message shown.
                startActivityForResult(i, CAMERA);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Failure to create the temp file is logged and reported with the bad-image snackbar,
            // and no camera is launched.
            Snackbar.make(mBinder.ivProfilePicCompleteProfile, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before prepareUI, which reads every view through mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_personal_profile);
        prepareUI();
        setupToolBarWithBackArrowBlack(mBinder.toolbar.toolbar, "");

    }


    /**
     * Copies the session user into the form and does nothing when there is none. The country code
     * is written only when non-empty, the picture is loaded only for a non-empty URL, and a gender
     * of "F" checks female while any other value checks male.
     */
    private void setUserInfo() {
        UserInfo userInfo = session.getUser();
        if (userInfo != null) {
            mBinder.etNameCompleteProfile.setText(userInfo.getFullName());

            if (!session.getUser().getCountryCode().equals("")) mBinder.etCodeCompleteProfile.setText(userInfo.getCountryCode());
            mBinder.etEmailCompleteProfile.setText(userInfo.getEmail());

            mBinder.etContactNumberCompleteProfile.setText(userInfo.getContactNumber());
            if (userInfo.getProfileImage() != null && !userInfo.getProfileImage().equals("")) {
                Glide.with(this)
                        .load(userInfo.getProfileImage())
                        .placeholder(R.drawable.ic_placeholder_user_image_large)
                        .bitmapTransform(new CropCircleTransform(this))
                        .into(mBinder.ivProfilePicCompleteProfile);
            }

            if (userInfo.getGender().equals("F")) {
                mBinder.rbFemale.setChecked(true);
                mBinder.rbMale.setChecked(false);

            } else {
                mBinder.rbFemale.setChecked(false);
                mBinder.rbMale.setChecked(true);

            }

        }


    }

    /**
     * Crops into the cache dir under a millisecond-stamped name, fixed at 1:1 and limited to 1080
     * wide by 768 high; the result returns to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCropActivity(Uri uri) {
        String destinationFileName = "IMG_" + System.currentTimeMillis() + ".jpg";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        uCrop.withAspectRatio(1, 1);
        uCrop.withMaxResultSize(1080, 768);
        uCrop.start(PersonalProfileActivity.this);
    }

}
