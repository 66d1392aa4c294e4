/*
 * Maps one layout, a column of text views, a plain View and an included toolbar, onto typed fields
 * assigned once in the constructor. The static block fixes which slot each view fills. The
 * toolbar's own binding is registered as a child, and invalidation, pending checks, lifecycle
 * owner and rebinds all reach it through this class. State is a long of dirty bits under the
 * instance lock: bit 1 for a toolbar change, bit 2 for a full refresh. Instances come from the
 * inflate and bind factories.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class FragmentSettingsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Holds every bit until the constructor's invalidateAll sets it to 2; a toolbar change then
     * gives 3, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    @Nullable
    public final ToolbarBinding toolbarFragmentSettings;
    @NonNull
    public final STextView tvChangePasswordSettings;
    @NonNull
    public final STextView tvManageAvailabilitySettings;
    @NonNull
    public final STextView tvProfileDetailsSettings;
    @NonNull
    public final STextView tvSignOutSettings;
    @NonNull
    public final STextView tvSubscriptionDetailsSettings;
    @NonNull
    public final View viewSubscription;

    static {
        // Eight slots: 0 is the root, 1 the toolbar binding, and 2 to 7 the id-mapped views. The
        // same count goes to mapBindings.
        sIncludes = new IncludedLayouts(8);
        // The include under root slot 0 is tagged "toolbar", fills slot 1 and is inflated from the
        // toolbar layout.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must line up with the casts in the constructor; slot 5 is read as a
        // plain View, the rest as STextView.
        sViewsWithIds.put(R.id.tvProfileDetailsSettings, 2);
        sViewsWithIds.put(R.id.tvManageAvailabilitySettings, 3);
        sViewsWithIds.put(R.id.tvSubscriptionDetailsSettings, 4);
        sViewsWithIds.put(R.id.viewSubscription, 5);
        sViewsWithIds.put(R.id.tvChangePasswordSettings, 6);
        sViewsWithIds.put(R.id.tvSignOutSettings, 7);
    }

    public FragmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers one observed local field, the toolbar, at local id 0.
        super(bindingComponent, root, 1);
        // Collects the root, the toolbar binding and the id-mapped views into their slots in one
        // walk of the tree.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag; setRootTag below places this binding on it instead.
        this.mboundView0.setTag(null);
        this.toolbarFragmentSettings = (ToolbarBinding) bindings[1];
        // Links the toolbar binding as a child so it rebinds with this one.
        setContainedBinding(this.toolbarFragmentSettings);
        this.tvChangePasswordSettings = (STextView) bindings[6];
        this.tvManageAvailabilitySettings = (STextView) bindings[3];
        this.tvProfileDetailsSettings = (STextView) bindings[2];
        this.tvSignOutSettings = (STextView) bindings[7];
        this.tvSubscriptionDetailsSettings = (STextView) bindings[4];
        // Kept as a plain View, so only View methods are available on this field.
        this.viewSubscription = (View) bindings[5];
        setRootTag(root);
        // Must come last: it dereferences the toolbar field and requests the first rebind.
        invalidateAll();
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the root's layout tag.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library resolves the binding for this layout and attaches to root only if asked.
        return (FragmentSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is bound; anything else throws.
        if ("layout/fragment_settings_0".equals(view.getTag())) {
            return new FragmentSettingsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeToolbarFragmentSettings(ToolbarBinding ToolbarBinding, int fieldId) {
        // Field id 0, which the library uses for a change to the whole object, is the only one
        // that sets bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 routes to the toolbar handler; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarFragmentSettings((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits under one lock keeps a change that arrives mid-rebind
            // from being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the toolbar's bindings are run; this layout's own views are left as they are.
        executeBindingsOn(this.toolbarFragmentSettings);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work is reported as pending for this binding as well.
        if (this.toolbarFragmentSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the bits to exactly 2, dropping any toolbar bit already recorded.
            this.mDirtyFlags = 2;
        }
        // Invalidates the toolbar first, then schedules this binding's rebind.
        this.toolbarFragmentSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        this.toolbarFragmentSettings.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set; the value passed is not stored.
        return true;
    }
}
