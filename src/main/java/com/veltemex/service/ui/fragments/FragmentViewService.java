/*
 * Shows one service's details. The ServiceInfo passed in the arguments under "serviceModel" is
 * drawn at once. Then APIGetServiceDetail fetches fresh details for its service_id from
 * "servicer/servicedetails", replaces serviceInfo with them, and draws the screen again. Both
 * draws go through displayServiceInfo, so the second one overwrites every field the first one set.
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentViewServiceBinding;
import com.veltemex.service.models.ServiceInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.CropCircleTransform;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

public class FragmentViewService extends BaseFragment {

    private FragmentViewServiceBinding mBinder;
    private ServiceInfo serviceInfo;

    /**
     * Needs a serviceInfo with a non-empty id, normally the one from the arguments, and sends no
     * request without it.
     */
    private void APIGetServiceDetail() {

        if (serviceInfo == null || Validations.isEditTextEmpty(serviceInfo.getService_id())) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("service_id", String.valueOf(serviceInfo.getService_id()));

        try {
            Retrofit.with(mContext).setAPI("servicer/servicedetails").setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, showProgressBar()) {

                        @Override
                        protected void onError(int errorCode, String errorMessage) {
                            hideProgressBar();
                            showToastLong(errorMessage);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject result) {
                            hideProgressBar();
                            try {
                                if (result.has("service_detail")) {
                                    Gson gson = new Gson();
                                    // The parsed object replaces the argument copy, so later
                                    // redraws use the server's values.
                                    serviceInfo = gson.fromJson(result.optJSONObject("service_detail").toString(), new TypeToken<ServiceInfo>() {
                                    }.getType());

                                    if (serviceInfo != null) {
                                        displayServiceInfo();
                                    }
                                } else {
                                    showToastLong(result.optString("message"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            // Shown when building or sending the request throws; retry runs the whole lookup again
            // with the same serviceInfo.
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
     * Prices always show two decimals, e.g. "250" becomes "250.00", using the session's
     * "currancy_symbol". Double.parseDouble throws NumberFormatException on a null or non-numeric
     * price, which stops the views below from being filled.
     */
    private void displayServiceInfo() {
        if (serviceInfo != null) {
            mBinder.tvServiceIdViewService.setText("#S_" + serviceInfo.getService_id());
            mBinder.tvDurationViewService.setText(serviceInfo.getService_duration() + " min");

            DecimalFormat df = new DecimalFormat("0.00");

            mBinder.tvServicePriceViewService.setText(session.getDataByKey("currancy_symbol") + df.format(Double.parseDouble(serviceInfo.getPrice())));
            mBinder.tvServiceTypeViewService.setText(serviceInfo.getCategory_name());
            mBinder.tvServiceTypeGenderViewService.setText(serviceInfo.getService_name());
            mBinder.tvServiceDescriptionViewService.setText(serviceInfo.getService_description());

            // Glide caches the image on disk, shows the light background colour while it loads or
            // if it fails, and crops it to a circle.
            Glide.with(mActivity).load(serviceInfo.getService_image())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.light_bg).error(R.color.light_bg)
                    .bitmapTransform(new CropCircleTransform(mActivity)).into(mBinder.ivServiceTypeViewService);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is reused when the view is recreated, so the arguments are drawn and the
        // fetch is made only once. The toolbar is set up again on every call.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_view_service, container, false);

            if (getArguments() != null) {
                serviceInfo = (ServiceInfo) getArguments().getSerializable("serviceModel");
                displayServiceInfo();
            }
            APIGetServiceDetail();
        }
        setupToolBarWithBackArrowBlack(mBinder.toolbarFragmentViewService.toolbar);
        setHasOptionsMenu(false);

        return mBinder.getRoot();
    }
}
