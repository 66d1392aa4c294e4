/*
 * Lets the user pick freelancer or service provider, then sends that choice as service_type to
 * servicer/editprofile. The activity is the click listener for both radio buttons and the next
 * button. A reply carrying user_info is stored as the session user, and the next screen depends on
 * the stored social_type: PersonalProfileActivity for "N", SalonProfileActivity for any other
 * value.
 */
package com.veltemex.service.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityServiceTypeBinding;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.MessageDialog;

import java.util.HashMap;

import org.json.JSONObject;

public class ServiceTypeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityServiceTypeBinding mBinder;
    /**
     * isFreelancer alone decides the code sent; prepareUI sets it true, so pressing next without a
     * tap sends freelancer.
     */
    boolean isFreelancer = false,isServiceProvider=false;

    private void prepareUI() {
        isFreelancer = true;
        mBinder.rbFreelancer.setOnClickListener(this);
        mBinder.rbServiceProvider.setOnClickListener(this);
        mBinder.btnNextServiceProvider.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rbFreelancer:
                isFreelancer = true;
                isServiceProvider=false;

                break;
            case R.id.rbServiceProvider:
                isFreelancer = false;
                isServiceProvider=true;
                break;
            case R.id.btnNextServiceProvider:
                // isFreelancer true sends "F"; after tapping the service-provider button it is
                // false and "O" is sent.
                APICompleteProfile(isFreelancer?"F":"O");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_service_type);
        prepareUI();

    }


    /**
     * serviceType is final so the success callback can store it and the retry dialog can resend it
     * unchanged.
     */
    private void APICompleteProfile(final String serviceType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service_type", serviceType);

        try {
            Retrofit.with(this)
                    .setAPI("servicer/editprofile")
                    .setParameters(params)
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
                                if (!jsonObject.has("user_info")) {
                                    showToastLong(jsonObject.optString("message"));
                                } else {
                                    UserInfo userInfo = new Gson().fromJson(jsonObject.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                                    }.getType());
                                    if (userInfo != null) {
                                        userInfo.setLoginType(session.getDataByKey("social_type"));
                                        // Marked "N" so the personal profile step still counts as
                                        // pending; PersonalProfileActivity sets "Y" after its own
                                        // save.
                                        userInfo.setIsPersonalProfileCompleted("N");
                                        // The service type comes from the serviceType argument
                                        // that was sent.
                                        userInfo.setServiceType(serviceType);
                                        session.setUser(userInfo);

                                        // Only a stored social_type of "N" routes to the personal
                                        // profile form; other values skip to the salon profile.
                                        if (session.getDataByKey("social_type").equals("N"))
                                        {
                                            startActivity(new Intent(ServiceTypeActivity.this, PersonalProfileActivity.class));

                                        }else
                                        {
                                            startActivity(new Intent(ServiceTypeActivity.this, SalonProfileActivity.class));

                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (final Exception e) {
            // An exception thrown while building or sending the request shows a dialog whose Retry
            // resends the same service type.
            hideProgressBar();
            MessageDialog dialog = new MessageDialog(this)
                    .setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APICompleteProfile(serviceType);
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

}
