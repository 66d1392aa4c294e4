/*
 * Binds the activity_salon_profile layout to typed view fields. A static table maps each view id
 * to a slot in a 43-entry array, and the constructor casts each slot into a public final field.
 * The included toolbar layout gets its own ToolbarBinding child. No layout variables exist, so the
 * only state kept is a two-bit dirty mask: 0x1 records a whole-object change in the toolbar child,
 * and 0x2 records a pending full rebind. Invalidation, pending checks, lifecycle owner and
 * execution are each passed on to the toolbar child, and the static bind entry point rejects views
 * whose tag names another layout.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class ActivitySalonProfileBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the single include: the root slot 0 contains one "toolbar" layout whose binding
     * lands in slot 1.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 43 is the slot count and must equal the count passed to mapBindings in the
        // constructor, which is one more than the highest index (42) used below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(43);
        // The three parallel arrays line up by position: include tag "toolbar", target slot 1, and
        // the layout resource to bind it with.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.veltemex.service.R.layout.toolbar});
        // Maps view resource ids to array slots, so mapBindings can place each found view at a
        // fixed index that the constructor then reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because slot 0 is the root LinearLayout and slot 1 is the toolbar
        // include.
        sViewsWithIds.put(com.veltemex.service.R.id.scrollView, 2);
        sViewsWithIds.put(com.veltemex.service.R.id.tilNameSalonProfile, 3);
        sViewsWithIds.put(com.veltemex.service.R.id.etNameSalonProfile, 4);
        sViewsWithIds.put(com.veltemex.service.R.id.tilGender, 5);
        sViewsWithIds.put(com.veltemex.service.R.id.etGender, 6);
        sViewsWithIds.put(com.veltemex.service.R.id.tildob, 7);
        sViewsWithIds.put(com.veltemex.service.R.id.etdob, 8);
        sViewsWithIds.put(com.veltemex.service.R.id.tiOfficeNumber, 9);
        sViewsWithIds.put(com.veltemex.service.R.id.etOfficeNumber, 10);
        sViewsWithIds.put(com.veltemex.service.R.id.tilAddressSalonProfile, 11);
        sViewsWithIds.put(com.veltemex.service.R.id.etAddressSalonProfile, 12);
        sViewsWithIds.put(com.veltemex.service.R.id.tilPostTownSalonProfile, 13);
        sViewsWithIds.put(com.veltemex.service.R.id.etPostTownSalonProfile, 14);
        sViewsWithIds.put(com.veltemex.service.R.id.tilPostCodeSalonProfile, 15);
        sViewsWithIds.put(com.veltemex.service.R.id.etPostCodeSalonProfile, 16);
        sViewsWithIds.put(com.veltemex.service.R.id.tilCurrency, 17);
        sViewsWithIds.put(com.veltemex.service.R.id.etCurrancy, 18);
        sViewsWithIds.put(com.veltemex.service.R.id.rbPaypal, 19);
        sViewsWithIds.put(com.veltemex.service.R.id.rbBank, 20);
        sViewsWithIds.put(com.veltemex.service.R.id.tilPayPalIdSalonProfile, 21);
        sViewsWithIds.put(com.veltemex.service.R.id.etPayPalIdSalonProfile, 22);
        sViewsWithIds.put(com.veltemex.service.R.id.tilAccountNumber, 23);
        sViewsWithIds.put(com.veltemex.service.R.id.etAccountNumber, 24);
        sViewsWithIds.put(com.veltemex.service.R.id.tilRoutingNumber, 25);
        sViewsWithIds.put(com.veltemex.service.R.id.etRountingNumber, 26);
        sViewsWithIds.put(com.veltemex.service.R.id.rbParkingYes, 27);
        sViewsWithIds.put(com.veltemex.service.R.id.rbParkingNo, 28);
        sViewsWithIds.put(com.veltemex.service.R.id.rbWheelChairYes, 29);
        sViewsWithIds.put(com.veltemex.service.R.id.rbWheelChairNo, 30);
        sViewsWithIds.put(com.veltemex.service.R.id.tilWeekDays, 31);
        sViewsWithIds.put(com.veltemex.service.R.id.etWeekDays, 32);
        sViewsWithIds.put(com.veltemex.service.R.id.llTimePicker, 33);
        sViewsWithIds.put(com.veltemex.service.R.id.tilStartTimeSalonProfile, 34);
        sViewsWithIds.put(com.veltemex.service.R.id.etStartTimeSalonProfile, 35);
        sViewsWithIds.put(com.veltemex.service.R.id.tilEndTimeSalonProfile, 36);
        sViewsWithIds.put(com.veltemex.service.R.id.etEndTimeSalonProfile, 37);
        sViewsWithIds.put(com.veltemex.service.R.id.chkIsClosedSalonProfile, 38);
        sViewsWithIds.put(com.veltemex.service.R.id.btnAddTiming, 39);
        sViewsWithIds.put(com.veltemex.service.R.id.btnAddScedule, 40);
        sViewsWithIds.put(com.veltemex.service.R.id.rvSelectedDaysSalonProfile, 41);
        // Highest slot is 42, so the bindings array has indexes 0 to 42, giving the 43 used above.
        sViewsWithIds.put(com.veltemex.service.R.id.btnNextServiceProvider, 42);
    }
    // views
    @NonNull
    public final com.veltemex.service.widgets.SButton btnAddScedule;
    @NonNull
    public final com.veltemex.service.widgets.SButton btnAddTiming;
    @NonNull
    public final com.veltemex.service.widgets.SButton btnNextServiceProvider;
    @NonNull
    public final com.veltemex.service.widgets.SCheckBox chkIsClosedSalonProfile;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etAccountNumber;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etAddressSalonProfile;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etCurrancy;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etEndTimeSalonProfile;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etGender;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etNameSalonProfile;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etOfficeNumber;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etPayPalIdSalonProfile;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etPostCodeSalonProfile;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etPostTownSalonProfile;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etRountingNumber;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etStartTimeSalonProfile;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etWeekDays;
    @NonNull
    public final com.veltemex.service.widgets.SEditText etdob;
    @NonNull
    public final android.widget.LinearLayout llTimePicker;
    /**
     * Root view of the layout, kept private because it is only used to clear its tag during
     * construction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Declared as CheckBox, as is rbPaypal, while the parking and wheelchair choices are
     * RadioButtons, so callers must use the CheckBox type for these two.
     */
    @NonNull
    public final android.widget.CheckBox rbBank;
    @NonNull
    public final android.widget.RadioButton rbParkingNo;
    @NonNull
    public final android.widget.RadioButton rbParkingYes;
    @NonNull
    public final android.widget.CheckBox rbPaypal;
    @NonNull
    public final android.widget.RadioButton rbWheelChairNo;
    @NonNull
    public final android.widget.RadioButton rbWheelChairYes;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSelectedDaysSalonProfile;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.support.design.widget.TextInputLayout tiOfficeNumber;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilAccountNumber;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilAddressSalonProfile;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilCurrency;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilEndTimeSalonProfile;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilGender;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilNameSalonProfile;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilPayPalIdSalonProfile;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilPostCodeSalonProfile;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilPostTownSalonProfile;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilRoutingNumber;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilStartTimeSalonProfile;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilWeekDays;
    @NonNull
    public final android.support.design.widget.TextInputLayout tildob;
    /**
     * Child binding for the included toolbar, read from slot 1 and dereferenced by invalidateAll,
     * hasPendingBindings and setLifecycleOwner.
     */
    @Nullable
    public final ToolbarBinding toolbarSalonProfile;

    /**
     * Requires a root whose view tree matches the two static tables, since each slot is cast
     * straight to a concrete view type and a mismatch throws ClassCastException.
     */
    public ActivitySalonProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the toolbar child is local field 0,
        // matching the case handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 43 slots filled by the include and id tables, so
        // each field below is a plain array read.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.btnAddScedule = (com.veltemex.service.widgets.SButton) bindings[40];
        this.btnAddTiming = (com.veltemex.service.widgets.SButton) bindings[39];
        this.btnNextServiceProvider = (com.veltemex.service.widgets.SButton) bindings[42];
        this.chkIsClosedSalonProfile = (com.veltemex.service.widgets.SCheckBox) bindings[38];
        this.etAccountNumber = (com.veltemex.service.widgets.SEditText) bindings[24];
        this.etAddressSalonProfile = (com.veltemex.service.widgets.SEditText) bindings[12];
        this.etCurrancy = (com.veltemex.service.widgets.SEditText) bindings[18];
        this.etEndTimeSalonProfile = (com.veltemex.service.widgets.SEditText) bindings[37];
        this.etGender = (com.veltemex.service.widgets.SEditText) bindings[6];
        this.etNameSalonProfile = (com.veltemex.service.widgets.SEditText) bindings[4];
        this.etOfficeNumber = (com.veltemex.service.widgets.SEditText) bindings[10];
        this.etPayPalIdSalonProfile = (com.veltemex.service.widgets.SEditText) bindings[22];
        this.etPostCodeSalonProfile = (com.veltemex.service.widgets.SEditText) bindings[16];
        this.etPostTownSalonProfile = (com.veltemex.service.widgets.SEditText) bindings[14];
        this.etRountingNumber = (com.veltemex.service.widgets.SEditText) bindings[26];
        this.etStartTimeSalonProfile = (com.veltemex.service.widgets.SEditText) bindings[35];
        this.etWeekDays = (com.veltemex.service.widgets.SEditText) bindings[32];
        this.etdob = (com.veltemex.service.widgets.SEditText) bindings[8];
        this.llTimePicker = (android.widget.LinearLayout) bindings[33];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once it has been mapped; after this, the tag check in bind
        // no longer matches this root.
        this.mboundView0.setTag(null);
        this.rbBank = (android.widget.CheckBox) bindings[20];
        this.rbParkingNo = (android.widget.RadioButton) bindings[28];
        this.rbParkingYes = (android.widget.RadioButton) bindings[27];
        this.rbPaypal = (android.widget.CheckBox) bindings[19];
        this.rbWheelChairNo = (android.widget.RadioButton) bindings[30];
        this.rbWheelChairYes = (android.widget.RadioButton) bindings[29];
        this.rvSelectedDaysSalonProfile = (android.support.v7.widget.RecyclerView) bindings[41];
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.tiOfficeNumber = (android.support.design.widget.TextInputLayout) bindings[9];
        this.tilAccountNumber = (android.support.design.widget.TextInputLayout) bindings[23];
        this.tilAddressSalonProfile = (android.support.design.widget.TextInputLayout) bindings[11];
        this.tilCurrency = (android.support.design.widget.TextInputLayout) bindings[17];
        this.tilEndTimeSalonProfile = (android.support.design.widget.TextInputLayout) bindings[36];
        this.tilGender = (android.support.design.widget.TextInputLayout) bindings[5];
        this.tilNameSalonProfile = (android.support.design.widget.TextInputLayout) bindings[3];
        this.tilPayPalIdSalonProfile = (android.support.design.widget.TextInputLayout) bindings[21];
        this.tilPostCodeSalonProfile = (android.support.design.widget.TextInputLayout) bindings[15];
        this.tilPostTownSalonProfile = (android.support.design.widget.TextInputLayout) bindings[13];
        this.tilRoutingNumber = (android.support.design.widget.TextInputLayout) bindings[25];
        this.tilStartTimeSalonProfile = (android.support.design.widget.TextInputLayout) bindings[34];
        this.tilWeekDays = (android.support.design.widget.TextInputLayout) bindings[31];
        this.tildob = (android.support.design.widget.TextInputLayout) bindings[7];
        this.toolbarSalonProfile = (com.veltemex.service.databinding.ToolbarBinding) bindings[1];
        // Registers the toolbar as a child of this binding so the two are tied together for later
        // rebinds.
        setContainedBinding(this.toolbarSalonProfile);
        // Attaches this binding to the root view so the root can be traced back to this instance.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x2, dropping any 0x1 from the toolbar, because a full rebind
     * already covers it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full rebind here also rebuilds the toolbar's own
        // bindings.
        toolbarSalonProfile.invalidateAll();
        // Runs after the flag is set so the scheduled pass sees a non-zero mask.
        requestRebind();
    }

    /**
     * Reports pending work if this mask is non-zero or the toolbar child has its own; for example
     * mask 0 with a dirty toolbar still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock used for writes, while the child is checked outside
        // it, so the lock is never held during a call into the child.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSalonProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so any id is accepted and returns true while nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to the toolbar so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSalonProfile.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar child, is handled; any other id returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSalonProfile((com.veltemex.service.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks work, setting bit 0x1; for example a mask of 0x2 becomes 0x3,
     * while any narrower field id returns false and leaves the mask alone.
     */
    private boolean onChangeToolbarSalonProfile(com.veltemex.service.databinding.ToolbarBinding ToolbarSalonProfile, int fieldId) {
        if (fieldId == com.veltemex.service.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of the mask and clears it under the lock, so any flag set while the pass runs
     * is kept for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The copied mask is not consulted; every pass only runs the toolbar child's pending
        // bindings.
        executeBindingsOn(toolbarSalonProfile);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default component and delegates to the four-argument overload.
     */
    @NonNull
    public static ActivitySalonProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which may attach to root depending on attachToRoot.
     */
    @NonNull
    public static ActivitySalonProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySalonProfileBinding>inflate(inflater, com.veltemex.service.R.layout.activity_salon_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySalonProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then routes the result through bind so the tag
     * check below still applies.
     */
    @NonNull
    public static ActivitySalonProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltemex.service.R.layout.activity_salon_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySalonProfileBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag is this layout's marker string; a null or different tag throws
     * RuntimeException naming the tag found.
     */
    @NonNull
    public static ActivitySalonProfileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_salon_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySalonProfileBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarSalonProfile
        flag 1 (0x2L): null
    flag mapping end*/
}
