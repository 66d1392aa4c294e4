/*
 * Shows a static placeholder layout through data binding and holds no other state or behavior.
 */
package com.veltemex.service.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.FragmentComingSoonTwoBinding;
import com.veltemex.service.ui.BaseFragment;

public class FragmentComingSoon2 extends BaseFragment {

    FragmentComingSoonTwoBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new binding is inflated on every onCreateView, replacing the field. Unlike the other
        // fragments, nothing carries over when the view is recreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coming_soon_two, container, false);
        return binding.getRoot();
    }
}
