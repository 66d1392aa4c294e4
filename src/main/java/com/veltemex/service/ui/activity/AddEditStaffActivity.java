/*
 * The screen works in three steps. onCreate fills the form from the passed staff record or leaves
 * it blank. Tapping the photo goes through the permission request into a camera-or-gallery picker
 * whose result is cropped square and previewed. Tapping the button validates both fields before a
 * single POST. selectedImage is the only photo state, and onActivityResult tells the picks apart
 * by request code: CAMERA, GALLERY or UCrop's crop code.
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
import android.support.v4.content.FileProvider;
import android.view.View;

import com.bumptech.glide.Glide;
import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityAddEditStaffBinding;
import com.veltemex.service.interfaces.OnSnackbarActionListener;
import com.veltemex.service.models.StaffInfoDetail;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.CropCircleTransform;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.ImagePicker;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Adds a staff member, or edits the one passed as "staff_info": name, expertise and an optional
 * photo (camera or gallery, cropped). RESULT_OK tells the staff list to reload.
 */
public class AddEditStaffActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult; they only need to differ from each other and from
     * UCrop.REQUEST_CROP.
     */
    private static final int CAMERA = 0;
    private static final int GALLERY = 1;
    private ActivityAddEditStaffBinding mBinder;
    /**
     * Null in add mode; whether it is set decides the title, button text, endpoint and staff_id
     * parameter.
     */
    private StaffInfoDetail staffInfo;
    /**
     * Where the camera writes its picture, kept across the camera round trip because the result
     * Intent need not carry the output URI.
     */
    private Uri cameraImageUri;
    /**
     * Set only after a successful crop; while it is null the request stays a plain form post.
     */
    private File selectedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_staff);
        setupToolBarWithBackArrowBlack(mBinder.toolbarAddEditStaff.toolbar, "");
        staffInfo = (StaffInfoDetail) getIntent().getSerializableExtra("staff_info");
        if (staffInfo != null) {
            mBinder.tvTitleAddEditStaff.setText(R.string.edit_staff);
            mBinder.btnAddEditStaff.setText(R.string.save);
            mBinder.etNameAddEditStaff.setText(staffInfo.getStaff_name());
            mBinder.etExpertiseAddEditStaff.setText(staffInfo.getExpert());
            if (!Validations.isEditTextEmpty(staffInfo.getProfile_image())) {
                Glide.with(this)
                        .load(staffInfo.getProfile_image())
                        .placeholder(R.drawable.ic_placeholder_user_image_large)
                        .bitmapTransform(new CropCircleTransform(this))
                        .into(mBinder.ivProfilePicAddEditStaff);
            }
        } else {
            mBinder.tvTitleAddEditStaff.setText(R.string.add_staff);
        }
        mBinder.etNameAddEditStaff.addTextChangedListener(new EditTextErrorResolver(mBinder.etNameAddEditStaff, mBinder.tilNameAddEditStaff));
        mBinder.etExpertiseAddEditStaff.addTextChangedListener(new EditTextErrorResolver(mBinder.etExpertiseAddEditStaff, mBinder.tilExpertiseAddEditStaff));
        mBinder.llProfilePhoto.setOnClickListener(this);
        mBinder.btnAddEditStaff.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llProfilePhoto:
                askPermission();
                break;
            case R.id.btnAddEditStaff:
                validateFields();
                break;
        }
    }

    private void validateFields() {
        // Checks run in form order and stop at the first failure, so only one error shows and
        // focus moves to that field; text is trimmed before checking and sending.
        if (Validations.isEditTextEmpty(mBinder.etNameAddEditStaff.getText().toString().trim())) {
            mBinder.tilNameAddEditStaff.setError(getString(R.string.v_name));
            mBinder.etNameAddEditStaff.requestFocus();
        } else if (Validations.isEditTextEmpty(mBinder.etExpertiseAddEditStaff.getText().toString().trim())) {
            mBinder.tilExpertiseAddEditStaff.setError(getString(R.string.v_expertise));
            mBinder.etExpertiseAddEditStaff.requestFocus();
        } else {
            APIAddEditStaff();
        }
    }

    /**
     * servicer/editstaff when editing, else servicer/addstaff; multipart only when a photo was chosen.
     */
    private void APIAddEditStaff() {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", mBinder.etNameAddEditStaff.getText().toString().trim());
        params.put("expert", mBinder.etExpertiseAddEditStaff.getText().toString().trim());
        if (staffInfo != null)
            params.put("staff_id", staffInfo.getStaff_id());

        // Filled only when a cropped photo exists; an empty map is never passed on, because any
        // non-null file map makes the builder send multipart.
        HashMap<String, File> fileParams = new HashMap<>();
        if (selectedImage != null)
            fileParams.put("profile_image", selectedImage);

        try {
            Retrofit retrofit = Retrofit.with(this)
                    .setAPI(staffInfo != null ? "servicer/editstaff" : "servicer/addstaff")
                    .setParameters(params)
                    .setHeader(session.getToken());
            if (!fileParams.isEmpty())
                retrofit.setFileParameters(fileParams);
            // Both outcomes hide the progress dialog before anything else.
            retrofit.setCallBackListener(new JSONCallback(this, showProgressBar()) {
                @Override
                protected void onError(int code, String message) {
                    hideProgressBar();
                    showToastLong(message);
                }

                @Override
                protected void onSuccess(int code, JSONObject res) {
                    hideProgressBar();
                    // A body whose code field is not the string 200 is a rejection whose message
                    // goes to a snackbar; duration 0 equals Snackbar.LENGTH_LONG.
                    if (res.optString("code").equals("200")) {
                        showToastLong(res.optString("message"));
                        // Set before finish so the caller receives it; every other path keeps the
                        // screen open, so the user can correct the form and resend.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showSnackbar(mBinder.getRoot(), res.optString("message"), 0);
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while building or enqueueing the call; Retry runs the whole method
            // again with the fields' current values.
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIAddEditStaff();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    private void askPermission() {
        // Storage and camera are asked for together under code 100, and the picker opens only when
        // both are held.
        requestAppPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100, new setPermissionListener() {
            @Override
            public void onPermissionGranted(int requestCode) {
                new ImagePicker(AddEditStaffActivity.this) {
                    @Override
                    public void onCameraClicked() {
                        displayCamera();
                    }

                    @Override
                    public void onGalleryClicked() {
                        AddEditStaffActivity.this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
                    }
                }.show();
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                // An indefinite snackbar whose Allow action restarts the same request, so the user
                // can try again without leaving.
                showSnackbar(mBinder.getRoot(), getString(R.string.critical_permission_denied), Snackbar.LENGTH_INDEFINITE, getString(R.string.allow), new OnSnackbarActionListener() {
                    @Override
                    public void onAction() {
                        askPermission();
                    }
                });
            }

            @Override
            public void onPermissionNeverAsk(int requestCode) {
                // After a never-ask denial the system prompt no longer appears, so the user is
                // pointed to app settings instead.
                showPermissionSettingDialog(getString(R.string.permission_gallery_camera));
            }
        });
    }

    private void displayCamera() {
        try {
            // The file is named from the current time in the app's external pictures folder, and
            // createTempFile adds its own random digits as well.
            File image = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            // FileProvider turns the file into a content URI the camera app can write to; the
            // authority must match the provider the app declares.
            cameraImageUri = FileProvider.getUriForFile(this, "com.veltemex.servicer.fileprovider", image);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri), CAMERA);
        } catch (IOException | ActivityNotFoundException e) {
            e.printStackTrace();
            // A missing camera app or an unwritable folder ends here with a message instead of a
            // crash.
            Snackbar.make(mBinder.getRoot(), getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the RESULT_OK test, because a crop error arrives with UCrop's own result
        // code, which that test would drop without a message.
        if (resultCode == UCrop.RESULT_ERROR)
            Snackbar.make(mBinder.getRoot(), getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
        // Cancelled camera shots, gallery picks or crops return here without changing the current
        // photo.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case GALLERY:
                startCropActivity(data.getData());
                break;
            case CAMERA:
                // The camera's picture is read from the URI chosen before launch, not from the
                // result data.
                if (cameraImageUri != null)
                    startCropActivity(cameraImageUri);
                break;
            case UCrop.REQUEST_CROP:
                // The crop's output becomes the photo to upload, replacing any earlier pick, and
                // is previewed as a circle.
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    // getPath gives a usable file path here because the crop destination is a file
                    // URI built in startCropActivity.
                    selectedImage = new File(resultUri.getPath());
                    Glide.with(this)
                            .load(selectedImage)
                            .bitmapTransform(new CropCircleTransform(this))
                            .into(mBinder.ivProfilePicAddEditStaff);
                } else {
                    Snackbar.make(mBinder.getRoot(), getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void startCropActivity(Uri uri) {
        // The crop writes a time-named JPEG to the cache directory; the 1:1 ratio forces a square,
        // the size cap bounds the output, and start reports back through onActivityResult with
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(1080, 768)
                .start(this);
    }
}
