/*
 * Binds the activity_service_type layout: a five-slot array holds the root, an included toolbar
 * binding, two radio buttons and a button, and the constructor casts each slot to a field. A
 * two-bit dirty mask tracks a full toolbar change (0x1) and a pending full rebind (0x2).
 * Invalidation, pending checks, lifecycle owner and execution are passed on to the toolbar child,
 * and bind accepts only views tagged with this layout's marker.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class ActivityServiceTypeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, toolbar include 1, and the three id-mapped views 2 to 4; this must
        // match the count given to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.veltemex.service.R.layout.toolbar});
        // Slot numbers follow on from the include, so rbFreelancer starts at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltemex.service.R.id.rbFreelancer, 2);
        sViewsWithIds.put(com.veltemex.service.R.id.rbServiceProvider, 3);
        sViewsWithIds.put(com.veltemex.service.R.id.btnNextServiceProvider, 4);
    }
    // views
    @NonNull
    public final com.veltemex.service.widgets.SButton btnNextServiceProvider;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbFreelancer;
    @NonNull
    public final android.widget.RadioButton rbServiceProvider;
    @Nullable
    public final ToolbarBinding toolbarServiceType;

    /**
     * Requires a view tree shaped like this layout, since every slot is cast to a concrete type.
     */
    public ActivityServiceTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills the five slots in one pass over the tree, using the include and id tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnNextServiceProvider = (com.veltemex.service.widgets.SButton) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared here, so this class's bind check would reject the same
        // root afterwards.
        this.mboundView0.setTag(null);
        this.rbFreelancer = (android.widget.RadioButton) bindings[2];
        this.rbServiceProvider = (android.widget.RadioButton) bindings[3];
        this.toolbarServiceType = (com.veltemex.service.databinding.ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarServiceType);
        setRootTag(root);
        // Turns the all-ones starting mask into 0x2 and queues the first rebind.
        invalidateAll();
    }

    /**
     * Resets the mask to exactly 0x2 and also invalidates the toolbar before requesting the
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarServiceType.invalidateAll();
        requestRebind();
    }

    /**
     * True when this mask is non-zero or when the toolbar child still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarServiceType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so every id returns true without being stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Keeps the toolbar on the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarServiceType.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarServiceType((com.veltemex.service.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a BR._all change; other field ids return false and no rebind follows.
     */
    private boolean onChangeToolbarServiceType(com.veltemex.service.databinding.ToolbarBinding ToolbarServiceType, int fieldId) {
        if (fieldId == com.veltemex.service.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock, then only rebinds the toolbar child; the copy is
     * unused.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarServiceType);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityServiceTypeBinding>inflate(inflater, com.veltemex.service.R.layout.activity_service_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the result goes through the tag check in bind.
     */
    @NonNull
    public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veltemex.service.R.layout.activity_service_type, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException, so only a view from this layout is
        // bound.
        if (!"layout/activity_service_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceTypeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarServiceType
        flag 1 (0x2L): null
    flag mapping end*/
}
