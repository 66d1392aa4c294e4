/*
 * Builds the screen for creating a service or editing an existing one, with a category picker, a
 * duration seek bar and a submit button, and sends the form to the server. Add mode and edit mode
 * are told apart by whether mServiceInfo is null. That null check chooses the screen texts, the
 * endpoint, whether service_id is sent and which listener callback fires. In edit mode the form is
 * filled first from the local ServiceInfo and then again from a fresh server copy. The category
 * list is loaded lazily on the first tap on the category field, and its index is then used for the
 * category_id sent on submit.
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentAddEditServiceBinding;
import com.veltemex.service.interfaces.OnServiceListActionListener;
import com.veltemex.service.models.CategoryList;
import com.veltemex.service.models.CategoryListArray;
import com.veltemex.service.models.ServiceInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;
import com.veltemex.service.widgets.SEditText;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Created once per view: onCreateView keeps the binding, so prepareUI and its service-detail
 * request run only on the first inflate, while the toolbar is set up on every call.
 */
public class FragmentAddEditService extends BaseFragment implements View.OnClickListener {
    private FragmentAddEditServiceBinding mBinder;
    /**
     * Null in add mode and non-null in edit mode; it is set by setServiceInfo or the
     * "serviceModel" argument and replaced by the server copy in APIGetServiceDetail.
     */
    private ServiceInfo mServiceInfo;
    /**
     * List position of the edited service, returned unchanged to the listener's onEdited so the
     * caller can replace that row.
     */
    private int position;
    /**
     * Category id of the loaded service, taken from displayServiceInfo. It is used to preselect
     * the matching list row, and as category_id when no list has been loaded.
     */
    private Integer categoryID;
    private List<CategoryList> mCategoryList;
    /**
     * selectedCategory is the row currently highlighted in the open dialog; currentCategory is the
     * last confirmed row and the index used when submitting.
     */
    private int selectedCategory = 0, currentCategory = 0;
    private OnServiceListActionListener onServiceListActionListener;

    public FragmentAddEditService() {
    }

