/*
 * Shows the signed-in user's profile summary and links to the screens that edit each part of it.
 * The binding is inflated and wired once, while the profile request runs from onCreateView and
 * again from every onResume. The first display therefore sends two requests, and returning from an
 * edit screen refreshes the data. The returned "user_info" is written both into the views and into
 * the session's UserInfo, and then the host MainActivity refreshes its own user image and name.
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentProfileDetailsBinding;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.ui.activity.PersonalProfileActivity;
import com.veltemex.service.ui.activity.SalonProfileActivity;
import com.veltemex.service.ui.activity.StaffListActivity;
import com.veltemex.service.ui.activity.WorkDetailActivity;
import com.veltemex.service.utility.CropCircleTransform;
import com.veltemex.service.utility.MessageDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDetailFragment extends BaseFragment implements View.OnClickListener {

    FragmentProfileDetailsBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and listener setup happen once per fragment instance; later view re-creations
        // reuse the same binding.
        if (null == binding) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_details, container, false);
            setupViews();
        }
        APIProfileDetail();

        setupToolBarWithBackArrowBlack(binding.toolbarSettings.toolbar);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches whenever the fragment resumes, so changes made in the edit activities appear
        // on return.
        APIProfileDetail();
    }

    /**
     * Sends an empty parameter map with the session token. A response with "user_info" fills the
     * profile. Otherwise the server "message" is shown in a snackbar. Errors from the callback
     * only produce a toast.
     */
    private void APIProfileDetail() {

        HashMap<String, String> params = new HashMap<>();

        try {
            Retrofit.with(mContext)
                    .setAPI("servicer/getprofile")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(getActivity(), showProgressBar()) {

                        @Override
                        protected void onError(int statusCode, String response) {
                            hideProgressBar();
                            showToastLong(response);

                        }

                        @Override
                        protected void onSuccess(int statusCode, JSONObject response) {
                            hideProgressBar();
                            try {
                                if (response.has("user_info")) {
                                    // getJSONObject throws JSONException when "user_info" is not
                                    // an object. The exception is caught below and only printed.
                                    JSONObject userInfo = response.getJSONObject("user_info");
                                    if (null != userInfo) {
                                        populateProfile(userInfo);

                                    }
                                } else {
                                    showSnackbar(binding.getRoot(), response.optString("message"), Snackbar.LENGTH_LONG);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception ex) {
            // Only for failures while building or sending the request. Retry calls this method
            // again.
            hideProgressBar();
            new MessageDialog(getActivity()).setMessage(ex.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIProfileDetail();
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
     * Runs once per binding, so the staff row's visibility follows the session user's service type
     * at first inflation only.
     */
    void setupViews() {

        binding.llPersonalProfile.setOnClickListener(this);
        binding.llSalonProfile.setOnClickListener(this);
        binding.llStaffDetail.setOnClickListener(this);
        binding.llWorkDetail.setOnClickListener(this);
        // freelancers have no staff
        if (session.getUser().getServiceType().equals("F")) {
            binding.llStaffDetail.setVisibility(View.GONE);
        } else {
            binding.llStaffDetail.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies selected server fields into the views and the cached session user, then saves the
     * user and refreshes the host activity's header. The host must be MainActivity for the cast at
     * the end.
     */
    void populateProfile(JSONObject object) {
        if (null != object) {

            UserInfo user = session.getUser();
            // An empty or missing "fullname" leaves both the stored name and the name view
            // unchanged.
            if (object.optString("fullname") != null && (!object.optString("fullname").equals(""))) {
                user.setFullName(object.optString("fullname"));
                binding.tvNameProfileDetails.setText(object.optString("fullname"));
            }

            // Set unconditionally. A missing "salon_name" becomes an empty string through
            // optString.
            binding.tvSalonNameProfileDetails.setText(object.optString("salon_name"));
            // Only the exact value "F" shows the freelancer label. Any other value, including a
            // missing one, shows the salon-admin label.
            binding.tvServiceTypeProfileDetails.setText(object.optString("service_type").equals("F") ? getResources().getString(R.string.freelancer) : getResources().getString(R.string.salon_admin));
            if (object.optString("profile_image") != null && !object.optString("profile_image").equals("")) {
                // Loads the image circle-cropped, showing the placeholder while loading and on
                // failure. The URL is also saved on the session user.
                Glide.with(this)
                        .load(object.optString("profile_image"))
                        .placeholder(R.drawable.ic_placeholder_user_image_large)
                        .error(R.drawable.ic_placeholder_user_image_large)
                        .bitmapTransform(new CropCircleTransform(mContext))
                        .into(binding.ivProfileDetails);

                user.setProfileImage(object.optString("profile_image"));
            }

            session.setUser(user);
            ((MainActivity) mActivity).changeUserImageAndName();
        }
    }

    /**
     * Each row starts its editing activity with "isFromSetting" set to true in the extras.
     * Unlisted ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.llPersonalProfile:
                Intent intentPersonalProfile = new Intent(getActivity(), PersonalProfileActivity.class);
                Bundle mbundle = new Bundle();
                mbundle.putBoolean("isFromSetting", true);
                intentPersonalProfile.putExtras(mbundle);
                startActivity(intentPersonalProfile);
                break;

            case R.id.llSalonProfile:
                Intent intentSalon = new Intent(getActivity(), SalonProfileActivity.class);

                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromSetting", true);
                intentSalon.putExtras(bundle);
                startActivity(intentSalon);
                break;

            case R.id.llStaffDetail:
                Intent intentStaffList = new Intent(getActivity(), StaffListActivity.class);
                Bundle myBundle = new Bundle();
                myBundle.putBoolean("isFromSetting", true);
                intentStaffList.putExtras(myBundle);
                startActivity(intentStaffList);
                break;

            case R.id.llWorkDetail:
                Intent intentWork = new Intent(getActivity(), WorkDetailActivity.class);
                Bundle mybundle = new Bundle();
                mybundle.putBoolean("isFromSetting", true);
                intentWork.putExtras(mybundle);
                startActivity(intentWork);
                break;
        }
    }
}
