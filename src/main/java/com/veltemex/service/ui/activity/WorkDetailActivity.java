/*
 * Lets a service provider enter a work description and pick up to six salon and six work images,
 * then uploads them. Slots 0–5 are salon images and 6–11 work images: onClick records the slot in
 * currentImageView and isSalonImage, askPermission offers camera or gallery, onActivityResult
 * crops the picture, and setImage draws it and records it in the matching list. From settings,
 * saved details are fetched first and loaded into the same slots marked as server images.
 * validateFields gates APIWorkDetail, which uploads only locally picked files and then finishes or
 * opens the next screen.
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
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityWorkDetailsBinding;
import com.veltemex.service.interfaces.OnSnackbarActionListener;
import com.veltemex.service.models.ProductImages;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.models.WorkDetail;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.CropCircleTransform;
import com.veltemex.service.utility.ImagePicker;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/*
 * Used to manage work details
 **/
public class WorkDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult that onActivityResult switches on. They must differ
     * from each other and from UCrop.REQUEST_CROP, because they are case labels in the same
     * switch.
     */
    private static final int CAMERA = 0;
    private static final int GALLERY = 1;
    private ActivityWorkDetailsBinding mBinder;
    /**
     * Slot index 0–11 of the image view last tapped. It is read only when the crop result arrives,
     * so it must stay unchanged while the picker and cropper are open.
     */
    private int currentImageView;
    /**
     * True when the slot being filled is a salon slot. setImage uses it to pick the salon list
     * (index as is) or the work list (index minus 6), so every caller sets it first.
     */
    private boolean isSalonImage;
    /**
     * Path of the image being placed. setImage stores this field rather than its filePath
     * argument, so callers assign it before calling setImage.
     */
    private String selectedImage;
    /**
     * Each list holds six entries, created in prepareUI as empty placeholders, so setImage can
     * replace an entry by index without growing the list.
     */
    private ArrayList<ProductImages> selectedSalonImageList;
    private ArrayList<ProductImages> selectedWorkImageList;
    /**
     * Read from the "isFromSetting" intent extra. When true, saved details are loaded on start and
     * a successful save just closes the screen.
     */
    private boolean isFromSettings = false;
    /**
     * Content URI the camera app writes the photo into. The camera result intent is not used for
     * the image, so onActivityResult crops from this field.
     */
    Uri cameraImageUri;

    /*
     * Used to fetch the saved work details.
     * return Nothing
     * */
    private void APIGetWorkDetail() {
        // Sent with no parameters. Only the session token header goes with the request.
        HashMap<String, String> hashMap = new HashMap<>();

        try {
            Retrofit.with(this)
                    .setAPI("servicer/getworkdetail")
                    .setParameters(hashMap)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int code, String msg) {
                            hideProgressBar();
                            showToastLong(msg);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject response) {
                            hideProgressBar();
                            try {
                                // A response without "Work_detail" is shown as a message and
                                // nothing is loaded.
                                if (response.has("Work_detail")) {
                                    WorkDetail workDetail = new Gson().fromJson(response.optJSONObject("Work_detail").toString(), new TypeToken<WorkDetail>() {
                                    }.getType());
                                    if (workDetail != null) {
                                        if (!Validations.isEditTextEmpty(workDetail.getDescription())) {
                                            mBinder.etWorkDescriptionWorkDetails.setText(workDetail.getDescription());
                                        }

                                        // isSalonImage is set before each processImages call
                                        // because setImage reads it to pick the target list. Salon
                                        // images fill slots from 0 and work images from 6, so the
                                        // second work image lands in slot 7, which is work list
                                        // index 1.
                                        isSalonImage = true;
                                        processImages(workDetail.getSalon_images(), 0);

                                        isSalonImage = false;
                                        processImages(workDetail.getWork_images(), 6);
                                    }
                                } else {
                                    showSnackbar(mBinder.getRoot(), response.optString("message"), Snackbar.LENGTH_LONG);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception ex) {
            // Reached when building or sending the request throws at once. The dialog's retry
            // button calls this method again.
            hideProgressBar();
            new MessageDialog(this)
                    .setMessage(ex.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetWorkDetail();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /*
     * Used to call API for work details.
     * return Nothing
     * */
    private void APIWorkDetail() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Trimmed the same way as the value validateFields checks, so a blank description never
        // gets this far.
        hashMap.put("work_description", mBinder.etWorkDescriptionWorkDetails.getText().toString().trim());

        // Maps each multipart field name to a file. Salon files go in first, then work files, all
        // in the same map. A null from either getFileArray call stops the upload with a toast.
        HashMap<String, File> imageArray = new HashMap<>();

        imageArray = getFileArray(imageArray, "salon_image", selectedSalonImageList);
        if (imageArray != null) {
            imageArray = getFileArray(imageArray, "work_image", selectedWorkImageList);
            if (imageArray != null) {

                try {
                    Retrofit.with(this)
                            .setAPI("servicer/workdetail")
                            .setParameters(hashMap)
                            .setHeader(session.getToken())
                            .setFileParameters(imageArray)
                            .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                                @Override
                                protected void onError(int code, String msg) {
                                    hideProgressBar();
                                    showToastLong(msg);
                                }

                                @Override
                                protected void onSuccess(int code, JSONObject response) {
                                    hideProgressBar();
                                    try {
                                        if (response.has("user_info")) {
                                            UserInfo user = new Gson().fromJson(response.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                                            }.getType());
                                            if (user != null) {
                                                // The stored login type and a staff-detail flag of
                                                // "N" are set on the returned user before it
                                                // replaces the session's user.
                                                user.setLoginType(session.getDataByKey("social_type"));
                                                user.setIsStaffDetailCompleted("N");
                                                session.setUser(user);

                                                // From settings the screen simply closes. Otherwise
                                                // service type "O" goes to the staff list, and other
                                                // types go to the subscription screen when
                                                // "is_subscription_required" equals "Y" in any case,
                                                // or to the main screen otherwise. These paths do
                                                // not finish this activity.
                                                if (isFromSettings) {
                                                    finish();
                                                } else {
                                                    if (user.getServiceType().equals("O")) {
                                                        startActivity(new Intent(WorkDetailActivity.this, StaffListActivity.class));
                                                    } else {
                                                        if (session.getDataByKey("is_subscription_required").equalsIgnoreCase("Y")) {
                                                            startActivity(new Intent(WorkDetailActivity.this, SubscriptionActivity.class));
                                                        } else {
                                                            startActivity(new Intent(WorkDetailActivity.this, MainActivity.class));
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            showSnackbar(mBinder.getRoot(), response.optString("message"), Snackbar.LENGTH_LONG);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception ex) {
                    // Same retry dialog as in APIGetWorkDetail, re-running the whole upload
                    // including the file collection.
                    hideProgressBar();
                    new MessageDialog(this)
                            .setMessage(ex.getMessage())
                            .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    APIWorkDetail();
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            } else {
                showToastShort("Please select valid image");
            }
        } else {
            showToastShort("Please select valid image");
        }
    }

    /*
     * Used to set camera and permission.
     * return: Nothing.
     * */
    private void askPermission() {
        // Requests storage and camera access with request code 100. The camera-or-gallery picker
        // opens only from the granted callback.
        requestAppPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, 100,
                new setPermissionListener() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        new ImagePicker(WorkDetailActivity.this) {
                            @Override
                            public void onCameraClicked() {
                                displayCamera();
                            }

                            @Override
                            public void onGalleryClicked() {
                                // The chosen image's URI comes back in the result intent under the
                                // GALLERY request code.
                                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                WorkDetailActivity.this.startActivityForResult(galleryIntent, GALLERY);
                            }
                        }.show();
                    }

                    @Override
                    public void onPermissionDenied(int requestCode) {
                        // After a denial, an indefinite snackbar's action asks again. When the
                        // system will no longer prompt, a dialog pointing to settings is shown
                        // instead.
                        showSnackbar(mBinder.getRoot(), getString(R.string.critical_permission_denied), Snackbar.LENGTH_INDEFINITE, getString(R.string.allow), new OnSnackbarActionListener() {
                            @Override
                            public void onAction() {
                                askPermission();
                            }
                        });
                    }

                    @Override
                    public void onPermissionNeverAsk(int requestCode) {
                        // For feature specific critical permission.
                        showPermissionSettingDialog(getString(R.string.permission_gallery_camera));
                    }
                });
    }

    /*
     * Param: Nothing
     * Used to open the camera to capture an image.
     * */
    private void displayCamera() {
        // App-private pictures folder that receives the photo. If it is missing and cannot be
        // created, the camera is not opened.
        File imgPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            if (!imgPath.exists() && !imgPath.mkdirs()) {
                Toast.makeText(this, R.string.msg_error_storage, Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception ex) {
            // An exception from the folder check is only logged. The method then goes on, and a
            // failure to create the file lands in the IOException branch below.
            ex.printStackTrace();
        }

        // createTempFile adds a unique part between this prefix and ".jpg", so two captures in the
        // same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String nameImage = "IMG_" + timeStamp + "_";

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File imageFile;
        try {
            imageFile = File.createTempFile(nameImage, ".jpg", storageDir);
            // A FileProvider content URI lets the camera app write into app-private storage. The
            // authority string must match a provider declared for the app, or getUriForFile
            // throws.
            cameraImageUri = FileProvider.getUriForFile(this, "com.veltemex.servicer.fileprovider", imageFile);

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            try {
                // With no camera app, the exception is caught and a message shown.
                startActivityForResult(takePictureIntent, CAMERA);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Snackbar.make(mBinder.ivSalonImageFiveWorkDetails, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failure to create the photo file shows the same bad-image message as a missing
            // camera app.
            Snackbar.make(mBinder.ivSalonImageFiveWorkDetails, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
        }
    }

    /*
     * Adds the selected local image files to the given map.
     * Return: The map, or null if a file could not be added.
     * */
    private HashMap<String, File> getFileArray(HashMap<String, File> imageArray, String key, List<ProductImages> imageList) {
        // Running suffix for keys of images without an id, counted separately on each call. Salon
        // images without ids become "salon_image1", "salon_image2", and so on, and work images
        // start again at "work_image1".
        int index = 1;
        try {
            for (ProductImages productImages : imageList) {
                // Server-loaded entries are skipped, so only picked files are sent. An entry with
                // an id is keyed by that id. A server slot that was replaced keeps its id, because
                // setImage only overwrites the id when it is given one, so the new file goes under
                // that id.
                if (productImages != null && !productImages.isFromServer()) {
                    if (!Validations.isEditTextEmpty(productImages.getImage())) {
                        if (!Validations.isEditTextEmpty(productImages.getId()))
                            imageArray.put(productImages.getId(), new File(productImages.getImage()));
                        else
                            imageArray.put(key.concat(String.valueOf(index++)), new File(productImages.getImage()));
                        Logger.e("File size : " + new File(productImages.getImage()).length());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception drops the partly filled map and returns null, which APIWorkDetail
            // reports as an invalid image.
            imageArray = null;
            showToastLong(ex.getMessage());
        }
        return imageArray;
    }

    /*
     * Check image list is empty .
     * Return : True if list is empty otherwise return false.
     * */
    private boolean isImageListEmpty(List<ProductImages> imageList) {
        // A null list counts as empty. The list counts as filled once any entry has an image path,
        // local or from the server. The six placeholders from prepareUI have no image, so the
        // result stays true until a slot is filled.
        boolean flag = true;
        if (imageList != null) {
            if (imageList.isEmpty()) {
                flag = true;
            } else {
                for (ProductImages productImages : imageList) {
                    if (productImages != null && !Validations.isEditTextEmpty(productImages.getImage())) {
                        flag = false;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    /*
     * Used to prepare UI.
     * */
    private void prepareUI() {
        selectedSalonImageList = new ArrayList<>();
        selectedWorkImageList = new ArrayList<>();
        // Six placeholders per list, one per image view, so setImage can call set at index 0–5
        // (work slots minus 6) without going out of range.
        for (int i = 0; i < 6; i++) {
            selectedSalonImageList.add(new ProductImages(null, false));
            selectedWorkImageList.add(new ProductImages(null, false));
        }
        mBinder.ivSalonImageOneWorkDetails.setOnClickListener(this);
        mBinder.ivSalonImageTwoWorkDetails.setOnClickListener(this);
        mBinder.ivSalonImageThreeWorkDetails.setOnClickListener(this);
        mBinder.ivSalonImageFourWorkDetails.setOnClickListener(this);
        mBinder.ivSalonImageFiveWorkDetails.setOnClickListener(this);
        mBinder.ivSalonImageSixWorkDetails.setOnClickListener(this);

        mBinder.ivWorkImageOneWorkDetails.setOnClickListener(this);
        mBinder.ivWorkImageTwoWorkDetails.setOnClickListener(this);
        mBinder.ivWorkImageThreeWorkDetails.setOnClickListener(this);
        mBinder.ivWorkImageFourWorkDetails.setOnClickListener(this);
        mBinder.ivWorkImageFiveWorkDetails.setOnClickListener(this);
        mBinder.ivWorkImageSixWorkDetails.setOnClickListener(this);
        mBinder.btnNextServiceProvider.setOnClickListener(this);

        // The salon section is visible only for service type "O". validateFields requires salon
        // images only while this section is shown.
        if (session.getUser() != null) {
            if (session.getUser().getServiceType().equals("O")) {
                mBinder.llSalonImage.setVisibility(View.VISIBLE);
            } else {
                mBinder.llSalonImage.setVisibility(View.GONE);
            }
        }

        isFromSettings = getIntent().getBooleanExtra("isFromSetting", false);
        // The fetch starts only after the placeholder lists exist, since its results are written
        // into them by index.
        if (isFromSettings) {
            APIGetWorkDetail();
            mBinder.btnNextServiceProvider.setText(getResources().getString(R.string.save));
        }
    }

    /*
     * Used to process image.
     * */
    private void processImages(List<ProductImages> imageList, int startPosition) {
        // Places images in order from startPosition. Null or pathless entries are skipped without
        // using up a slot, so entries [a, null, b] starting at 6 fill slots 6 and 7. selectedImage
        // is assigned first because setImage stores that field.
        if (imageList != null && !imageList.isEmpty()) {
            for (ProductImages productImages : imageList) {
                if (productImages != null && !Validations.isEditTextEmpty(productImages.getImage())) {
                    selectedImage = productImages.getImage();
                    setImage(startPosition++, productImages.getImage(), null, true, productImages.getId());
                }
            }
        }
    }

    /*
     * Used to set image.
     * */
    private void setImage(int startPosition, String filePath, Uri imgUri, boolean isFromServer, String id) {
        // Maps the slot index to its image view. An index above 11 matches no case, so nothing is
        // drawn, and the list lookup below fails inside the try.
        AppCompatImageView ivProductImage = null;
        switch (startPosition) {
            case 0:
                ivProductImage = mBinder.ivSalonImageOneWorkDetails;
                break;
            case 1:
                ivProductImage = mBinder.ivSalonImageTwoWorkDetails;
                break;
            case 2:
                ivProductImage = mBinder.ivSalonImageThreeWorkDetails;
                break;
            case 3:
                ivProductImage = mBinder.ivSalonImageFourWorkDetails;
                break;
            case 4:
                ivProductImage = mBinder.ivSalonImageFiveWorkDetails;
                break;
            case 5:
                ivProductImage = mBinder.ivSalonImageSixWorkDetails;
                break;
            case 6:
                ivProductImage = mBinder.ivWorkImageOneWorkDetails;
                break;
            case 7:
                ivProductImage = mBinder.ivWorkImageTwoWorkDetails;
                break;
            case 8:
                ivProductImage = mBinder.ivWorkImageThreeWorkDetails;
                break;
            case 9:
                ivProductImage = mBinder.ivWorkImageFourWorkDetails;
                break;
            case 10:
                ivProductImage = mBinder.ivWorkImageFiveWorkDetails;
                break;
            case 11:
                ivProductImage = mBinder.ivWorkImageSixWorkDetails;
                break;
        }

        if (ivProductImage != null) {
            // Loads the path when one is given, otherwise the URI. The image is cropped to a
            // circle, with a placeholder shown while it loads.
            Glide.with(this)
                    .load(filePath != null ? filePath : imgUri)
                    .placeholder(R.drawable.ic_place_holder_salon_image)
                    .bitmapTransform(new CropCircleTransform(this))
                    .into(ivProductImage);
        }

        try {
            ProductImages productImages = null;
            if (isSalonImage) {
                productImages = selectedSalonImageList.get(startPosition);
                productImages.setFromServer(isFromServer);
                productImages.setImage(selectedImage);
                if (id != null) {
                    productImages.setId(id);
                }
                selectedSalonImageList.set(startPosition, productImages);
            } else {
                productImages = selectedWorkImageList.get(startPosition - 6);
                productImages.setFromServer(isFromServer);
                productImages.setImage(selectedImage);
                if (id != null) {
                    productImages.setId(id);
                }
                selectedWorkImageList.set(startPosition - 6, productImages);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * Crops image from activity.
     * @return : Nothing
     * */
    private void startCropActivity(Uri uri) {
        // The cropped output goes to a new cache file named by the current time in milliseconds.
        // The result returns under UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(this.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg")))
                .withAspectRatio(16, 9) // Set Aspect Ratio
                .withMaxResultSize(1080, 768) // Set Max Size
                .start(this);
    }

    /*
     * Used to validate fields.
     * Return: Nothing.
     * */
    private void validateFields(String type) {
        String msg;
        // Checks run in order and only the first failure's message is shown: description, then
        // salon images when that section is on screen, then work images. The upload starts only
        // when all three pass.
        if (Validations.isEditTextEmpty(mBinder.etWorkDescriptionWorkDetails.getText().toString().trim())) {
            msg = getString(R.string.v_work_description);
        } else if (mBinder.llSalonImage.isShown() && isImageListEmpty(selectedSalonImageList)) {
            msg = getString(R.string.v_salon_image);
        } else if (isImageListEmpty(selectedWorkImageList)) {
            msg = getString(R.string.v_work_image);
        } else {
            APIWorkDetail();
            return;
        }
        showToastLong(msg);
    }


    /*
     * Used to set result.
     * return : Nothing.
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results both go to the cropper. Only the crop result fills the slot
        // chosen in onClick, using currentImageView.
        if (resultCode == RESULT_OK) {
            Uri resultUri = null;

            switch (requestCode) {
                case CAMERA:
                    // The photo is read from cameraImageUri, not from data. If that field is null,
                    // the result is ignored.
                    if (cameraImageUri != null) {
                        resultUri = cameraImageUri;
                        startCropActivity(resultUri);
                    }
                    break;
                case GALLERY:
                    resultUri = data.getData();
                    startCropActivity(resultUri);
                    break;

                case UCrop.RESULT_ERROR:
                    Snackbar.make(mBinder.ivSalonImageFiveWorkDetails, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
                    break;
                case UCrop.REQUEST_CROP:
                    resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        selectedImage = String.valueOf(new File(resultUri.getPath()));
                        setImage(currentImageView, "file://" + selectedImage, null, false, null);
                    } else {
                        Snackbar.make(mBinder.ivSalonImageFiveWorkDetails, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
                    }
                    break;
                // Any other request code that returns RESULT_OK shows a generic result error.
                default:
                    Snackbar.make(mBinder.ivSalonImageFiveWorkDetails, getString(R.string.str_result_error), Snackbar.LENGTH_LONG).show();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Snackbar.make(mBinder.ivSalonImageFiveWorkDetails, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
        }
    }

    /*
     * Manage user action according to click.
     * Return:Nothing
     * */
    @Override
    public void onClick(View v) {
        // Each image view sets the slot index and the salon flag before asking for permissions,
        // because the later crop result depends on both. The Next button runs validation, which
        // may start the upload.
        switch (v.getId()) {
            case R.id.ivSalonImageOneWorkDetails:
                isSalonImage = true;
                currentImageView = 0;
                askPermission();
                break;
            case R.id.ivSalonImageTwoWorkDetails:
                isSalonImage = true;
                currentImageView = 1;
                askPermission();
                break;
            case R.id.ivSalonImageThreeWorkDetails:
                isSalonImage = true;
                currentImageView = 2;
                askPermission();
                break;
            case R.id.ivSalonImageFourWorkDetails:
                isSalonImage = true;
                currentImageView = 3;
                askPermission();
                break;
            case R.id.ivSalonImageFiveWorkDetails:
                isSalonImage = true;
                currentImageView = 4;
                askPermission();
                break;
            case R.id.ivSalonImageSixWorkDetails:
                isSalonImage = true;
                currentImageView = 5;
                askPermission();
                break;
            case R.id.ivWorkImageOneWorkDetails:
                isSalonImage = false;
                currentImageView = 6;
                askPermission();
                break;
            case R.id.ivWorkImageTwoWorkDetails:
                isSalonImage = false;
                currentImageView = 7;
                askPermission();
                break;
            case R.id.ivWorkImageThreeWorkDetails:
                isSalonImage = false;
                currentImageView = 8;
                askPermission();
                break;
            case R.id.ivWorkImageFourWorkDetails:
                isSalonImage = false;
                currentImageView = 9;
                askPermission();
                break;
            case R.id.ivWorkImageFiveWorkDetails:
                isSalonImage = false;
                currentImageView = 10;
                askPermission();
                break;
            case R.id.ivWorkImageSixWorkDetails:
                isSalonImage = false;
                currentImageView = 11;
                askPermission();
                break;
            case R.id.btnNextServiceProvider:
                validateFields("N");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because prepareUI reads mBinder and, when opened from settings,
        // starts the fetch that writes into the views.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_work_details);
        prepareUI();
        setupToolBarWithBackArrowBlack(mBinder.toolbar.toolbar, "");
    }

}
