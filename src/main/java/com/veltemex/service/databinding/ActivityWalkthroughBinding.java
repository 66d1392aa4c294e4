/*
 * Binds the walkthrough layout into typed fields: a root FrameLayout, a ViewPager with a
 * CirclePageIndicator, a skip text view, a linear layout and two buttons. The static id table
 * assigns those six views slots 1 to 6, and the constructor casts each slot of the array filled by
 * mapBindings into its field. There are no variables, included layouts or observed fields. The
 * dirty flag is only set to 1 by invalidateAll and cleared by executeBindings. The two-argument
 * bind refuses any view whose tag does not match this layout.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.STextView;
import com.viewpagerindicator.CirclePageIndicator;

public class ActivityWalkthroughBinding extends ViewDataBinding {

    /**
     * The walkthrough layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the six named views to slots 1 to 6; the root is slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CirclePageIndicator activityWalkthroughIndicator;
    @NonNull
    public final ViewPager activityWalkthroughViewPager;
    @NonNull
    public final SButton btnSignIn;
    @NonNull
    public final SButton btnSignUp;
    @NonNull
    public final LinearLayout llRescedule;
    /**
     * Root FrameLayout from slot 0.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final STextView tvSkip;
    /**
     * Pending-work flag guarded by synchronized(this): -1 at construction, 1 after invalidateAll,
     * 0 after executeBindings.
     */
    private long mDirtyFlags;

    public ActivityWalkthroughBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 7 slots; each cast below relies on the slot numbers in the static block, e.g. the
        // indicator in slot 3.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityWalkthroughIndicator = (CirclePageIndicator) bindings[3];
        this.activityWalkthroughViewPager = (ViewPager) bindings[1];
        this.btnSignIn = (SButton) bindings[5];
        this.btnSignUp = (SButton) bindings[6];
        this.llRescedule = (LinearLayout) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag checked by bind before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.tvSkip = (STextView) bindings[2];
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWalkthroughBinding) DataBindingUtil.inflate(inflater, R.layout.activity_walkthrough, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_walkthrough, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalkthroughBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalkthroughBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_walkthrough_0".equals(view.getTag())) {
            return new ActivityWalkthroughBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Order matches the constructor's casts, e.g. btnSignUp maps to slot 6 and is read as
        // bindings[6].
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.activity_walkthrough_view_pager, 1);
        sViewsWithIds.put(R.id.tvSkip, 2);
        sViewsWithIds.put(R.id.activity_walkthrough_indicator, 3);
        sViewsWithIds.put(R.id.llRescedule, 4);
        sViewsWithIds.put(R.id.btnSignIn, 5);
        sViewsWithIds.put(R.id.btnSignUp, 6);
    }
}
