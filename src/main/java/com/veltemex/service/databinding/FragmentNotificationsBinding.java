/*
 * Holds the notifications screen's views: a LinearLayout root with an included toolbar, a
 * RecyclerView and an STextView, located through a four-slot table and stored as final fields. The
 * screen has no variables or expressions. Its only observed dependency is the toolbar binding,
 * whose changes set a dirty bit and whose bindings run whenever this binding executes.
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

public class FragmentNotificationsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 3 are the root, the toolbar include, the RecyclerView and the STextView, in
        // that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root holds one include tagged "toolbar" from R.layout.toolbar, stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvNotifications, 2);
        sViewsWithIds.put(R.id.tvErrorNotifications, 3);
    }

    /**
     * invalidateAll in the constructor sets this to 2. Toolbar changes later add bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvNotifications;
    @Nullable
    public final ToolbarBinding toolbarFragmentManageServices;
    @NonNull
    public final STextView tvErrorNotifications;

    public FragmentNotificationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the toolbar binding, known to onFieldChange as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once slots are mapped.
        this.mboundView0.setTag(null);
        this.rvNotifications = (RecyclerView) bindings[2];
        this.toolbarFragmentManageServices = (ToolbarBinding) bindings[1];
        // Makes toolbarFragmentManageServices a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbarFragmentManageServices);
        this.tvErrorNotifications = (STextView) bindings[3];
        setRootTag(root);
        // Flags the binding dirty and requests the first execution.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's own flags are nonzero or if the toolbar has work.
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
            // A straight assignment, so flags of 1 or 3 both end as 2.
            this.mDirtyFlags = 2;
        }
        // Cascades the invalidation to the toolbar before a single rebind is requested.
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
        // The toolbar shares this binding's lifecycle owner.
        this.toolbarFragmentManageServices.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 exists; other ids return false and trigger nothing.
            case 0 :
                return onChangeToolbarFragmentManageServices((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarFragmentManageServices(ToolbarBinding ToolbarFragmentManageServices, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Sets bit 0x1 and reports true, so the base class schedules a rebind; flags
                    // of 2 become 3.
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
            // The snapshot and reset share one lock, so concurrent changes set new bits rather
            // than being cleared unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The toolbar's bindings are the only ones executed.
        executeBindingsOn(this.toolbarFragmentManageServices);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentNotificationsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_notifications, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; otherwise the exception reports whatever tag the
        // view has.
        if (!"layout/fragment_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNotificationsBinding(bindingComponent, view);
    }
}
