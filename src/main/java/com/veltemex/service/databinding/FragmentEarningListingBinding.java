/*
 * Binds the fragment_earning_listing layout, exposing its RecyclerView rvEarningBooking and the
 * STextView tvErrorEarningService, both under a root LinearLayout. The inflate overloads either go
 * through DataBindingUtil or inflate the layout and call bind. bind checks the root's layout tag
 * before it runs the constructor. The constructor collects three views with mapBindings and marks
 * the binding dirty. The rebind that follows only clears the flag, so callers must fill the list
 * and the text view themselves.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

/**
 * Binding for one earnings tab: the earning list and its empty text.
 */
public class FragmentEarningListingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvEarningBooking;
    @NonNull
    public final STextView tvErrorEarningService;
    private long mDirtyFlags = -1;

    static {
        // The two ids map to slots 1 and 2; slot 0 is the root, which gives the size of 3 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvEarningBooking, 1);
        sViewsWithIds.put(R.id.tvErrorEarningService, 2);
    }

    public FragmentEarningListingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() tested, so binding the same root a second time throws.
        this.mboundView0.setTag(null);
        this.rvEarningBooking = (RecyclerView) bindings[1];
        this.tvErrorEarningService = (STextView) bindings[2];
        // Stores this binding on the root so DataBindingUtil.getBinding can retrieve it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentEarningListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEarningListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the new root through bind().
        return bind(inflater.inflate(R.layout.fragment_earning_listing, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEarningListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEarningListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating this class for
        // R.layout.fragment_earning_listing; any other binding type there would throw
        // ClassCastException.
        return (FragmentEarningListingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_earning_listing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEarningListingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEarningListingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that lacks this exact tag, including one with a null tag, is rejected with an
        // exception that names the tag it had.
        if ("layout/fragment_earning_listing_0".equals(view.getTag())) {
            return new FragmentEarningListingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps a concurrent invalidateAll from being lost: its bit is
            // either cleared now or still set for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings pass clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit; setting it and then calling requestRebind schedules a single
            // executeBindings pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing it; no field holds a variable.
        return true;
    }
}
