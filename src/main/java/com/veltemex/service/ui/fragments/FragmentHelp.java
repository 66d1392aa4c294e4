/*
 * Shows the help menu and sends each of its five entries to a screen: four open FragmentCMS with a
 * cms_type argument, and contact us opens FragmentContactUs. Click listeners are attached once
 * along with the binding, while the toolbar is set up each time the view is created.
 */
package com.veltemex.service.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentHelpBinding;
import com.veltemex.service.ui.BaseFragment;

public class FragmentHelp extends BaseFragment implements View.OnClickListener {

    private FragmentHelpBinding mBinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding and its listeners are created only on the first call and reused when the
        // view is recreated.
        if (mBinder==null){
            mBinder= DataBindingUtil.inflate(inflater,R.layout.fragment_help,container,false);

            setClickListeners();
        }
        setupToolBarWithmenu(mBinder.toolbarFragmentHelp.toolbar);
        return mBinder.getRoot();
    }

    void setClickListeners(){

        mBinder.tvTermsAndConditionsHelp.setOnClickListener(this);
        mBinder.tvPrivacyPolicyHelp.setOnClickListener(this);
        mBinder.tvFAQHelp.setOnClickListener(this);
        mBinder.tvAboutUsHelp.setOnClickListener(this);
        mBinder.tvContactUsHelp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.tvTermsAndConditionsHelp:

                // The cms_type passed on is the text of a string resource, so it can differ
                // between locales.
                launchCMSFragment(getResources().getString(R.string.terms_and_conditions));
                break;

            case R.id.tvPrivacyPolicyHelp:

                launchCMSFragment(getResources().getString(R.string.privacy_policy));
                break;

            case R.id.tvFAQHelp:

                launchCMSFragment(getResources().getString(R.string.faq));
                break;

            case R.id.tvAboutUsHelp:

                launchCMSFragment(getResources().getString(R.string.about_us));
                break;

            case R.id.tvContactUsHelp:

                pushFragment(new FragmentContactUs());

                break;
        }
    }

    /**
     * Puts the type into the new fragment's arguments under the key cms_type before pushing the
     * fragment.
     */
    private void launchCMSFragment(String cmsType) {

        FragmentCMS fragment = new FragmentCMS();

        Bundle bundle = new Bundle();
        bundle.putString("cms_type", cmsType);
        fragment.setArguments(bundle);

        pushFragment(fragment);
    }
}
