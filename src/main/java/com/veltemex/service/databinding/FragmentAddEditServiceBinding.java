/*
 * Binds the add/edit service screen layout to typed view fields and holds two nested bindings, a
 * toolbar and a seek bar layout. A static table maps each view id to a slot in a 14-entry array,
 * and the constructor fills that array in one walk of the view tree. The toolbar is local field 0
 * and sets flag value 1 on change. The seek bar is local field 1 and sets value 2, and value 4
 * means a full rebind. The layout binds no expressions of its own, so executeBindings,
 * invalidateAll, hasPendingBindings and setLifecycleOwner pass their work to both children,
 * toolbar first.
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
import android.widget.RelativeLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SEditText;
import com.veltemex.service.widgets.STextView;

public class FragmentAddEditServiceBinding extends ViewDataBinding {

    /**
     * Holds two includes. The toolbar sits inside slot 0, the root RelativeLayout, and lands in
     * slot 2. The seek bar layout sits inside slot 1, a LinearLayout, and lands in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 13, for views that have an id but are not includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnAddEditService;
    @NonNull
    public final SEditText etCategoryAddEditService;
    @NonNull
    public final SEditText etServiceDescriptionAddEditService;
    @NonNull
    public final SEditText etServiceNameAddEditService;
    @NonNull
    public final SEditText etServicePriceAddEditService;
    @Nullable
    public final LayoutSeekbarBinding layoutSeekBarAddEditService;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * LinearLayout at slot 1 that hosts the seek bar include.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final TextInputLayout tilCategoryAddEditService;
    @NonNull
    public final TextInputLayout tilServiceDescriptionAddEditService;
    @NonNull
    public final TextInputLayout tilServiceNameAddEditService;
    @NonNull
    public final TextInputLayout tilServicePriceAddEditService;
    @Nullable
    public final ToolbarBinding toolbarAddEditService;
    @NonNull
    public final STextView tvTitleAddEditService;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags = -1;

    static {
        // The count 14 must equal the size passed to mapBindings and cover indexes 0 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sIncludes.setIncludes(1, new String[]{"layout_seekbar"}, new int[]{3}, new int[]{R.layout.layout_seekbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleAddEditService, 4);
        sViewsWithIds.put(R.id.tilCategoryAddEditService, 5);
        sViewsWithIds.put(R.id.etCategoryAddEditService, 6);
        sViewsWithIds.put(R.id.tilServiceNameAddEditService, 7);
        sViewsWithIds.put(R.id.etServiceNameAddEditService, 8);
        sViewsWithIds.put(R.id.tilServicePriceAddEditService, 9);
        sViewsWithIds.put(R.id.etServicePriceAddEditService, 10);
        sViewsWithIds.put(R.id.tilServiceDescriptionAddEditService, 11);
        sViewsWithIds.put(R.id.etServiceDescriptionAddEditService, 12);
        sViewsWithIds.put(R.id.btnAddEditService, 13);
    }

    public FragmentAddEditServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields, 0 for the toolbar and 1 for the seek bar, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAddEditService = (( SButton) bindings[13]);
        this.etCategoryAddEditService = (( SEditText) bindings[6]);
        this.etServiceDescriptionAddEditService = (( SEditText) bindings[12]);
        this.etServiceNameAddEditService = (( SEditText) bindings[8]);
        this.etServicePriceAddEditService = (( SEditText) bindings[10]);
        this.layoutSeekBarAddEditService = (( LayoutSeekbarBinding) bindings[3]);
        // Registers the seek bar as a child, so its changes and pending work are tracked with this
        // binding.
        setContainedBinding(this.layoutSeekBarAddEditService);
        this.mboundView0 = (( RelativeLayout) bindings[0]);
        // Slot 0 is the root passed in, so this clears the tag that bind checked.
        this.mboundView0.setTag(null);
        this.mboundView1 = (( LinearLayout) bindings[1]);
        // Clears the tag on the include host as well, once mapping is done.
        this.mboundView1.setTag(null);
        this.tilCategoryAddEditService = (( TextInputLayout) bindings[5]);
        this.tilServiceDescriptionAddEditService = (( TextInputLayout) bindings[11]);
        this.tilServiceNameAddEditService = (( TextInputLayout) bindings[7]);
        this.tilServicePriceAddEditService = (( TextInputLayout) bindings[9]);
        this.toolbarAddEditService = (( ToolbarBinding) bindings[2]);
        // Registers the toolbar as local field 0.
        setContainedBinding(this.toolbarAddEditService);
        this.tvTitleAddEditService = (( STextView) bindings[4]);
        setRootTag(root);
        // Schedules the first full bind, which covers both children.
        invalidateAll();
    }

    @NonNull
    public static FragmentAddEditServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddEditServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag comes from the inflated layout. A wrong tag or no tag fails the check, because
        // equals(null) is false, and the RuntimeException reports the tag that was found.
        if (!"layout/fragment_add_edit_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddEditServiceBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentAddEditServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddEditServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.fragment_add_edit_service, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddEditServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddEditServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id and attaches the view to
        // root only when attachToRoot is true.
        return (( FragmentAddEditServiceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_edit_service, root, attachToRoot, bindingComponent));
    }

    /**
     * Only fieldId 0, meaning every property changed, sets flag value 2 and returns true to get a
     * rebind; any other id returns false.
     */
    private boolean onChangeLayoutSeekBarAddEditService(LayoutSeekbarBinding LayoutSeekbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                   this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule for the toolbar but uses flag value 1, so the two children never share
     * a bit.
     */
    private boolean onChangeToolbarAddEditService(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                   this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the local field ids behind the constructor's setContainedBinding
        // calls; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarAddEditService(((ToolbarBinding) object), fieldId);
            case 1 :
                return onChangeLayoutSeekBarAddEditService(((LayoutSeekbarBinding) object), fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock the change handlers use, so later changes land
        // in a fresh set of bits.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Binds the toolbar first and then the seek bar, both in this pass.
        executeBindingsOn(this.toolbarAddEditService);
        executeBindingsOn(this.layoutSeekBarAddEditService);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending before either child is asked.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarAddEditService.hasPendingBindings()) {
            return true;
        }
        if (this.layoutSeekBarAddEditService.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 4 is the full-rebind bit, above the two child bits, and it replaces any
                // child bits already set.
                this.mDirtyFlags = 4;
        }
        // Invalidates both children before requestRebind, so the scheduled pass refreshes them
        // through executeBindings.
        this.toolbarAddEditService.invalidateAll();
        this.layoutSeekBarAddEditService.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner for their LiveData observers.
        this.toolbarAddEditService.setLifecycleOwner(lifecycleOwner);
        this.layoutSeekBarAddEditService.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and value and stores nothing.
        return true;
    }
}
