/*
 * Binds the subscription details layout: the constructor casts the views and the included
 * toolbar's child binding into typed fields once, and this binding then drives the toolbar's
 * rebinds. The static tables give the included toolbar slot 1 and map fourteen view ids to slots 2
 * to 15. mapBindings uses them to fill a 16-slot array that the constructor reads by index. The
 * mDirtyFlags bitmask records pending work: invalidateAll sets it to 2, a toolbar change ORs in 1,
 * and executeBindings clears it and then rebinds the toolbar. The two-argument bind accepts a view
 * only if it carries this layout's tag.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SCheckBox;
import com.veltemex.service.widgets.SEditText;
import com.veltemex.service.widgets.STextView;

public class ActivitySubscriptionDetailsBinding extends ViewDataBinding {

    /**
     * Declares that slot 0's layout includes the toolbar layout, whose binding lands in slot 1 of
     * the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots; slot 0 (the root) and slot 1 (the include) are not listed here
     * because they are found by index and through sIncludes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnContinuePayment;
    @NonNull
    public final SButton btnSubscribeDetail;
    @NonNull
    public final SCheckBox chkAutoRenewSubscriptionDetail;
    @NonNull
    public final SEditText etAmountSubscriptionDetail;
    @NonNull
    public final SEditText etEndTimeSubscriptionDetail;
    @NonNull
    public final SEditText etStartTimeSubscriptionDetail;
    /**
     * Root view taken from slot 0; kept private because callers reach it through the base
     * binding's root.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout rlSubscriptionDetail;
    @NonNull
    public final ScrollView svSubscriptionDetails;
    @NonNull
    public final TextInputLayout tilAmountSubscriptionDetail;
    @NonNull
    public final TextInputLayout tilEndTimeSubscriptionDetail;
    @NonNull
    public final TextInputLayout tilStartTimeSubscriptionDetail;
    /**
     * Child binding for the included toolbar, read from slot 1; the invalidation, lifecycle and
     * rebind methods below all forward to it.
     */
    @Nullable
    public final ToolbarBinding toolbarSubscriptionDetails;
    @NonNull
    public final STextView tvPlanMonthsDetail;
    @NonNull
    public final STextView tvPlanPriceDetail;
    @NonNull
    public final STextView tvPlanTypeDetail;
    /**
     * Pending-work bitmask guarded by synchronized(this): -1 (all bits) at construction, 2 after
     * invalidateAll, bit 1 OR'd in on a toolbar change, 0 after executeBindings.
     */
    private long mDirtyFlags;

    public ActivitySubscriptionDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; field id 0 is the toolbar, as
        // onFieldChange shows.
        super(bindingComponent, root, 1);
        // Starting with every bit set makes the binding report pending work before its first pass.
        this.mDirtyFlags = -1L;
        // Walks the view tree under root and fills 16 slots; every cast below depends on the slot
        // numbers set in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnContinuePayment = (SButton) bindings[15];
        this.btnSubscribeDetail = (SButton) bindings[7];
        this.chkAutoRenewSubscriptionDetail = (SCheckBox) bindings[14];
        this.etAmountSubscriptionDetail = (SEditText) bindings[13];
        this.etEndTimeSubscriptionDetail = (SEditText) bindings[11];
        this.etStartTimeSubscriptionDetail = (SEditText) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.rlSubscriptionDetail = (LinearLayout) bindings[3];
        this.svSubscriptionDetails = (ScrollView) bindings[2];
        this.tilAmountSubscriptionDetail = (TextInputLayout) bindings[12];
        this.tilEndTimeSubscriptionDetail = (TextInputLayout) bindings[10];
        this.tilStartTimeSubscriptionDetail = (TextInputLayout) bindings[8];
        this.toolbarSubscriptionDetails = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a contained child binding of this one.
        setContainedBinding(this.toolbarSubscriptionDetails);
        this.tvPlanMonthsDetail = (STextView) bindings[6];
        this.tvPlanPriceDetail = (STextView) bindings[5];
        this.tvPlanTypeDetail = (STextView) bindings[4];
        setRootTag(root);
        // Overwrites the initial -1 with 2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarSubscriptionDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbarSubscriptionDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarSubscriptionDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarSubscriptionDetails((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks this binding dirty: flags 0 become 1 and true is returned; any other
     * field id leaves the flags alone.
     */
    private boolean onChangeToolbarSubscriptionDetails(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarSubscriptionDetails);
    }

    @NonNull
    public static ActivitySubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySubscriptionDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_subscription_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_subscription_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySubscriptionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_subscription_details_0".equals(view.getTag())) {
            return new ActivitySubscriptionDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The size 16 matches the slot count passed to mapBindings; setIncludes registers the
        // "toolbar" include inside slot 0 and gives it slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Slots 2 to 15 must match the constructor's casts, e.g. btnContinuePayment maps to 15 and
        // is read as bindings[15].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svSubscriptionDetails, 2);
        sViewsWithIds.put(R.id.rlSubscriptionDetail, 3);
        sViewsWithIds.put(R.id.tvPlanTypeDetail, 4);
        sViewsWithIds.put(R.id.tvPlanPriceDetail, 5);
        sViewsWithIds.put(R.id.tvPlanMonthsDetail, 6);
        sViewsWithIds.put(R.id.btnSubscribeDetail, 7);
        sViewsWithIds.put(R.id.tilStartTimeSubscriptionDetail, 8);
        sViewsWithIds.put(R.id.etStartTimeSubscriptionDetail, 9);
        sViewsWithIds.put(R.id.tilEndTimeSubscriptionDetail, 10);
        sViewsWithIds.put(R.id.etEndTimeSubscriptionDetail, 11);
        sViewsWithIds.put(R.id.tilAmountSubscriptionDetail, 12);
        sViewsWithIds.put(R.id.etAmountSubscriptionDetail, 13);
        sViewsWithIds.put(R.id.chkAutoRenewSubscriptionDetail, 14);
        sViewsWithIds.put(R.id.btnContinuePayment, 15);
    }
}
