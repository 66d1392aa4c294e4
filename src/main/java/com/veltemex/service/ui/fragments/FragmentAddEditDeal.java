/*
 * Backs a screen that creates or edits a deal, which is a banner image plus a set of services
 * whose summed price, less a typed discount, becomes the deal price. On first view creation,
 * prepareUI reads optional arguments (a serialized deal and its list position), fills the form and
 * fetches the selectable services; that fetch marks the deal's current services as chosen. The
 * picker dialog, the remove-confirmation alert and the discount watcher all change the shared
 * totalPrice, discount, originalPrice and dealPrice fields and then call setFinalPrice to
 * recompute the shown price. The banner goes through a permission request, then the camera or
 * gallery, then a 16:9 crop whose output becomes selectedImage. Submitting validates the form,
 * posts the values and image, and on success notifies the listener and goes back.
 */
package com.veltemex.service.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.veltemex.service.R;
import com.veltemex.service.adapters.SelectServiceListAdapter;
import com.veltemex.service.databinding.FragmentAddEditDealBinding;
import com.veltemex.service.databinding.PopupAlertDoubleButtonBinding;
import com.veltemex.service.databinding.PopupSelectServiceBinding;
import com.veltemex.service.databinding.RawItemSelectServicesBinding;
import com.veltemex.service.interfaces.OnDealsListActionListener;
import com.veltemex.service.interfaces.OnSnackbarActionListener;
import com.veltemex.service.models.DealServicesModel;
import com.veltemex.service.models.DealsInfo;
import com.veltemex.service.models.Services;
import com.veltemex.service.models.ServicesArray;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.CropCircleTransform;
import com.veltemex.service.utility.ImagePicker;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * One onClick serves the service field, the banner card and the submit button. The position field
 * picks the mode: -1 means add, and any other value is the edited deal's index in the caller's
 * list.
 */
