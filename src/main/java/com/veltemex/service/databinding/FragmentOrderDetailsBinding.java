/*
 * Binds the order-details screen, whose LinearLayout root holds an included toolbar and twenty
 * more views: a scroll view, a RecyclerView, two cards, an image, a radio group with two buttons,
 * and many STextViews. A static table assigns every view a fixed slot from 0 to 21, and the
 * constructor casts each slot to its field type. Nothing on the screen is bound to expressions.
 * The only observed dependency is the toolbar binding, so the dirty flags record a full
 * invalidation or a toolbar change, and executeBindings runs just the toolbar's bindings.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SRadioButton;
import com.veltemex.service.widgets.STextView;

public class FragmentOrderDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 slots in total: 0 is the root, 1 is the toolbar include, and ids fill 2 through 21.
        // The count must match the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The root's include tagged "toolbar" comes from R.layout.toolbar and fills slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each put links a view id to its slot. For example, rvOrderDetail is slot 6, and the
        // constructor reads bindings[6] for it.
        sViewsWithIds.put(R.id.svOrderDetail, 2);
        sViewsWithIds.put(R.id.tvOrderIdOrderDetail, 3);
        sViewsWithIds.put(R.id.tvDateOrderDetail, 4);
        sViewsWithIds.put(R.id.tvCancelOrderStatus, 5);
        sViewsWithIds.put(R.id.rvOrderDetail, 6);
        sViewsWithIds.put(R.id.cvDeliveryStatus, 7);
        sViewsWithIds.put(R.id.tvOrderStatus, 8);
        sViewsWithIds.put(R.id.tvSelectStatus, 9);
        sViewsWithIds.put(R.id.tvCustomerNameAddressOrderDetail, 10);
        sViewsWithIds.put(R.id.tvAddressOrderDetail, 11);
        sViewsWithIds.put(R.id.tvSubTotalOrderDetail, 12);
        sViewsWithIds.put(R.id.tvShippingChargesOrderDetail, 13);
        sViewsWithIds.put(R.id.tvGrandTotalOrderDetail, 14);
        sViewsWithIds.put(R.id.ivPaymentOrderDetail, 15);
        sViewsWithIds.put(R.id.tvPaymentOrderDetail, 16);
        sViewsWithIds.put(R.id.cvPaymentStatus, 17);
        // The radio group takes slot 18 and its two buttons take 19 and 20, so the group's slot
        // comes before its children's.
        sViewsWithIds.put(R.id.rgPaymentStatusOrderDetail, 18);
        sViewsWithIds.put(R.id.rbPendingOrderDetail, 19);
        sViewsWithIds.put(R.id.rbReceivedOrderDetail, 20);
        sViewsWithIds.put(R.id.tvRecived, 21);
    }

    /**
     * Becomes 2 when the constructor calls invalidateAll. Bit 0x1 later marks a toolbar change.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CardView cvDeliveryStatus;
    @NonNull
    public final CardView cvPaymentStatus;
    @NonNull
    public final AppCompatImageView ivPaymentOrderDetail;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SRadioButton rbPendingOrderDetail;
    @NonNull
    public final SRadioButton rbReceivedOrderDetail;
    @NonNull
    public final RadioGroup rgPaymentStatusOrderDetail;
    @NonNull
    public final RecyclerView rvOrderDetail;
    @NonNull
    public final ScrollView svOrderDetail;
    @Nullable
    public final ToolbarBinding toolbarFragmentOrderDetail;
    @NonNull
    public final STextView tvAddressOrderDetail;
    @NonNull
    public final STextView tvCancelOrderStatus;
    @NonNull
    public final STextView tvCustomerNameAddressOrderDetail;
    @NonNull
    public final STextView tvDateOrderDetail;
    @NonNull
    public final STextView tvGrandTotalOrderDetail;
    @NonNull
    public final STextView tvOrderIdOrderDetail;
    @NonNull
    public final STextView tvOrderStatus;
    @NonNull
    public final STextView tvPaymentOrderDetail;
    @NonNull
    public final STextView tvRecived;
    @NonNull
    public final STextView tvSelectStatus;
    @NonNull
    public final STextView tvShippingChargesOrderDetail;
    @NonNull
    public final STextView tvSubTotalOrderDetail;

    public FragmentOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, the toolbar binding, which is local id 0.
        super(bindingComponent, root, 1);
        // Fills the 22-entry array by walking the root, using the include and id tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // The casts must agree with the view types in the layout; a mismatch throws
        // ClassCastException here.
        this.cvDeliveryStatus = (CardView) bindings[7];
        this.cvPaymentStatus = (CardView) bindings[17];
        this.ivPaymentOrderDetail = (AppCompatImageView) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root after mapping.
        this.mboundView0.setTag(null);
        this.rbPendingOrderDetail = (SRadioButton) bindings[19];
        this.rbReceivedOrderDetail = (SRadioButton) bindings[20];
        this.rgPaymentStatusOrderDetail = (RadioGroup) bindings[18];
        this.rvOrderDetail = (RecyclerView) bindings[6];
        this.svOrderDetail = (ScrollView) bindings[2];
        this.toolbarFragmentOrderDetail = (ToolbarBinding) bindings[1];
        // Attaches the toolbar as a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.toolbarFragmentOrderDetail);
        this.tvAddressOrderDetail = (STextView) bindings[11];
        this.tvCancelOrderStatus = (STextView) bindings[5];
        this.tvCustomerNameAddressOrderDetail = (STextView) bindings[10];
        this.tvDateOrderDetail = (STextView) bindings[4];
        this.tvGrandTotalOrderDetail = (STextView) bindings[14];
        this.tvOrderIdOrderDetail = (STextView) bindings[3];
        this.tvOrderStatus = (STextView) bindings[8];
        this.tvPaymentOrderDetail = (STextView) bindings[16];
        this.tvRecived = (STextView) bindings[21];
        this.tvSelectStatus = (STextView) bindings[9];
        this.tvShippingChargesOrderDetail = (STextView) bindings[13];
        this.tvSubTotalOrderDetail = (STextView) bindings[12];
        setRootTag(root);
        // Marks the whole binding dirty and schedules the first execution, which binds the
        // toolbar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's flags under the lock, then asks the toolbar; either one
            // pending makes the result true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarFragmentOrderDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending toolbar bit, because the full rebind covers it.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated before the rebind request, so one pass refreshes both.
        this.toolbarFragmentOrderDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the toolbar observes under the same lifecycle as this screen.
        this.toolbarFragmentOrderDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; no other id is observed, so the rest fall through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarFragmentOrderDetail((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarFragmentOrderDetail(ToolbarBinding ToolbarFragmentOrderDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // ORs in 0x1, so after invalidation the flags read 3. True asks the base class
                    // to rebind.
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means changes during the bind leave new bits and
            // cause another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings; the snapshot above drives nothing else.
        executeBindingsOn(this.toolbarFragmentOrderDetail);
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, honouring attachToRoot, and creates the
        // binding.
        return (FragmentOrderDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so bind's tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_order_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including one with no
        // tag, throws with its tag in the message.
        if (!"layout/fragment_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailsBinding(bindingComponent, view);
    }
}
