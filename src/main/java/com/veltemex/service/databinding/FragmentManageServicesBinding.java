/*
 * Binds the services-list screen: a LinearLayout root holding an included toolbar, a RecyclerView
 * and an STextView, each mapped to a fixed slot and copied into a final field. Apart from the
 * toolbar, nothing is observed or evaluated. The dirty flags, the lifecycle owner and rebind
 * requests are all passed through to the toolbar binding, which executeBindings runs on each pass.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class FragmentManageServicesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots in total: root 0, toolbar 1, RecyclerView 2, STextView 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1 is filled by the include tagged "toolbar" inside the root, inflated from
        // R.layout.toolbar.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvManageServices, 2);
        sViewsWithIds.put(R.id.tvErrorServiceList, 3);
    }

    /**
     * Replaced with 2 by invalidateAll during construction. Bit 0x1 is set later by toolbar
     * changes.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvManageServices;
    @Nullable
    public final ToolbarBinding toolbarFragmentManageServices;
    @NonNull
    public final STextView tvErrorServiceList;

    public FragmentManageServicesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved, the toolbar binding, handled as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag once mapBindings no longer needs it.
        this.mboundView0.setTag(null);
        this.rvManageServices = (RecyclerView) bindings[2];
        this.toolbarFragmentManageServices = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a contained binding, so its rebinds are coordinated with this
        // one.
        setContainedBinding(this.toolbarFragmentManageServices);
        this.tvErrorServiceList = (STextView) bindings[3];
        setRootTag(root);
        // Schedules the first bind; without it the toolbar would wait for some later change.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock guards the flags only; the child is asked afterwards, outside it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarFragmentManageServices.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any toolbar bit, so a pending 0x1 becomes the single value 2.
            this.mDirtyFlags = 2;
        }
        // Invalidates the child first, so the one scheduled pass also rebinds the toolbar.
        this.toolbarFragmentManageServices.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        this.toolbarFragmentManageServices.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the only local field, matching the count of 1 given to super. Any other id
            // is not handled.
            case 0 :
                return onChangeToolbarFragmentManageServices((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarFragmentManageServices(ToolbarBinding ToolbarFragmentManageServices, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Adds bit 0x1, for example 2 becomes 3. The true result tells the base class
                    // to request a rebind.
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
            // Taking and clearing the flags together means a change during the bind leaves bits
            // set for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarFragmentManageServices);
    }

    @NonNull
    public static FragmentManageServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentManageServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation and creates the binding for the given parent.
        return (FragmentManageServicesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_manage_services, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentManageServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentManageServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and does not attach, then relies on bind to verify the tag.
        return bind(inflater.inflate(R.layout.fragment_manage_services, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentManageServicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentManageServicesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding succeeds only if the view's tag equals this layout's tag; anything else, null
        // included, throws with the tag shown.
        if (!"layout/fragment_manage_services_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentManageServicesBinding(bindingComponent, view);
    }
}
