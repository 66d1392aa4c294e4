/*
 * Shows the settings list and routes each tap to another screen through pushFragment. The binding
 * is inflated once. At that point, session values decide whether the subscription row with its
 * divider and the change-password row are visible.
 */
package com.veltemex.service.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentSettingsBinding;
import com.veltemex.service.ui.BaseFragment;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    FragmentSettingsBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupViews runs only for a new binding, so session flags read there are not re-checked
        // on later view re-creations.
        if (null == binding) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
            setupViews();
        }
        setupToolBarWithmenu(binding.toolbarFragmentSettings.toolbar);
        return binding.getRoot();
    }

    void setupViews() {
        // The subscription row and its divider show only when the stored
        // "is_subscription_required" equals "Y", ignoring case. Any other value hides both.
        if(!session.getDataByKey("is_subscription_required").equalsIgnoreCase("Y")){
            binding.tvSubscriptionDetailsSettings.setVisibility(View.GONE);
            binding.viewSubscription.setVisibility(View.GONE);
        }else {
            binding.tvSubscriptionDetailsSettings.setVisibility(View.VISIBLE);
            binding.viewSubscription.setVisibility(View.VISIBLE);
        }
        binding.tvProfileDetailsSettings.setOnClickListener(this);
        binding.tvChangePasswordSettings.setOnClickListener(this);
        binding.tvManageAvailabilitySettings.setOnClickListener(this);
        binding.tvSignOutSettings.setOnClickListener(this);
        binding.tvSubscriptionDetailsSettings.setOnClickListener(this);
        // social logins have no password to change
        if(session.getFlagFromKey("isSocial")){
            binding.tvChangePasswordSettings.setVisibility(View.GONE);
        }else {
            binding.tvChangePasswordSettings.setVisibility(View.VISIBLE);}
    }

    @Override
    public void onClick(View v) {
        BaseFragment fragmentToBePushed;
        switch (v.getId()) {

            case R.id.tvProfileDetailsSettings:
                fragmentToBePushed = new ProfileDetailFragment();
                break;

            case R.id.tvChangePasswordSettings:
                fragmentToBePushed = new FragmentChangePassword();
                break;

            case R.id.tvManageAvailabilitySettings:
                fragmentToBePushed = new FragmentManageAvailability();
                break;

            // A sign-out tap returns here without pushing a fragment.
            case R.id.tvSignOutSettings:
                return;
            case R.id.tvSubscriptionDetailsSettings:
                fragmentToBePushed = new FragmentSubscription();
                break;
            default:
                return;
        }
        pushFragment(fragmentToBePushed);
    }
}
