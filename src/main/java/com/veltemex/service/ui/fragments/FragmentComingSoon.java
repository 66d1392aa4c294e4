/*
 * Shows a static placeholder layout, inflating it once and returning that same view on every later
 * onCreateView call.
 */
package com.veltemex.service.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.ui.BaseFragment;

public class FragmentComingSoon extends BaseFragment {

    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because rootView is kept, the view is inflated only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_coming_soon, container, false);
        }
        return rootView;
    }
}