    /**
     * Add/Edit service
     */
    private void APIAddEditService() {
        // Keys here are the field names the add and edit endpoints read; values are all strings,
        // so numbers are converted first.
        HashMap<String, String> mParameters = new HashMap<>();

        // A loaded list wins over categoryID, because the user may have picked a new row; with
        // neither, category_id is left out of the request.
        if (mCategoryList != null) {
            Integer category_id = mCategoryList.get(currentCategory).getCategory_id();
            mParameters.put("category_id", String.valueOf(category_id));
        } else if (categoryID != null) {
            mParameters.put("category_id", String.valueOf(categoryID));
        }

        if (mServiceInfo != null)
            mParameters.put("service_id", mServiceInfo.getService_id());

        mParameters.put("service_name", mBinder.etServiceNameAddEditService.getText().toString().trim());
        mParameters.put("service_price", mBinder.etServicePriceAddEditService.getText().toString().trim());
        // Duration is the raw seek bar progress in minutes, matching the " mins" label that
        // moveLabel shows.
        mParameters.put("service_duration", String.valueOf(mBinder.layoutSeekBarAddEditService.seekBar.getProgress()));
        mParameters.put("description", mBinder.etServiceDescriptionAddEditService.getText().toString().trim());

        // The same null test as for service_id picks the endpoint, so an edit request always
        // carries the id it changes.
        String url = mServiceInfo == null ? "servicer/addservice" : "servicer/editservice";
        try {
            Retrofit.with(mContext)
                    .setAPI(url)
                    .setParameters(mParameters)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, showProgressBar()) {
                        @Override
                        protected void onError(int requestCode, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int requestCode, JSONObject responseJSON) {
                            hideProgressBar();
                            try {
                                if (responseJSON.has("message") && !Validations.isEditTextEmpty(responseJSON.optString("message")))
                                    showToastShort(responseJSON.optString("message"));

                                // A response without service_detail counts as a failure: its
                                // message is shown in a snackbar and the screen stays open so the
                                // user can try again.
                                if (!responseJSON.has("service_detail")) {
                                    showSnackbar(mBinder.getRoot(), responseJSON.optString("message"), 0);
                                    return;
                                }

                                ServiceInfo serviceInfo = new Gson().fromJson(responseJSON.optJSONObject("service_detail").toString(), new TypeToken<ServiceInfo>() {
                                }.getType());
                                if (serviceInfo != null) {
                                    // The add/edit branch mirrors the request: a new service is
                                    // reported with onServiceAdded and an edited one with onEdited
                                    // at its list position, then the screen closes in both cases.
                                    if (mServiceInfo == null) {
                                        if (onServiceListActionListener != null)
                                            onServiceListActionListener.onServiceAdded(serviceInfo);
                                        ((MainActivity) mActivity).onBackPressed();
                                    } else {
                                        if (onServiceListActionListener != null)
                                            onServiceListActionListener.onEdited(position, serviceInfo);
                                        ((MainActivity) mActivity).onBackPressed();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(mContext).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIAddEditService();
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
     * Get category list from server
     */
    private void APIGetCategoryList() {
        // The list request has no parameters; only the session token header identifies the caller.
        HashMap<String, String> mParameters = new HashMap<>();
        try {
            Retrofit.with(mContext)
                    .setAPI("servicer/categorylist")
                    .setParameters(mParameters)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, showProgressBar()) {
                        @Override
                        protected void onError(int requestCode, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int requestCode, JSONObject responseJSON) {
                            hideProgressBar();
                            try {
                                if (responseJSON.has("category_list")) {
                                    // The whole response is parsed, not just the array, since
                                    // CategoryListArray holds the category_list field itself.
                                    CategoryListArray array = new Gson().fromJson(responseJSON.toString(), CategoryListArray.class);
                                    if (array != null)
                                        mCategoryList = array.getCategory_list();

                                    // Preselects the row whose id equals the service's category.
                                    // If no row matches, currentCategory keeps its earlier value,
                                    // which starts at 0. Example: categoryID 7 and ids [3, 7, 9]
                                    // give currentCategory 1.
                                    if (categoryID != null && mCategoryList != null) {
                                        int i = 0;
                                        for (CategoryList categoryList : mCategoryList) {
                                            if (categoryList.getCategory_id().equals(categoryID)) {
                                                currentCategory = i;
                                                break;
                                            }
                                            i++;
                                        }
                                    }


                                } else
                                    showToastLong(responseJSON.optString("message"));

                                // Runs after both branches, so the picker opens straight after the
                                // list arrives, without a second tap.
                                showPopUp();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(mContext).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetCategoryList();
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
     * Get service detail API
     */
    private void APIGetServiceDetail() {
        // Only edit mode with a non-empty service id fetches details; add mode returns here
        // without a request.
        if (mServiceInfo == null || Validations.isEditTextEmpty(mServiceInfo.getService_id()))
            return;

        HashMap<String, String> mParameters = new HashMap<>();
        mParameters.put("service_id", String.valueOf(mServiceInfo.getService_id()));
        try {
            Retrofit.with(mContext)
                    .setAPI("servicer/servicedetails")
                    .setParameters(mParameters)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, showProgressBar()) {
                        @Override
                        protected void onError(int requestCode, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int requestCode, JSONObject responseJSON) {
                            hideProgressBar();
                            try {
                                if (responseJSON.has("service_detail")) {
                                    // The server copy replaces the local one, so the form,
                                    // categoryID and the service_id sent later all come from it.
                                    mServiceInfo = new Gson().fromJson(responseJSON.optJSONObject("service_detail").toString(), new TypeToken<ServiceInfo>() {
                                    }.getType());
                                    displayServiceInfo();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(mContext).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetServiceDetail();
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
     * Fills every form field from mServiceInfo and records its category id for later preselection.
     */
    private void displayServiceInfo() {
        if (mServiceInfo == null)
            return;
        // A parse failure stops filling at that field: fields set before it keep their new values
        // and the rest are unchanged.
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            // Price is shown with exactly two decimals, for example "12.5" becomes "12.50" and "8"
            // becomes "8.00".
            mBinder.etServicePriceAddEditService.setText(df.format(Double.parseDouble(mServiceInfo.getPrice())));
            mBinder.etServiceNameAddEditService.setText(mServiceInfo.getService_name());
            mBinder.etServiceDescriptionAddEditService.setText(mServiceInfo.getService_description());
            mBinder.etCategoryAddEditService.setText(mServiceInfo.getCategory_name());
            categoryID = mServiceInfo.getCategory_id();
            // The animated setProgress overload exists only from Android N onward; older versions
            // set the value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBinder.layoutSeekBarAddEditService.seekBar.setProgress(Integer.parseInt(mServiceInfo.getService_duration()), true);
            } else {
                mBinder.layoutSeekBarAddEditService.seekBar.setProgress(Integer.parseInt(mServiceInfo.getService_duration()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Category names in list order, so the dialog's item index equals the index into
     * mCategoryList.
     */
    private String[] getCategoryList() {
        String[] names = new String[mCategoryList.size()];
        int i = 0;
        for (CategoryList categoryList : mCategoryList) {
            names[i++] = categoryList.getCategory_name();
        }
        return names;
    }

    /**
     * Sets the label text to the given progress and centres the label over the thumb, found by
     * scaling the track width between paddings by progress/max. Example: width 500, paddings 20
     * each, progress 60 of 120 and label width 80 give i = 460*60/120+20 = 250, so x = 210.
     */
    private void moveLabel(SeekBar seekBar, int progress) {
        mBinder.layoutSeekBarAddEditService.tvLabelSeekBar.setText(String.valueOf(progress).concat(" mins"));
        int i = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) * seekBar.getProgress() / seekBar.getMax() + seekBar.getPaddingLeft();
        float x = (float) i - mBinder.layoutSeekBarAddEditService.tvLabelSeekBar.getMeasuredWidth() / 2;
        // When the label would cross either edge of the bar, its last position is kept rather than
        // clamped, while its text still updates.
        if (x <= 0 || x >= mBinder.layoutSeekBarAddEditService.seekBar.getWidth() - mBinder.layoutSeekBarAddEditService.tvLabelSeekBar.getMeasuredWidth())
            return;
        mBinder.layoutSeekBarAddEditService.tvLabelSeekBar.setX(x);
    }

    /**
     * prepare UI
     */
    private void prepareUI() {
        Bundle mBundle = getArguments();
        // No arguments and no service from setServiceInfo means add mode. In edit mode the
        // arguments, when present, carry "serviceModel" and "position".
        if (mBundle == null && mServiceInfo == null) {
            mBinder.tvTitleAddEditService.setText(R.string.add_service);
            mBinder.btnAddEditService.setText(R.string.add);
        } else {
            if (mBundle != null) {
                mServiceInfo = (ServiceInfo) mBundle.getSerializable("serviceModel");
                position = mBundle.getInt("position");
            }
            mBinder.tvTitleAddEditService.setText(R.string.edit_service);
            mBinder.btnAddEditService.setText(R.string.update);
            displayServiceInfo();
        }
        mBinder.etCategoryAddEditService.setOnClickListener(this);
        mBinder.btnAddEditService.setOnClickListener(this);
        // Each resolver is tied to one field and its input layout, the same pairs whose errors
        // validateFields sets.
        mBinder.etServiceNameAddEditService.addTextChangedListener(new EditTextErrorResolver(mBinder.etServiceNameAddEditService, mBinder.tilServiceNameAddEditService));
        mBinder.etServicePriceAddEditService.addTextChangedListener(new EditTextErrorResolver(mBinder.etServicePriceAddEditService, mBinder.tilServicePriceAddEditService));
        mBinder.etServiceDescriptionAddEditService.addTextChangedListener(new EditTextErrorResolver(mBinder.etServiceDescriptionAddEditService, mBinder.tilServiceDescriptionAddEditService));
        mBinder.etCategoryAddEditService.addTextChangedListener(new EditTextErrorResolver(mBinder.etCategoryAddEditService, mBinder.tilCategoryAddEditService));

        mBinder.layoutSeekBarAddEditService.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                moveLabel(seekBar, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Placement needs measured widths, which are zero before layout, so the first label
        // placement waits one second after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moveLabel(mBinder.layoutSeekBarAddEditService.seekBar, mBinder.layoutSeekBarAddEditService.seekBar.getProgress());
            }
        }, 1000);
        // Runs after displayServiceInfo has filled the form from local data, so the fetched copy
        // overwrites those values when it arrives.
        APIGetServiceDetail();
    }

    /**
     * Show the category selection popup
     */
    private void showPopUp() {
        // start from the preselected item so that "Ok" without a new choice keeps it
        selectedCategory = currentCategory;
        // The dialog is rebuilt on each call, so it always lists the current mCategoryList.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.title_category_popup)
                .setSingleChoiceItems(getCategoryList(), currentCategory,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectedCategory = which;
                            }
                        })
                // Set the action buttons
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // With no categories there is no row to apply, so the field and
                        // currentCategory stay unchanged.
                        if (mCategoryList.isEmpty())
                            return;
                        mBinder.etCategoryAddEditService.setText(mCategoryList.get(selectedCategory).getCategory_name());
                        // Only Ok confirms the choice; Cancel leaves currentCategory as it was,
                        // and the next opening starts from it.
                        currentCategory = selectedCategory;
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        builder.create().show();
    }

    /**
     * Validate fields
     */
    private void validateFields() {
        // Checks fields top to bottom and stops at the first failure: that field alone gets an
        // error and the focus, and the request is sent only when all checks pass.
        SEditText view = null;

        if (Validations.isEditTextEmpty(mBinder.etCategoryAddEditService.getText().toString().trim())) {
            mBinder.tilCategoryAddEditService.setError(getString(R.string.v_service_category));
            view = mBinder.etCategoryAddEditService;
        } else if (Validations.isEditTextEmpty(mBinder.etServiceNameAddEditService.getText().toString().trim())) {
            mBinder.tilServiceNameAddEditService.setError(getString(R.string.v_service_name));
            view = mBinder.etServiceNameAddEditService;
        } else if (Validations.isEditTextEmpty(mBinder.etServicePriceAddEditService.getText().toString().trim())) {
            mBinder.tilServicePriceAddEditService.setError(getString(R.string.v_price));
            view = mBinder.etServicePriceAddEditService;
        } else if (mBinder.etServicePriceAddEditService.getText().toString().trim().matches("0*\\.?0*")) {
            mBinder.tilServicePriceAddEditService.setError(getString(R.string.v_valid_price));
            view = mBinder.etServicePriceAddEditService;
        } else if (Validations.isEditTextEmpty(mBinder.etServiceDescriptionAddEditService.getText().toString().trim())) {
            mBinder.tilServiceDescriptionAddEditService.setError(getString(R.string.v_description));
            view = mBinder.etServiceDescriptionAddEditService;
        } else {
            APIAddEditService();
            return;
        }
        view.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddEditService:
                validateFields();
                break;
            // The first tap, or any tap while the list is empty, fetches categories, and the fetch
            // opens the picker; later taps open it from the cached list.
            case R.id.etCategoryAddEditService:
                if (mCategoryList == null || mCategoryList.isEmpty())
                    APIGetCategoryList();
                else
                    showPopUp();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_add_edit_service, container, false);
            prepareUI();

        }
        setupToolBarWithBackArrowBlack(mBinder.toolbarAddEditService.toolbar);
        setHasOptionsMenu(false);
        return mBinder.getRoot();
    }

    public void setOnServiceListActionListener(OnServiceListActionListener onServiceListActionListener) {
        this.onServiceListActionListener = onServiceListActionListener;
    }

    /**
     * Must be called before the view is created for edit mode to take effect, since prepareUI
     * reads mServiceInfo only once.
     */
    public void setServiceInfo(ServiceInfo serviceInfo, int position) {
        mServiceInfo = serviceInfo;
        this.position = position;
    }
}
