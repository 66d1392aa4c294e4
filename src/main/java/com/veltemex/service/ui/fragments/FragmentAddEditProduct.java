/*
 * Runs a form that creates or edits a product: a name, a description, one or more sub-product rows
 * (weight, unit, quantity, price), a delivery charge and up to six cropped images. With no
 * arguments the form opens empty with one row. With arguments it edits the product passed in,
 * fills the form from it, then fills it again from the server's detail reply. Tapping an image
 * slot asks for permissions, then opens the camera or gallery, then uCrop, and the crop result
 * fills that slot. Saving checks each field in order, posts text fields and new image files to the
 * add or edit endpoint, tells the listener and goes back.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentAddEditProductBinding;
import com.veltemex.service.databinding.PopupAlertDoubleButtonBinding;
import com.veltemex.service.databinding.RawItemAddEditProductBinding;
import com.veltemex.service.interfaces.OnProductListActionListener;
import com.veltemex.service.interfaces.OnSnackbarActionListener;
import com.veltemex.service.models.AddEditSubProductModel;
import com.veltemex.service.models.ProductImages;
import com.veltemex.service.models.ProductInfo;
import com.veltemex.service.models.SubProductList;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.ImagePicker;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;
import com.veltemex.service.widgets.SEditText;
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

public class FragmentAddEditProduct extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on these and on
     * UCrop.REQUEST_CROP to decide what the returned Intent holds.
     */
    private static final int GALLERY = 1, CAMERA = 0;
    /**
     * Kept in a field because a capture started with EXTRA_OUTPUT returns no image in its result
     * Intent, so onActivityResult crops the file at this Uri instead.
     */
    Uri cameraImageUri;
    private FragmentAddEditProductBinding mBinder;
    /**
     * Holds one entry per sub-product row, in the same order as the child views of
     * llSubProductList, so one index addresses both; getItemAddEditProductBinder and
     * deleteSubProduct change the two together.
     */
    private ArrayList<AddEditSubProductModel> mItemBinderList;
    private String[] arrayUnit;
    /**
     * Holds the unit choice while the unit dialog is open; showPopUp resets it from the row's
     * saved unit each time the dialog opens.
     */
    private int selectedId = 0;
    /**
     * Always six entries after prepareUI, one per image view, indexed 0 to 5 in the same order as
     * the views; a slot with a null image has nothing to upload.
     */
    private ArrayList<ProductImages> selectedImages;
    /**
     * Index of the image slot that was tapped, set in onClick before the picker opens and read
     * when the crop result comes back.
     */
    private int selectedImageView;
    /**
     * Null in add mode. Being non-null selects the edit endpoint and the edit-success path.
     */
    private ProductInfo mProductInfo;
    /**
     * List position handed in by the caller, returned through onProductEdited so the caller can
     * replace the right item.
     */
    private int position;
    /**
     * Path of the most recent image; setImageInImageView stores this field, not its path argument,
     * so callers assign it before calling.
     */
    private String selectedImage;
    private OnProductListActionListener onProductListActionListener;

    public FragmentAddEditProduct() {
    }

    /**
     * Builds the request from the current field contents, not from mProductInfo, so edits made
     * after loading are sent. Each row becomes a SubProductList with its server id (null for new
     * rows) and the list is sent as one JSON string. Only local image files are attached. As an
     * example, a new crop placed in slot index 2 is sent under the key product_image3, because
     * setImageInImageView gives it that id.
     */
    private void APIAddEditProduct() {
        HashMap<String, String> parameters = new HashMap<>();
        if (mProductInfo != null) {
            // product_id is sent only when editing a product that has an id; in add mode the
            // server receives no id.
            if (!Validations.isEditTextEmpty(mProductInfo.getProduct_id())) {
                parameters.put("product_id", String.valueOf(mProductInfo.getProduct_id()));
            }
        }
        parameters.put("product_name", mBinder.etProductNameAddEditProduct.getText().toString().trim());
        parameters.put("description", mBinder.etProductDescriptionAddEditProduct.getText().toString().trim());
        ArrayList<SubProductList> mSubProductList = new ArrayList<>();
        RawItemAddEditProductBinding itemBinder;
        for (AddEditSubProductModel model : mItemBinderList) {
            itemBinder = model.getmItemBinder();
            mSubProductList.add(new SubProductList(model.getId(), itemBinder.etItemPriceAddEditProduct.getText().toString().trim(), itemBinder.etItemQtyAddEditProduct.getText().toString().trim(), itemBinder.etItemUnitAddEditProduct.getText().toString().trim(), itemBinder.etItemWeightAddEditProduct.getText().toString().trim()));
        }
        // Guard for an empty row list; on return no request is sent and no progress bar has been
        // shown yet.
        if (mSubProductList.isEmpty()) {
            Toast.makeText(mContext, "Add at least one sub product", Toast.LENGTH_SHORT).show();
            return;
        }
        parameters.put("sub_products", new Gson().toJson(mSubProductList));
        parameters.put("delivery_charges", mBinder.etDeliveryChargesAddEditProduct.getText().toString().trim());
        int counter = 1;
        HashMap<String, File> fileParameter = new HashMap<>();
        for (ProductImages productImages : selectedImages) {
            // Images loaded from the server are skipped so they are not uploaded again; only new
            // local picks are sent as files.
            if (productImages == null || productImages.isFromServer()) {
                continue;
            }
            String path = productImages.getImage();
            if (path != null && !Validations.isEditTextEmpty(path) && !Validations.isEditTextEmpty(productImages.getImage()) && !productImages.isFromServer()) {
                if (!Validations.isEditTextEmpty(productImages.getId())) {
                    fileParameter.put(productImages.getId(), new File(path));
                } else {
                    // Fallback for a local image with no id: keys are numbered from product_image1
                    // in slot order, counting only these id-less images.
                    fileParameter.put("product_image" + counter, new File(path));
                    counter++;
                }
                Logger.e("File size : " + new File(path).length());
            }
        }
        try {
            String API_NAME;
            // The endpoint follows the mode: no product info means add, any product info means
            // edit, even if it has no id.
            if (mProductInfo == null) {
                API_NAME = "servicer/addproduct";
            } else {
                API_NAME = "servicer/editproduct";
            }
            // showProgressBar is called while the callback is built, so each path out of the
            // request calls hideProgressBar.
            Retrofit.with(mContext).setAPI(API_NAME).setParameters(parameters).setHeader(session.getToken()).setFileParameters(fileParameter).setCallBackListener(new JSONCallback(mContext, showProgressBar()) {
                @Override
                protected void onError(int TO_DO, String error_message) {
                    hideProgressBar();
                    showToastLong(error_message);
                }

                @Override
                protected void onSuccess(int TO_DO, JSONObject result) {
                    hideProgressBar();
                    try {
                        // A reply without product_detail is treated as no change: no listener
                        // call, no message and the screen stays open.
                        if (result.has("product_detail")) {
                            ProductInfo item = new Gson().fromJson(result.optJSONObject("product_detail").toString(), new TypeToken<ProductInfo>() {
                            }.getType());
                            if (mProductInfo == null) {
                                // With no listener set, the method returns before the toast and
                                // before going back, so the form stays on screen even though the
                                // server saved the product.
                                if (onProductListActionListener == null) {
                                    return;
                                }
                                onProductListActionListener.onAdded();
                                showToastLong("Product Added Successfully");
                            } else {
                                if (onProductListActionListener == null) {
                                    return;
                                }
                                onProductListActionListener.onProductEdited(position, item);
                                showToastLong("Product Updated Successfully");
                            }
                            // Leaves the form only after the listener has been told, so the list
                            // screen already holds the new or edited item when it shows again.
                            mActivity.onBackPressed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            hideProgressBar();
            // Retry calls the whole method again, which reads the fields and images afresh rather
            // than reusing the failed parameters.
            new MessageDialog(mContext).setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    APIAddEditProduct();
                }
            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Runs only in edit mode with a non-empty product id. The server reply replaces mProductInfo,
     * and displayProductInfo rebuilds the form, so the data passed in by the caller shows only
     * until the reply arrives.
     */
    private void APIGetProductDetail() {
        if (mProductInfo != null) {
            if (!Validations.isEditTextEmpty(mProductInfo.getProduct_id())) {
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("product_id", String.valueOf(mProductInfo.getProduct_id()));
                try {
                    Retrofit.with(mContext).setAPI("servicer/productdetail").setParameters(parameters).setHeader(session.getToken()).setCallBackListener(new JSONCallback(mContext, showProgressBar()) {
                        @Override
                        protected void onError(int TO_DO, String error_message) {
                            hideProgressBar();
                            showToastLong(error_message);
                        }

                        @Override
                        protected void onSuccess(int TO_DO, JSONObject result) {
                            hideProgressBar();
                            try {
                                if (result.has("product_detail")) {
                                    mProductInfo = new Gson().fromJson(result.optJSONObject("product_detail").toString(), new TypeToken<ProductInfo>() {
                                    }.getType());
                                    displayProductInfo();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    hideProgressBar();
                    new MessageDialog(mContext).setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetProductDetail();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        }
    }

    private void askPermission() {
        // Request code 100 is used only for this storage and camera request. The picker opens only
        // after both permissions are granted. The target slot was stored in selectedImageView
        // before this call, so the camera and gallery paths need no index.
        requestAppPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100, new setPermissionListener() {

            @Override
            public void onPermissionDenied(int requestCode) {
                // The snackbar stays until acted on, and Allow repeats the request, so a denial
                // can be retried without leaving the screen.
                showSnackbar(mBinder.getRoot(), getString(R.string.critical_permission_denied), Snackbar.LENGTH_INDEFINITE, getString(R.string.allow), new OnSnackbarActionListener() {
                    @Override
                    public void onAction() {
                        askPermission();
                    }
                });
            }

            @Override
            public void onPermissionGranted(int requestCode) {
                new ImagePicker(mActivity) {
                    @Override
                    public void onCameraClicked() {
                        displayCamera();
                    }

                    @Override
                    public void onGalleryClicked() {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, GALLERY);
                    }
                }.show();
            }

            @Override
            public void onPermissionNeverAsk(int requestCode) {
                // When the system will no longer show the prompt, the user is sent to a dialog
                // about settings instead of being asked again.
                showPermissionSettingDialog(getString(R.string.permission_gallery_camera));
            }
        });
    }

    /**
     * Removes row pos from both the view container and the model list, then gives every row after
     * it its new index. Example: with rows 0, 1 and 2, deleting 1 moves the old row 2 to index 1,
     * and its unit field and delete button tags become 1. Without this renumbering their click
     * handlers would read index 2 and go past the end of the list.
     */
    private void deleteSubProduct(int pos) {
        mBinder.llSubProductList.removeViewAt(pos);
        mItemBinderList.remove(pos);
        int size = mItemBinderList.size();
        for (int i = pos; i < size; i++) {
            RawItemAddEditProductBinding itemBinder = mItemBinderList.get(i).getmItemBinder();
            itemBinder.etItemUnitAddEditProduct.setTag(i);
            itemBinder.llDeleteItemAddEditProduct.setTag(i);
        }
    }

    /**
     * Prepares a file for the camera and starts the capture. The app_name folder under external
     * storage must exist or be creatable, or the capture is not started. The photo itself goes to
     * the app's own Pictures directory under a time-stamped temp name.
     */
    private void displayCamera() {
        File imageStorageDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        try {
            if (!imageStorageDir.exists()) {
                if (!imageStorageDir.mkdirs()) {
                    Toast.makeText(mActivity, R.string.msg_error_storage, Toast.LENGTH_LONG).show();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String timeStamp = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + "_";
        File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            // createTempFile adds its own unique digits after the time-stamp prefix, so two
            // captures in the same second still get different files.
            File image = File.createTempFile(timeStamp, ".jpg", storageDir);
            // The authority string has to match a FileProvider declared in the app manifest, or
            // getUriForFile throws IllegalArgumentException, which is not caught here.
            cameraImageUri = FileProvider.getUriForFile(mActivity, "com.veltemex.servicer.fileprovider", image);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

            try {
                // Devices with no camera app throw ActivityNotFoundException. This is caught so
                // the screen does not crash, and a message is shown.
                startActivityForResult(intent, CAMERA);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Snackbar.make(mBinder.ivAddSubProduct, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Snackbar.make(mBinder.ivAddSubProduct, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the form from mProductInfo. The sub-product rows are rebuilt, one per server
     * sub-product, through getItemAddEditProductBinder.
     */
    private void displayProductInfo() {
        // Sub-product rows are rebuilt only when the server list has at least one entry; a null or
        // empty list leaves the current rows untouched.
        if (mProductInfo != null) {
            mBinder.etProductNameAddEditProduct.setText(mProductInfo.getProduct_name());
            mBinder.etProductDescriptionAddEditProduct.setText(mProductInfo.getProduct_description());
            List<SubProductList> mSubProducts = mProductInfo.getSub_products();
            if (mSubProducts != null) {
                if (!mSubProducts.isEmpty()) {
                    // Clearing the views and the model list together before the rebuild keeps them
                    // the same length, so the new rows get tags 0, 1, 2 and so on from
                    // getItemAddEditProductBinder.
                    mBinder.llSubProductList.removeAllViews();
                    mItemBinderList.clear();
                    SubProductList subProduct;
                    for (int i = 0; i < mSubProducts.size(); i++) {
                        subProduct = mSubProducts.get(i);
                        AddEditSubProductModel model = getItemAddEditProductBinder();
                        model.setId(subProduct.getId());
                        RawItemAddEditProductBinding itemBinder = model.getmItemBinder();

                        // Finds the unit's index in arrayUnit, ignoring case. If nothing matches
                        // the loop runs to the end, so selectedUnit equals arrayUnit.length; with
                        // three units, an unknown unit gives 3. showPopUp only writes a unit back
                        // when the index is below the array length.
                        String unit = subProduct.getMeasure().trim();
                        int selectedUnit = 0;
                        for (String selectedArray : arrayUnit) {
                            if (selectedArray.equalsIgnoreCase(unit)) {
                                break;
                            }
                            selectedUnit++;
                        }
                        model.setCurrentUnit(selectedUnit);
                        itemBinder.etItemWeightAddEditProduct.setText(subProduct.getWeight());
                        itemBinder.etItemUnitAddEditProduct.setText(unit);
                        itemBinder.etItemQtyAddEditProduct.setText(subProduct.getQuantity());
                        itemBinder.etItemPriceAddEditProduct.setText(subProduct.getPrice());

                        // Set inside the row loop, so the delivery charge is filled only when at
                        // least one sub-product exists.
                        mBinder.etDeliveryChargesAddEditProduct.setText(mProductInfo.getDelivery_charge());
                    }
                }
            }
            List<ProductImages> mProductImages = mProductInfo.getProduct_images();
            if (mProductImages != null) {
                if (!mProductImages.isEmpty()) {
                    // Counts only images with a non-empty path, so server images fill the slots
                    // from index 0 with no gaps even when entries are null or blank. More than six
                    // usable images would pass index 5, where selectedImages.get throws.
                    int counter = 0;
                    for (ProductImages images : mProductImages) {
                        if (images != null) {
                            if (!Validations.isEditTextEmpty(images.getImage())) {
                                // Assigned before setImageInImageView because that method saves
                                // this field as the slot's image path.
                                selectedImage = images.getImage();
                                setImageInImageView(counter, images.getImage(), null, true, images.getId());
                                counter++;
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Inflates one sub-product row, adds its view to the container and its model to
     * mItemBinderList, and returns the model so callers can fill it. A new row starts with the
     * first unit from arrayUnit. Its tags are its index, taken as the list size before the add.
     * For example, the fourth row gets tag 3, which matches its position once it is appended.
     */
    private AddEditSubProductModel getItemAddEditProductBinder() {
        RawItemAddEditProductBinding mItemBinder = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.raw_item_add_edit_product, null, false);
        mItemBinder.etItemWeightAddEditProduct.addTextChangedListener(new EditTextErrorResolver(mItemBinder.etItemWeightAddEditProduct, mItemBinder.tilItemWeightAddEditProduct));
        mItemBinder.etItemUnitAddEditProduct.addTextChangedListener(new EditTextErrorResolver(mItemBinder.etItemUnitAddEditProduct, mItemBinder.tilItemUnitAddEditProduct));
        mItemBinder.etItemQtyAddEditProduct.addTextChangedListener(new EditTextErrorResolver(mItemBinder.etItemQtyAddEditProduct, mItemBinder.tilItemQtyAddEditProduct));
        mItemBinder.etItemPriceAddEditProduct.addTextChangedListener(new EditTextErrorResolver(mItemBinder.etItemPriceAddEditProduct, mItemBinder.tilItemPriceAddEditProduct));
        mItemBinder.etItemUnitAddEditProduct.setText(arrayUnit[0]);
        mItemBinder.etItemUnitAddEditProduct.setTag(mItemBinderList.size());
        mItemBinder.llDeleteItemAddEditProduct.setTag(mItemBinderList.size());
        mItemBinder.etItemUnitAddEditProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read when the click happens, so a row that moved up after a deletion
                // opens the popup for its current index.
                int mId = (int) v.getTag();
                showPopUp(mId);
            }
        });
        mItemBinder.llDeleteItemAddEditProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last remaining row cannot be deleted, which keeps at least one row in the
                // form.
                if (mItemBinderList.size() > 1) {
                    int mId = (int) v.getTag();
                    showAlert(mId);
                } else {
                    Toast.makeText(mContext, "At least one sub product is required", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mBinder.llSubProductList.addView(mItemBinder.getRoot());
        AddEditSubProductModel model = new AddEditSubProductModel(mItemBinder);
        mItemBinderList.add(model);
        return model;
    }



    /**
     * Fills the six image slots before any image is shown, because setImageInImageView reads and
     * writes selectedImages by index. The arguments Bundle decides the mode. Add mode creates the
     * first empty row. Edit mode reads productModel and position and shows them at once, and the
     * server detail request at the end refreshes them.
     */
    private void prepareUI() {
        selectedImages = new ArrayList<>();
        mItemBinderList = new ArrayList<>();
        arrayUnit = getResources().getStringArray(R.array.array_units);
        selectedImages.add(new ProductImages(null, false));
        selectedImages.add(new ProductImages(null, false));
        selectedImages.add(new ProductImages(null, false));
        selectedImages.add(new ProductImages(null, false));
        selectedImages.add(new ProductImages(null, false));
        selectedImages.add(new ProductImages(null, false));


        Bundle bundle = getArguments();
        if (bundle == null) {
            mBinder.tvTitleAddEditProduct.setText(R.string.add_product);
            mBinder.btnAddEditProduct.setText(R.string.add);
            getItemAddEditProductBinder();
        } else {
            mProductInfo = (ProductInfo) bundle.getSerializable("productModel");
            position = bundle.getInt("position");
            mBinder.tvTitleAddEditProduct.setText(R.string.edit_product);
            mBinder.btnAddEditProduct.setText(R.string.update);
            displayProductInfo();
        }
        mBinder.btnAddEditProduct.setOnClickListener(this);
        mBinder.ivImageOneAddEditProduct.setOnClickListener(this);
        mBinder.ivImageTwoAddEditProduct.setOnClickListener(this);
        mBinder.ivImageThreeAddEditProduct.setOnClickListener(this);
        mBinder.ivImageFourAddEditProduct.setOnClickListener(this);
        mBinder.ivImageFiveAddEditProduct.setOnClickListener(this);
        mBinder.ivImageSixAddEditProduct.setOnClickListener(this);
        mBinder.ivAddSubProduct.setOnClickListener(this);

        mBinder.etProductNameAddEditProduct.addTextChangedListener(new EditTextErrorResolver(mBinder.etProductNameAddEditProduct, mBinder.tilProductNameAddEditProduct));
        mBinder.etProductDescriptionAddEditProduct.addTextChangedListener(new EditTextErrorResolver(mBinder.etProductDescriptionAddEditProduct, mBinder.tilProductDescriptionAddEditProduct));
        mBinder.etDeliveryChargesAddEditProduct.addTextChangedListener(new EditTextErrorResolver(mBinder.etDeliveryChargesAddEditProduct, mBinder.tilDeliveryChargesAddEditProduct));
        APIGetProductDetail();
    }

    /**
     * Index 0 to 5 selects the image view and the matching selectedImages slot. Any other index
     * leaves ivImage null, and the get call then throws IndexOutOfBoundsException. The id argument
     * is not used: each slot's id is always set to product_image plus its one-based number, which
     * APIAddEditProduct uses as the upload key.
     */
    private void setImageInImageView(int index, String selectedImagePath, Uri cameraImagePath, boolean fromServer, String id) {
        AppCompatImageView ivImage = null;
        switch (index) {
            case 0:
                ivImage = mBinder.ivImageOneAddEditProduct;
                break;

            case 1:
                ivImage = mBinder.ivImageTwoAddEditProduct;
                break;

            case 2:
                ivImage = mBinder.ivImageThreeAddEditProduct;
                break;

            case 3:
                ivImage = mBinder.ivImageFourAddEditProduct;
                break;

            case 4:
                ivImage = mBinder.ivImageFiveAddEditProduct;
                break;

            case 5:
                ivImage = mBinder.ivImageSixAddEditProduct;
                break;
        }

        if (ivImage != null) {
            Glide.with(getActivity())
                    .load((selectedImagePath == null) ? cameraImagePath : selectedImagePath)
                    .placeholder(R.drawable.ic_place_holder_product_image_square)
                    .into(ivImage);
        }
        ProductImages image = selectedImages.get(index);
        // Marking the slot as from the server keeps it out of the next upload; a freshly cropped
        // file is marked false, so it is sent.
        image.setFromServer(fromServer);
        image.setId("product_image" + (index + 1));
        image.setImage(selectedImage);
        selectedImages.set(index, image);
    }

    /**
     * Asks for confirmation in a dialog with no title and a transparent background. pos is fixed
     * when the dialog opens. The row is removed only after the positive button is tapped.
     */
    private void showAlert(final int pos) {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogAnimation);
        PopupAlertDoubleButtonBinding popupAlertDoubleButtonBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.popup_alert_double_button, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(popupAlertDoubleButtonBinding.getRoot());
        popupAlertDoubleButtonBinding.tvTitlePopupMsg.setText(R.string.message);
        popupAlertDoubleButtonBinding.tvDescPopupMsg.setText(getString(R.string.delete_alert_msg_sub_product));
        popupAlertDoubleButtonBinding.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSubProduct(pos);
                dialog.dismiss();
            }
        });
        popupAlertDoubleButtonBinding.tvNagetiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showPopUp(final int pos) {
        // The dialog opens with the row's saved unit checked. Tapping an item only changes
        // selectedId, and the row keeps its old unit until Ok is pressed.
        selectedId = mItemBinderList.get(pos).getCurrentUnit();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
        alertDialog.setSingleChoiceItems(R.array.array_units, selectedId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedId = which;
            }
        }).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddEditSubProductModel model = mItemBinderList.get(pos);
                model.setCurrentUnit(selectedId);
                RawItemAddEditProductBinding itemBinder = model.getmItemBinder();
                // Guards against the not-found index from displayProductInfo, which equals the
                // array length; in that case the index is saved but the field keeps the server's
                // unit text.
                if (selectedId < arrayUnit.length) {
                    itemBinder.etItemUnitAddEditProduct.setText(arrayUnit[selectedId]);
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only resets the shared index; the row's saved unit and text stay as they
                // were.
                selectedId = 0;
            }
        }).create().show();
    }

    /**
     * Crops the chosen image to a square, scaled down to at most 1080 by 768, and writes the
     * result to a new cache file named with the current millisecond. Starting uCrop with this
     * fragment sends the result back to this fragment's onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCropActivity(@NonNull Uri uri) {
        String destinationFileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));

        uCrop.withAspectRatio(1, 1);
        uCrop.withMaxResultSize(1080, 768);
        uCrop.start(mActivity, this);
    }

    /**
     * Checks name, then description, then every sub-product row, then delivery charge, and stops
     * at the first failure. A failing text field gets an error on its layout and then the focus.
     * Only when all pass is the request sent. Each path that reaches the final requestFocus has
     * already set etTextField, so it is not null there.
     */
    private void validateFields() {
        SEditText etTextField = null;
        String error = Validations.isEditTextEmpty(mBinder.etProductNameAddEditProduct.getText().toString().trim()) ?
                getString(R.string.v_name) : null;


        if (error != null) {
            etTextField = mBinder.etProductNameAddEditProduct;
            mBinder.tilProductNameAddEditProduct.setError(error);

        } else {

            error = Validations.isEditTextEmpty(mBinder.etProductDescriptionAddEditProduct.getText().toString().trim()) ?
                    getString(R.string.v_description) : null;
            if (error != null) {
                etTextField = mBinder.etProductDescriptionAddEditProduct;
                mBinder.tilProductDescriptionAddEditProduct.setError(error);
            } else {
                if (mItemBinderList == null || mItemBinderList.size() < 0) {
                    Toast.makeText(mContext, "Add at least one sub product", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // A failing row has already set its own error and focus inside
                    // validateSubProducts, so this method only returns.
                    if (validateSubProducts()) {
                        error = Validations.isEditTextEmpty(mBinder.etDeliveryChargesAddEditProduct.getText().toString().trim()) ?
                                getString(R.string.v_delivery_charge) : null;
                        if (error != null) {
                            etTextField = mBinder.etDeliveryChargesAddEditProduct;
                            mBinder.tilDeliveryChargesAddEditProduct.setError(error);
                        } else {
                            APIAddEditProduct();
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        }
        etTextField.requestFocus();
    }

    /**
     * Checks the rows in order and stops at the first invalid one, with weight, unit, quantity and
     * price checked in that order within each row. It returns true when all rows pass, and also
     * when there are no rows. A missing unit sets the error but moves no focus.
     */
    private boolean validateSubProducts() {
        View etTextField;

        for (AddEditSubProductModel model : mItemBinderList) {
            RawItemAddEditProductBinding itemBinder = model.getmItemBinder();
            String error = Validations.isEditTextEmpty(itemBinder.etItemWeightAddEditProduct.getText().toString().trim()) ? getString(R.string.v_weight) : null;
            if (error != null) {
                etTextField = itemBinder.etItemWeightAddEditProduct;
                itemBinder.tilItemWeightAddEditProduct.setError(error);
            } else {
                error = Validations.isEditTextEmpty(itemBinder.etItemUnitAddEditProduct.getText().toString().trim()) ? getString(R.string.v_measure) : null;
                if (error != null) {
                    itemBinder.tilItemUnitAddEditProduct.setError(error);
                    return false;
                } else {
                    error = Validations.isEditTextEmpty(itemBinder.etItemQtyAddEditProduct.getText().toString().trim()) ? getString(R.string.v_qty) : null;
                    if (error != null) {
                        etTextField = itemBinder.etItemQtyAddEditProduct;
                        itemBinder.tilItemQtyAddEditProduct.setError(error);
                    } else {
                        error = Validations.isEditTextEmpty(itemBinder.etItemPriceAddEditProduct.getText().toString().trim()) ? getString(R.string.v_price) : null;
                        if (error != null) {
                            etTextField = itemBinder.etItemPriceAddEditProduct;
                            itemBinder.tilItemPriceAddEditProduct.setError(error);
                        } else {
                            // The text is compared, not a parsed number, so only a price of
                            // exactly 0 is caught by this check.
                            if (itemBinder.etItemPriceAddEditProduct.getText().toString().trim().equalsIgnoreCase("0")) {
                                itemBinder.tilItemPriceAddEditProduct.setError(getString(R.string.v_valid_price));
                                etTextField = itemBinder.etItemPriceAddEditProduct;
                            } else {
                                // Moves on to the next row; reaching the end of the loop means
                                // every row passed.
                                continue;
                            }
                        }
                    }
                }
            }
            // Reached only after a failed check, which has already set the error message on that
            // field's layout.
            if (etTextField != null)
                etTextField.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A failed crop shows the bad-image message. Other cancelled or failed results are ignored
        // silently. Only RESULT_OK reaches the switch.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            Snackbar.make(mBinder.ivAddSubProduct, getString(R.string.str_bad_image_file), Snackbar.LENGTH_LONG).show();
        }
        // The switch is on requestCode, so it tells which step has just finished: camera, gallery
        // or crop.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri;
            String error = null;
            switch (requestCode) {
                case CAMERA:
                    // A null Uri means no capture file was prepared, for example when the temp
                    // file could not be created, so nothing is cropped.
                    if (cameraImageUri != null) {
                        startCropActivity(cameraImageUri);
                    }
                    break;

                case GALLERY:
                    // Gallery results carry the picked image as the Intent's data Uri, which is
                    // cropped before it is used.
                    uri = data.getData();
                    startCropActivity(uri);
                    break;

                case UCrop.REQUEST_CROP:
                    uri = UCrop.getOutput(data);
                    if (uri != null) {
                        selectedImage = String.valueOf(new File(uri.getPath()));
                        setImageInImageView(selectedImageView, "file://" + selectedImage, null, false, null);
                    } else {
                        error = getString(R.string.str_bad_image_file);
                    }
                    break;

                case UCrop.RESULT_ERROR:
                    error = getString(R.string.str_bad_image_file);
                    break;

                default:
                    // Any other request code that returns RESULT_OK shows the generic result
                    // error.
                    error = getString(R.string.str_result_error);
            }

            if (error != null)
                Snackbar.make(mBinder.ivAddSubProduct, error, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each image view stores its slot index before asking for permission; the crop result
        // later reads that index, so the index must be set before askPermission runs.
        switch (v.getId()) {
            case R.id.btnAddEditProduct:
                validateFields();
                break;

            case R.id.ivAddSubProduct:
                // A new row is added only when all existing rows are valid; otherwise the first
                // invalid field shows its error.
                if (validateSubProducts())
                    getItemAddEditProductBinder();
                break;

            case R.id.ivImageOneAddEditProduct:
                selectedImageView = 0;
                askPermission();
                break;

            case R.id.ivImageTwoAddEditProduct:
                selectedImageView = 1;
                askPermission();
                break;

            case R.id.ivImageThreeAddEditProduct:
                selectedImageView = 2;
                askPermission();
                break;

            case R.id.ivImageFourAddEditProduct:
                selectedImageView = 3;
                askPermission();
                break;

            case R.id.ivImageFiveAddEditProduct:
                selectedImageView = 4;
                askPermission();
                break;

            case R.id.ivImageSixAddEditProduct:
                selectedImageView = 5;
                askPermission();
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is created and prepareUI runs only once per fragment instance. When the view
        // is made again, for example on return from the back stack, the same form and its typed
        // values are reused and no new detail request is sent.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_add_edit_product, container, false);
            prepareUI();
        }
        setupToolBarWithBackArrowBlack(mBinder.toolbarAddEditProduct.toolbar);
        setHasOptionsMenu(false);
        return mBinder.getRoot();
    }

    /**
     * Needs to be set before a save succeeds; with no listener, a successful save shows no message
     * and does not leave the screen.
     */
    public void setOnProductListActionListener(OnProductListActionListener onProductListActionListener) {
        this.onProductListActionListener = onProductListActionListener;
    }
}
