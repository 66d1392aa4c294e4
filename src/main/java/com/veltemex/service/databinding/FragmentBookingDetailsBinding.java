/*
 * Holds typed references to every identified view of the booking details layout plus the binding
 * of its included toolbar, and keeps that toolbar binding in step with this one. The static tables
 * tell mapBindings which slot of the mapped array each view lands in. The constructor casts those
 * slots into the public fields, registers the toolbar as a contained binding and schedules a first
 * pass, and every inflate and bind factory ends in that constructor. Dirty flags are shared by the
 * change callback, hasPendingBindings, invalidateAll and executeBindings under a lock on this
 * object. Invalidation, pending checks, execution and the lifecycle owner are all passed on to the
 * toolbar binding.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SEditText;
import com.veltemex.service.widgets.SRadioButton;
import com.veltemex.service.widgets.STextView;

public class FragmentBookingDetailsBinding extends ViewDataBinding  {

    /**
     * Tells mapBindings that the root, slot 0, contains one include, the toolbar layout, whose
     * binding is placed in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 38 of the mapped array; each slot must match the index cast in
     * the constructor, or a view lands in the wrong field or fails its cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnReplyBookingDetail;

    @NonNull
    public final CardView cvNotes;

    @NonNull
    public final CardView cvPaymentSection;

    @NonNull
    public final SEditText etReplyBookingDetail;

    @NonNull
    public final AppCompatImageView ivPaymentBookingDetail;

    @NonNull
    public final SRadioButton rbCompletedBookingDetail;

    @NonNull
    public final SRadioButton rbConfirmedBookingDetail;

    @NonNull
    public final SRadioButton rbPendingBookingDetail;

    @NonNull
    public final SRadioButton rbReceivedBookingDetail;

    @NonNull
    public final RadioGroup rgOrderStatusBookingDetail;

    @NonNull
    public final RadioGroup rgPaymentStatusBookingDetail;

    @NonNull
    public final RecyclerView rvBookingDetail;

    @NonNull
    public final LinearLayout svBookingDetail;

    @NonNull
    public final TextInputLayout tilReplyBookingDetail;

    /**
     * A nested binding rather than a view: it is registered as contained, and invalidation,
     * pending checks and execution passes are all forwarded to it.
     */
    @Nullable
    public final ToolbarBinding toolbarFragmentBookingDetail;

    @NonNull
    public final STextView tvAddressBookingDetail;

    @NonNull
    public final STextView tvBookingIdBookingDetail;

    @NonNull
    public final STextView tvCancelAmount;

    @NonNull
    public final STextView tvCancelled;

    @NonNull
    public final STextView tvComplete;

    @NonNull
    public final STextView tvCustomerNameAddressBookingDetail;

    @NonNull
    public final STextView tvCustomerNameBookingDetail;

    @NonNull
    public final STextView tvDateBookingDetail;

    @NonNull
    public final STextView tvDurationBookingDetail;

    @NonNull
    public final STextView tvErrorDealsList;

    @NonNull
    public final STextView tvGrandTotalBookingDetail;

    @NonNull
    public final STextView tvNoOfServicesBookingDetail;

    @NonNull
    public final STextView tvNoteBookingDetail;

    @NonNull
    public final STextView tvOfferBookingDetail;

    @NonNull
    public final STextView tvPaymentBookingDetail;

    @NonNull
    public final STextView tvPointsBookingDetail;

    @NonNull
    public final STextView tvRecived;

    @NonNull
    public final STextView tvRefundAmountValue;

    @NonNull
    public final STextView tvRescedule;

    @NonNull
    public final STextView tvResceduleAmount;

    @NonNull
    public final STextView tvResceduleAmountValue;

    @NonNull
    public final STextView tvSubTotalBookingDetail;

    @NonNull
    public final STextView tvTotalAmount;

    @NonNull
    public final View view;
    /**
     * Bit 0x1 marks a change reported by the toolbar binding and bit 0x2 is the value
     * invalidateAll sets; the starting value -1 has every bit on, so a pass counts as pending even
     * before the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    public FragmentBookingDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of local field ids this binding observes, matching the single case 0
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // Length 39 covers slot 0 for the root, slot 1 for the included toolbar and slots 2 to 38
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.btnReplyBookingDetail = (SButton) bindings[19];
        this.cvNotes = (CardView) bindings[15];
        this.cvPaymentSection = (CardView) bindings[34];
        this.etReplyBookingDetail = (SEditText) bindings[18];
        this.ivPaymentBookingDetail = (AppCompatImageView) bindings[32];
        this.rbCompletedBookingDetail = (SRadioButton) bindings[8];
        this.rbConfirmedBookingDetail = (SRadioButton) bindings[7];
        this.rbPendingBookingDetail = (SRadioButton) bindings[36];
        this.rbReceivedBookingDetail = (SRadioButton) bindings[37];
        this.rgOrderStatusBookingDetail = (RadioGroup) bindings[6];
        this.rgPaymentStatusBookingDetail = (RadioGroup) bindings[35];
        this.rvBookingDetail = (RecyclerView) bindings[13];
        this.svBookingDetail = (LinearLayout) bindings[0];
        // Slot 0 is the root; its layout tag has already been read while mapping and is cleared
        // here, so passing the same root to bind() a second time fails the tag check.
        this.svBookingDetail.setTag(null);
        this.tilReplyBookingDetail = (TextInputLayout) bindings[17];
        this.toolbarFragmentBookingDetail = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so rebinds the toolbar asks for are routed
        // through this binding.
        setContainedBinding(this.toolbarFragmentBookingDetail);
        this.tvAddressBookingDetail = (STextView) bindings[21];
        this.tvBookingIdBookingDetail = (STextView) bindings[3];
        this.tvCancelAmount = (STextView) bindings[23];
        this.tvCancelled = (STextView) bindings[9];
        this.tvComplete = (STextView) bindings[11];
        this.tvCustomerNameAddressBookingDetail = (STextView) bindings[20];
        this.tvCustomerNameBookingDetail = (STextView) bindings[2];
        this.tvDateBookingDetail = (STextView) bindings[4];
        this.tvDurationBookingDetail = (STextView) bindings[5];
        this.tvErrorDealsList = (STextView) bindings[14];
        this.tvGrandTotalBookingDetail = (STextView) bindings[31];
        this.tvNoOfServicesBookingDetail = (STextView) bindings[12];
        this.tvNoteBookingDetail = (STextView) bindings[16];
        this.tvOfferBookingDetail = (STextView) bindings[27];
        this.tvPaymentBookingDetail = (STextView) bindings[33];
        this.tvPointsBookingDetail = (STextView) bindings[28];
        this.tvRecived = (STextView) bindings[38];
        this.tvRefundAmountValue = (STextView) bindings[30];
        this.tvRescedule = (STextView) bindings[10];
        this.tvResceduleAmount = (STextView) bindings[22];
        this.tvResceduleAmountValue = (STextView) bindings[29];
        this.tvSubTotalBookingDetail = (STextView) bindings[26];
        this.tvTotalAmount = (STextView) bindings[25];
        this.view = (View) bindings[24];
        // Stores this binding on the root so DataBindingUtil can look it up from the view later.
        setRootTag(root);
        // Must come after every field is assigned, since invalidateAll dereferences the toolbar
        // field before requesting the first rebind.
        invalidateAll();
    }

    /**
     * True while this binding has flags not yet handled or the toolbar still has pending work; the
     * flags are read under the lock, the toolbar is checked outside it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarFragmentBookingDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits rather than adding to them.
            mDirtyFlags = 2;
        }
        // Marks the toolbar fully dirty as well, then asks for one pass that runs both.
        toolbarFragmentBookingDetail.invalidateAll();
        requestRebind();
    }

    /**
     * The arguments are ignored and nothing is stored; every call returns true whatever the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
    return variableSet;
    }

    /**
     * Called by the base class when an observed local field reports a change; local id 0 is the
     * toolbar binding, and any other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarFragmentBookingDetail((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true, which makes the base class request a rebind;
     * any other field id leaves the flags as they are.
     */
    private boolean onChangeToolbarFragmentBookingDetail(ToolbarBinding ToolbarFragmentBookingDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock so that a change arriving afterwards sets fresh
     * bits for the next pass; this method sets no view itself, and its only work is running the
     * toolbar binding's pending pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarFragmentBookingDetail);
    }


    /**
     * Uses the default component; the layout is added to root only when attachToRoot is true.
     */
    public static FragmentBookingDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the booking details layout and returns the binding made for it,
     * cast to this type.
     */
    public static FragmentBookingDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentBookingDetailsBinding)DataBindingUtil.<FragmentBookingDetailsBinding>inflate(inflater, R.layout.fragment_booking_details, root, attachToRoot, bindingComponent);
    }
    public static FragmentBookingDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the root tag is
     * checked.
     */
    public static FragmentBookingDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_booking_details, null, false), bindingComponent);
    }
    public static FragmentBookingDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view's tag equals this layout's root tag; a view with
     * no tag, for example, gives a message ending in "null", and a root that was already bound
     * here has had its tag cleared.
     */
    public static FragmentBookingDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_booking_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBookingDetailsBinding(bindingComponent, view);
    }
    /**
     * Gives the toolbar binding the same owner, so the included layout observes with the lifecycle
     * this binding uses.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarFragmentBookingDetail.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // 39 matches the array length passed to mapBindings in the constructor.
        sIncludes = new IncludedLayouts(39);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.veltemex.service.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCustomerNameBookingDetail, 2);
        sViewsWithIds.put(R.id.tvBookingIdBookingDetail, 3);
        sViewsWithIds.put(R.id.tvDateBookingDetail, 4);
        sViewsWithIds.put(R.id.tvDurationBookingDetail, 5);
        sViewsWithIds.put(R.id.rgOrderStatusBookingDetail, 6);
        sViewsWithIds.put(R.id.rbConfirmedBookingDetail, 7);
        sViewsWithIds.put(R.id.rbCompletedBookingDetail, 8);
        sViewsWithIds.put(R.id.tvCancelled, 9);
        sViewsWithIds.put(R.id.tvRescedule, 10);
        sViewsWithIds.put(R.id.tvComplete, 11);
        sViewsWithIds.put(R.id.tvNoOfServicesBookingDetail, 12);
        sViewsWithIds.put(R.id.rvBookingDetail, 13);
        sViewsWithIds.put(R.id.tvErrorDealsList, 14);
        sViewsWithIds.put(R.id.cvNotes, 15);
        sViewsWithIds.put(R.id.tvNoteBookingDetail, 16);
        sViewsWithIds.put(R.id.tilReplyBookingDetail, 17);
        sViewsWithIds.put(R.id.etReplyBookingDetail, 18);
        sViewsWithIds.put(R.id.btnReplyBookingDetail, 19);
        sViewsWithIds.put(R.id.tvCustomerNameAddressBookingDetail, 20);
        sViewsWithIds.put(R.id.tvAddressBookingDetail, 21);
        sViewsWithIds.put(R.id.tvResceduleAmount, 22);
        sViewsWithIds.put(R.id.tvCancelAmount, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.tvTotalAmount, 25);
        sViewsWithIds.put(R.id.tvSubTotalBookingDetail, 26);
        sViewsWithIds.put(R.id.tvOfferBookingDetail, 27);
        sViewsWithIds.put(R.id.tvPointsBookingDetail, 28);
        sViewsWithIds.put(R.id.tvResceduleAmountValue, 29);
        sViewsWithIds.put(R.id.tvRefundAmountValue, 30);
        sViewsWithIds.put(R.id.tvGrandTotalBookingDetail, 31);
        sViewsWithIds.put(R.id.ivPaymentBookingDetail, 32);
        sViewsWithIds.put(R.id.tvPaymentBookingDetail, 33);
        sViewsWithIds.put(R.id.cvPaymentSection, 34);
        sViewsWithIds.put(R.id.rgPaymentStatusBookingDetail, 35);
        sViewsWithIds.put(R.id.rbPendingBookingDetail, 36);
        sViewsWithIds.put(R.id.rbReceivedBookingDetail, 37);
        sViewsWithIds.put(R.id.tvRecived, 38);
    }
}