public class FragmentAddEditDeal extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on these together with
     * UCrop.REQUEST_CROP.
     */
    private static final int CAMERA = 0;
    private static final int GALLERY = 1;
    private FragmentAddEditDealBinding mBinder;

    /**
     * Sent as banner_image. It is set to the camera temp file before capture and replaced by the
     * crop output. While it is null in add mode, validation stops submission.
     */
    private File selectedImage = null;
    /**
     * Content URI the camera app writes its photo to; onActivityResult crops from this URI instead
     * of from the result intent.
     */
    private Uri cameraImageUri;
    /**
     * Deal passed in through the arguments; null in add mode.
     */
    private DealsInfo mDealsInfo;
    private SelectServiceListAdapter mAdapterSelectService;
    /**
     * First visible row of the picker list, saved on each scroll-state change so a later refill
     * can scroll back to it.
     */
    private int scrollPosition;
    /**
     * mShowServiceList holds the chosen services shown under the form and sent to the API;
     * mSelectServiceList holds every fetched service and backs the picker adapter.
     */
    private List<Services> mShowServiceList, mSelectServiceList;
    private LinearLayoutManager mLayoutManager;
    /**
     * totalPrice is the sum of the chosen service prices and discount is the typed amount;
     * setFinalPrice shows their difference.
     */
    private Double totalPrice = 0.0, discount = 0.0;
    /**
     * Picker dialog, built on first use and reused after that.
     */
    private Dialog dialog;
    private OnDealsListActionListener onDealsListActionListener;
    private int position = -1;
    /**
     * Two-decimal strings; dealPrice is sent to the server, and after an edit both are written
     * back into mDealsInfo.
     */
    String dealPrice, originalPrice;
    /**
     * These two flags gate the scroll-triggered fetch in the picker: a fetch starts only while
     * both are false.
     */
    private boolean isLast = false;
    private boolean isLoadingServiceList = false;

    private TextWatcher discountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit clears an earlier discount error.
            mBinder.tilDiscountAddEditDeal.setError(null);
            String newString = mBinder.etDiscountAddEditDeal.getText().toString().trim();
            // An emptied field is refilled with "0". That setText runs this watcher again with
            // "0", which sets discount to 0 before the outer call continues; the outer parse of
            // the empty string then fails and is caught.
            if (Validations.isEditTextEmpty(newString)) {
                mBinder.etDiscountAddEditDeal.setText("0");
                mBinder.etDiscountAddEditDeal.setSelection(1);
            }
            // Drops one leading zero and rewrites the field. Typing 5 after the "0" gives "05",
            // which becomes "5"; "0.5" becomes ".5", which still parses to 0.5.
            if (newString.length() > 1 && newString.charAt(0) == '0') {
                newString = newString.substring(1);

                mBinder.etDiscountAddEditDeal.setText(newString);
                mBinder.etDiscountAddEditDeal.setSelection(newString.length());
            }
            // Input that does not parse, such as a lone ".", leaves discount at its last value.
            try {
                discount = Double.parseDouble(newString);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs on every change, so the final price follows each keystroke.
            setFinalPrice();
        }
    };

    private void APIAddEditDeal() {
        HashMap<String, String> params = new HashMap<>();
        // deal_id is sent only when editing a deal that has an id.
        if (mDealsInfo != null && !Validations.isEditTextEmpty(mDealsInfo.getDeal_id())) {
            params.put("deal_id", String.valueOf(mDealsInfo.getDeal_id()));
        }

        // Each chosen service is reduced to its id and category id for the payload.
        List<DealServicesModel> services = new ArrayList<>();
        for (Services model : mShowServiceList) {
            services.add(new DealServicesModel(model.getId(), model.getCategory_id()));
        }

        // With at least two services the list goes out as a JSON array string. With fewer, the
        // field shows an error and service_list is left out of the params.
        if (!services.isEmpty() && services.size() > 1) {
            String strJSON = new Gson().toJson(services);
            params.put("service_list", strJSON);
        } else {
            mBinder.tilSelectServiceAddEditDeal.setError(getString(R.string.v_select_service));
        }

        // original_price is String.valueOf(totalPrice), for example "25.0". deal_price is the
        // formatted string from setFinalPrice, such as "20.00", and discount_amt is the raw field
        // text.
        params.put("original_price", String.valueOf(totalPrice));
        params.put("deal_price", dealPrice);
        params.put("discount_amt", mBinder.etDiscountAddEditDeal.getText().toString().trim());

        // The banner is attached only when a new image was chosen, so an edit without a new image
        // keeps the server's banner.
        HashMap<String, File> map = new HashMap<>();
        if (selectedImage != null) {
            map.put("banner_image", selectedImage);
        }

        try {
            // The endpoint is chosen by position: the add path when it is -1, the edit path
            // otherwise.
            Retrofit.with(mContext)
                    .setAPI(position == -1 ? "servicer/adddeal" : "servicer/editdeal")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setFileParameters(map)
                    .setCallBackListener(new JSONCallback(mContext, showProgressBar()) {
                        @Override
                        protected void onError(int errorCode, String errorMessage) {
                            hideProgressBar();
                            showToastLong(errorMessage);
                        }

                        @Override
                        protected void onSuccess(int mStatusCode, JSONObject response) {
                            hideProgressBar();
                            try {
                                // In edit mode the local deal gets the new prices and services, so
                                // the caller can refresh that row from the object passed back.
                                if (position != -1) {
                                    mDealsInfo.setDeal_price(dealPrice);
                                    mDealsInfo.setOriginal_price(originalPrice);
                                    mDealsInfo.setServices(mShowServiceList);
                                    if (onDealsListActionListener != null) {
                                        onDealsListActionListener.onDealsEdited(position, mDealsInfo);
                                        showToastShort(getString(R.string.deal_edited));
                                    }
                                } else {
                                    if (onDealsListActionListener != null) {
                                        onDealsListActionListener.onAdded();
                                    }
                                }
                                // Both modes leave the screen once the server accepts the request.
                                mActivity.onBackPressed();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while building or sending the request shows a retry dialog. Retry calls
            // this method again with the current form state.
            hideProgressBar();
            new MessageDialog(mContext)
                    .setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface mDialog, int mWhich) {
                    mDialog.dismiss();
                    APIAddEditDeal();
                }
            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface mDialog, int mWhich) {
                    mDialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Fetches the selectable services; show asks for the picker to open once they arrive.
     */
    private void APIGetServiceList(final Boolean show) {
        // Set before the request so the picker's scroll listener does not start another fetch.
        isLoadingServiceList = true;
        HashMap<String, String> params = new HashMap<>();
        try {
            Retrofit.with(mContext)
                    .setAPI("servicer/dealservicelist")
                    .setHeader(session.getToken())
                    .setParameters(params)
                    .setCallBackListener(new JSONCallback(mContext, showProgressBar()) {
                        @Override
                        protected void onError(int errorCode, String errorMessage) {
                            hideProgressBar();
                            showToastLong(errorMessage);
                        }

                        @Override
                        protected void onSuccess(int mStatusCode, JSONObject response) {
                            try {
                                hideProgressBar();
                                // Created lazily because this callback can run before the picker
                                // has ever been opened.
                                if (mSelectServiceList == null) {
                                    mSelectServiceList = new ArrayList<>();
                                }
                                // A response without a services key is taken as a server message
                                // and shown as a toast.
                                if (!response.has("services")) {
                                    showToastLong(response.optString("message"));
                                } else {
                                    // Gson maps the whole response object onto ServicesArray.
                                    ServicesArray mServicesArray = new Gson().fromJson(response.toString(), ServicesArray.class);
                                    if (mServicesArray != null) {
                                        List<Services> serviceList = mServicesArray.getServices();
                                        if (serviceList != null && !serviceList.isEmpty()) {
                                            // Fetched services are appended to mSelectServiceList,
                                            // not swapped in.
                                            mSelectServiceList.addAll(serviceList);

                                            // The adapter exists only once the picker has been
                                            // built, so it is refreshed only while the dialog is
                                            // showing, and the saved scroll row is restored.
                                            if (dialog != null && dialog.isShowing()) {
                                                mAdapterSelectService.notifyDataSetChanged();
                                                mLayoutManager.scrollToPosition(scrollPosition);
                                            }

                                            if (mShowServiceList == null) {
                                                mShowServiceList = new ArrayList<>();
                                            }

                                            // Existing deal services are matched to fetched ones
                                            // by trimmed name, and the first match wins. Each
                                            // match is ticked, added to the shown list and priced
                                            // in. For example, deal services priced 15 and 10 give
                                            // a totalPrice of 25.
                                            if (mDealsInfo != null && mDealsInfo.getServices() != null) {
                                                List<Services> services = mDealsInfo.getServices();
                                                // Reset first so the sum covers only the matches
                                                // found here.
                                                totalPrice = 0.0;
                                                int mSelectServiceListSize = mSelectServiceList.size();
                                                for (Services service : services) {
                                                    for (int i = 0; i < mSelectServiceListSize; i++) {
                                                        Services temp = mSelectServiceList.get(i);
                                                        if (service.getService().trim().equals(temp.getService().trim())) {
                                                            temp.setSelected(true);
                                                            mShowServiceList.add(temp);
                                                            // A price that does not parse throws to the outer
                                                            // catch, which skips the steps that follow.
                                                            totalPrice += Double.parseDouble(temp.getPrice());
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            // Recomputes the deal price from the new total before
                                            // the rows are redrawn.
                                            setFinalPrice();
                                            inflateSelectedServices();
                                            // The picker opens only if the caller asked for it and
                                            // there is something to pick.
                                            if (show && !mSelectServiceList.isEmpty()) {
                                                showPopUpSelectService();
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
            hideProgressBar();
            new MessageDialog(mContext)
                    .setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface mDialog, int mWhich) {
                    mDialog.dismiss();
                    APIGetServiceList(show);
                }
            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface mDialog, int mWhich) {
                    mDialog.dismiss();
                }
            }).show();
        }
    }

    private void askPermission() {
        // Asks for storage and camera access together under request code 100; the picker of image
        // sources appears only once access is granted.
        requestAppPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},
                100, new BaseFragment.setPermissionListener() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        ImagePicker mImagePicker = new ImagePicker(mActivity) {
                            @Override
                            public void onCameraClicked() {
                                displayCamera();
                            }

                            @Override
                            public void onGalleryClicked() {
                                // The gallery pick is started from the fragment, so its result
                                // comes back to this fragment's onActivityResult under GALLERY.
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                FragmentAddEditDeal.this.startActivityForResult(intent, GALLERY);
                            }
                        };
                        mImagePicker.show();
                    }

                    @Override
                    public void onPermissionDenied(int requestCode) {
                        // The snackbar stays until dismissed, and its action asks for the
                        // permissions again.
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
                    public void onPermissionNeverAsk(int requestCode) {
                        // When the user has chosen not to be asked again, a dialog about the app
                        // settings is shown.
                        showPermissionSettingDialog(getString(R.string.permission_gallery_camera));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        super.onActivityResult(requestCode, resultCode, mIntent);
        // A crop error shows a bad-image message, and any other result that is not RESULT_OK
        // drops an uncropped camera file. Any request code not listed here shows a generic error.
        if (resultCode == Activity.RESULT_OK) {
            Uri imageUri;
            switch (requestCode) {
                case CAMERA:
                    // A null cameraImageUri skips cropping, and the result is then ignored.
                    if (cameraImageUri != null) {
                        imageUri = cameraImageUri;
                        startCropActivity(imageUri);
                    }
                    break;
                case GALLERY:
                    // The gallery result carries the picked image URI in the intent data.
                    imageUri = mIntent.getData();
                    startCropActivity(imageUri);
                    break;
                case UCrop.REQUEST_CROP:
                    imageUri = UCrop.getOutput(mIntent);
                    if (imageUri != null) {
                        selectedImage = new File(imageUri.getPath());
                        Glide.with(this).load("file://" + selectedImage)
                                .placeholder(R.drawable.ic_placeholder_user_image_large)
                                .bitmapTransform(new CropCircleTransform(mContext))
                                .into(mBinder.ivBannerAddEditDeal);
                    } else {
                        Snackbar.make(mBinder.ivBannerAddEditDeal, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
                    }
                    break;
                case UCrop.RESULT_ERROR:
                    Snackbar.make(mBinder.ivBannerAddEditDeal, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
                    break;
                default:
                    Snackbar.make(mBinder.ivBannerAddEditDeal, getString(R.string.str_result_error), Snackbar.LENGTH_LONG).show();
                    break;
            }
        } else {
            if (resultCode == UCrop.RESULT_ERROR) {
                Snackbar.make(mBinder.ivBannerAddEditDeal, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
            }
            if (selectedImage != null && cameraImageUri != null
                    && selectedImage.getName().equals(cameraImageUri.getLastPathSegment())) {
                selectedImage = null;
            }
        }
    }

    private void displayCamera() {
        // Creates an app-named folder under external storage and cancels the capture with a toast
        // if mkdirs fails.
        File mFile = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        try {
            if (!mFile.exists()) {
                if (!mFile.mkdirs()) {
                    Toast.makeText(mActivity, R.string.msg_error_storage, Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The prefix carries a timestamp to the second. createTempFile adds random characters and
        // ".jpg" after it, so two captures within the same second still get different files.
        String imageFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + "_";
        File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile;
        try {
            imageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            // FileProvider turns the file path into a content URI that the camera app can be given
            // for writing.
            cameraImageUri = FileProvider.getUriForFile(mActivity, "com.veltemex.servicer.fileprovider", imageFile);
            // Set before capture so a cancelled capture can be recognised and cleared in
            // onActivityResult.
            selectedImage = new File(imageFile.getAbsolutePath());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            try {
                startActivityForResult(intent, CAMERA);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Snackbar.make(mBinder.ivBannerAddEditDeal, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Snackbar.make(mBinder.ivBannerAddEditDeal, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
        }
    }

    private void inflateSelectedServices() {
        // Rebuilds every row on each call, so the row tags always match current indexes after a
        // removal.
        mBinder.llShowServiceList.removeAllViews();
        int index = 0;
        for (Services mServices : mShowServiceList) {
            RawItemSelectServicesBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.raw_item_select_services, null, false);
            // The checkbox is hidden because these rows only list chosen services; removal goes
            // through the remove icon.
            binding.cbItemServiceList.setVisibility(View.GONE);
            binding.tvServiceNameItemServiceList.setText(mServices.getService());
            // Uses the default locale, unlike the Locale.US formats used for the totals.
            DecimalFormat mFormat = new DecimalFormat("0.00");
            binding.tvServicePriceItemServiceList.setText(session.getDataByKey("currancy_symbol") + mFormat.format(Double.parseDouble(mServices.getPrice())));
            // Each row's tag is its index in mShowServiceList, which showAlert uses to find the
            // service to remove.
            binding.ivRemoveItemServiceList.setTag(index++);
            binding.ivRemoveItemServiceList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlert((int) v.getTag());
                }
            });
            mBinder.llShowServiceList.addView(binding.getRoot());
        }
    }

    private void prepareUI() {
        // Attached before the edit-mode setText below, so that setText already runs the watcher.
        // Until the service fetch fills totalPrice, setFinalPrice shows 0.00 in place of the deal
        // price set just above, and the fetch then recomputes it.
        mBinder.etDiscountAddEditDeal.addTextChangedListener(discountWatcher);
        Bundle mBundle = getArguments();
        // No arguments means add mode; any bundle switches the title and button to edit mode.
        if (mBundle == null) {
            mBinder.tvTitleAddEditDeal.setText(R.string.add_deal);
            mBinder.btnAddEditDeal.setText(R.string.add);
        } else {
            mDealsInfo = (DealsInfo) mBundle.getSerializable("dealsModel");
            // Bundle.getInt returns 0 when the key is missing, so a bundle without a position
            // still counts as an edit.
            position = mBundle.getInt("position");

            if (mDealsInfo != null) {
                // Locale.US keeps '.' as the decimal separator, so these strings parse back with
                // Double.parseDouble.
                DecimalFormat mFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                mBinder.tvTotalPriceManageDeals.setText(session.getDataByKey("currancy_symbol") + mFormat.format(Double.parseDouble(mDealsInfo.getOriginal_price())));
                mBinder.tvFinalPriceManageDeals.setText(session.getDataByKey("currancy_symbol") + mFormat.format(Double.parseDouble(mDealsInfo.getDeal_price())));

                dealPrice = mFormat.format(Double.parseDouble(mDealsInfo.getDeal_price()));
                originalPrice = mFormat.format(Double.parseDouble(mDealsInfo.getOriginal_price()));

                // The discount is derived from the stored prices. An original of 30 and a deal
                // price of 24 fill the field with "6.00".
                mBinder.etDiscountAddEditDeal.setText(String.format(Locale.US, "%.2f", Double.parseDouble(mDealsInfo.getOriginal_price()) - Double.parseDouble(mDealsInfo.getDeal_price())));

                Glide.with(this).load(mDealsInfo.getBanner_image())
                        .placeholder(R.drawable.ic_placeholder_banner)
                        .error(R.drawable.ic_placeholder_banner)
                        .into(mBinder.ivBannerAddEditDeal);
            }
            mBinder.tvTitleAddEditDeal.setText(R.string.edit_deal);
            mBinder.btnAddEditDeal.setText(R.string.update);
        }

        mBinder.etSelectServiceAddEditDeal.setOnClickListener(this);
        mBinder.cvUploadBanner.setOnClickListener(this);
        mBinder.btnAddEditDeal.setOnClickListener(this);

        // Starts empty; the fetch below fills it with the deal's matched services.
        mShowServiceList = new ArrayList<>();

        mBinder.rvAddEditDeal.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvAddEditDeal.setItemAnimator(new DefaultItemAnimator());

        // false loads the list without opening the picker.
        APIGetServiceList(false);
    }

    private void setFinalPrice() {
        // A discount above the total is reset to 0, and the field is rewritten to "0". With a
        // total of 25 and a discount of 30, the shown price becomes 25.00.
        if (totalPrice > 0) {
            if (totalPrice - discount < 0) {
                discount = 0.0;
                // This setText runs the discount watcher again, which calls this method with
                // discount already 0.
                mBinder.etDiscountAddEditDeal.setText("0");
                mBinder.etDiscountAddEditDeal.setSelection(1);
            }
            DecimalFormat mFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            // Round-tripping through String.valueOf and parseDouble gives back the same double,
            // which is then formatted to two decimals.
            mBinder.tvFinalPriceManageDeals.setText(session.getDataByKey("currancy_symbol") + mFormat.format(Double.parseDouble(String.valueOf(totalPrice - discount))));
            dealPrice = mFormat.format(Double.parseDouble(String.valueOf(totalPrice - discount)));
        } else {
            // With nothing chosen, the deal price is the plain string "0" and 0.00 is shown.
            DecimalFormat mFormat = new DecimalFormat("0.00");
            mBinder.tvFinalPriceManageDeals.setText(session.getDataByKey("currancy_symbol") + mFormat.format(Double.parseDouble("0")));
            dealPrice = "0";
        }
    }

    /**
     * The position parameter here is a row index in mShowServiceList, not the fragment's deal
     * position.
     */
    private void showAlert(final int position) {
        final Dialog mAlertDialog = new Dialog(mActivity, R.style.DialogAnimation);
        PopupAlertDoubleButtonBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.popup_alert_double_button, null, false);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlertDialog.setContentView(binding.getRoot());

        binding.tvTitlePopupMsg.setText(R.string.delete_service);
        binding.tvDescPopupMsg.setText(R.string.delete_alert_msg_service_deal);

        binding.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is subtracted before the entry is removed, because both steps read the
                // list by this index. Removing a 10 from a total of 25 leaves 15.00.
                totalPrice -= Double.parseDouble(mShowServiceList.get(position).getPrice());
                DecimalFormat mFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                mBinder.tvTotalPriceManageDeals.setText(session.getDataByKey("currancy_symbol") + mFormat.format(Double.parseDouble(String.valueOf(totalPrice))));
                originalPrice = mFormat.format(Double.parseDouble(String.valueOf(totalPrice)));
                setFinalPrice();
                // Clears the selected flag on the removed service object before dropping it from
                // the shown list.
                mShowServiceList.get(position).setSelected(false);
                mShowServiceList.remove(position);
                // Redraws the rows so the remaining tags run from 0 again.
                inflateSelectedServices();
                mAlertDialog.dismiss();
            }
        });
        binding.tvNagetiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    private void showPopUpSelectService() {
        if (mSelectServiceList == null) {
            mSelectServiceList = new ArrayList<>();
        }
        if (dialog == null) {
            // The dialog, adapter and layout manager are built once and kept, so later opens reuse
            // them.
            dialog = new Dialog(mActivity, R.style.DialogAnimation);
            PopupSelectServiceBinding mSelectServiceBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.popup_select_service, null, false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(mSelectServiceBinding.getRoot());

            mAdapterSelectService = new SelectServiceListAdapter(mActivity, mSelectServiceList);
            // The adapter shares mSelectServiceList, so services appended by a fetch appear after
            // notifyDataSetChanged.
            mAdapterSelectService.setShowService(false);
            mSelectServiceBinding.rvSelectService.setAdapter(mAdapterSelectService);
            mLayoutManager = new LinearLayoutManager(mActivity);
            mSelectServiceBinding.rvSelectService.setLayoutManager(mLayoutManager);
            mSelectServiceBinding.rvSelectService.setItemAnimator(new DefaultItemAnimator());
            mSelectServiceBinding.rvSelectService.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Saves the first visible row so a later refill can scroll back to it.
                    scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
                    if (!isLast && !isLoadingServiceList) {
                        // When the last row comes into view and no fetch is running, a null entry
                        // is appended and announced to the adapter, and then the list is fetched
                        // again.
                        if (mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
                            mSelectServiceList.add(null);
                            mAdapterSelectService.notifyItemInserted(mSelectServiceList.size() - 1);
                            APIGetServiceList(false);
                        }
                    }
                }
            });

            mSelectServiceBinding.tvOkSelectService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilds the chosen list and its total from the ticks in the adapter list.
                    if (mShowServiceList == null) {
                        mShowServiceList = new ArrayList<>();
                    } else {
                        mShowServiceList.clear();
                    }
                    totalPrice = 0.0;
                    int position = 0;
                    for (Services mServices : mAdapterSelectService.mServiceList) {
                        if (mServices.isSelected()) {
                            // The position counter walks mSelectServiceList alongside the
                            // adapter's list, so the two lists must match index for index. With
                            // services priced 10, 15 and 20 and the first and third ticked,
                            // totalPrice is 30 and originalPrice is "30.00".
                            mSelectServiceList.get(position++).setSelected(true);
                            mShowServiceList.add(mServices);
                            totalPrice += Double.parseDouble(mServices.getPrice());
                        } else {
                            mSelectServiceList.get(position++).setSelected(false);
                        }
                    }

                    inflateSelectedServices();

                    DecimalFormat mFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    mBinder.tvTotalPriceManageDeals.setText(session.getDataByKey("currancy_symbol") + mFormat.format(Double.parseDouble(String.valueOf(totalPrice))));
                    originalPrice = mFormat.format(Double.parseDouble(String.valueOf(totalPrice)));
                    setFinalPrice();
                    dialog.dismiss();
                }
            });
        } else {
            // A dialog that already exists is refreshed, and the form rows are redrawn.
            mAdapterSelectService.notifyDataSetChanged();
            inflateSelectedServices();
        }

        // With nothing loaded yet, the fetch runs with show set to true and opens the dialog when
        // the services arrive; otherwise the dialog opens at once.
        if (mSelectServiceList == null || mSelectServiceList.isEmpty()) {
            APIGetServiceList(true);
        } else {
            dialog.show();
        }
    }

    private void startCropActivity(Uri uri) {
        // The crop output goes to the cache directory under a millisecond-stamped name, so
        // repeated crops do not overwrite each other.
        String destinationFileName = "IMG_" + System.currentTimeMillis() + ".jpg";

        // Crops to 16:9 and caps the result at 1080 by 768. Starting with this fragment sends the
        // result back here under UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)))
                .withAspectRatio(16, 9)
                .withMaxResultSize(1080, 768)
                .start(mActivity, this);
    }

    private void validateFields() {
        // Only the first failing check is reported. A banner is required only in add mode, since
        // an edited deal keeps its stored banner.
        if (mDealsInfo == null && selectedImage == null) {
            Toast.makeText(mContext, getString(R.string.v_banner), Toast.LENGTH_SHORT).show();
        } else if (mShowServiceList == null || mShowServiceList.size() < 2) {
            mBinder.tilSelectServiceAddEditDeal.setError(getString(R.string.v_select_service));
        } else if (discount <= 0) {
            mBinder.tilDiscountAddEditDeal.setError(getString(R.string.v_discount));
        } else {
            APIAddEditDeal();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.etSelectServiceAddEditDeal) {
            // Clears an earlier service-count error before the picker opens.
            mBinder.tilSelectServiceAddEditDeal.setError(null);
            showPopUpSelectService();

        } else if (id == R.id.cvUploadBanner) {
            askPermission();

        } else if (id == R.id.btnAddEditDeal) {
            validateFields();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives view recreation, so prepareUI and its fetch run only once per
        // fragment instance, while the toolbar is set up each time.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_add_edit_deal, container, false);
            prepareUI();
        }
        setupToolBarWithBackArrowBlack(mBinder.toolbarAddEditDeal.toolbar);
        setHasOptionsMenu(false);
        return mBinder.getRoot();
    }

    /**
     * Without a listener, a successful request still goes back but sends no callback and shows no
     * edit toast.
     */
    public void setOnDealsListActionListener(OnDealsListActionListener onDealsListActionListener) {
        this.onDealsListActionListener = onDealsListActionListener;
    }
}
