/*
 * Wraps one layout and exposes its views as typed fields, which the constructor looks up once
 * using the slot tables built in the static block. The layout embeds a toolbar layout, and that
 * toolbar's own binding is held as a child. Invalidation, pending-binding checks, lifecycle owner
 * and rebinding are all forwarded to that child. One long of dirty bits, guarded by the instance
 * lock, records state: bit 1 marks a change reported by the toolbar and bit 2 a full refresh.
 * Instances come from the inflate and bind factories.
 */
package com.veltemex.service.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class FragmentProfileDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView ivProfileDetails;
    @NonNull
    public final LinearLayout llPersonalProfile;
    @NonNull
    public final LinearLayout llSalonProfile;
    @NonNull
    public final LinearLayout llStaffDetail;
    @NonNull
    public final LinearLayout llWorkDetail;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ToolbarBinding toolbarSettings;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 2, a toolbar change
     * then ORs in 1 (giving 3), and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final STextView tvNameProfileDetails;
    @NonNull
    public final STextView tvSalonNameProfileDetails;
    @NonNull
    public final STextView tvServiceTypeProfileDetails;

    static {
        // Ten slots: index 0 is the root layout, index 1 the included toolbar binding, and indices
        // 2 to 9 the id-mapped views below. This count must match the size passed to mapBindings.
        sIncludes = new IncludedLayouts(10);
        // The include under root slot 0 is tagged "toolbar", fills slot 1 and is inflated from the
        // toolbar layout.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view fills. The constructor casts that slot to the field's
        // type, so a wrong slot number here gives a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.ivProfileDetails, 2);
        sViewsWithIds.put(R.id.tvNameProfileDetails, 3);
        sViewsWithIds.put(R.id.tvSalonNameProfileDetails, 4);
        sViewsWithIds.put(R.id.tvServiceTypeProfileDetails, 5);
        sViewsWithIds.put(R.id.llPersonalProfile, 6);
        sViewsWithIds.put(R.id.llSalonProfile, 7);
        sViewsWithIds.put(R.id.llWorkDetail, 8);
        sViewsWithIds.put(R.id.llStaffDetail, 9);
    }

    public FragmentProfileDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Its only entry, local id 0, is the
        // included toolbar, handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once, filling the slots by layout tag, include and view id.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivProfileDetails = (AppCompatImageView) bindings[2];
        this.llPersonalProfile = (LinearLayout) bindings[6];
        this.llSalonProfile = (LinearLayout) bindings[7];
        this.llStaffDetail = (LinearLayout) bindings[9];
        this.llWorkDetail = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag below then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        this.toolbarSettings = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this one, so it is rebound along with this
        // binding.
        setContainedBinding(this.toolbarSettings);
        this.tvNameProfileDetails = (STextView) bindings[3];
        this.tvSalonNameProfileDetails = (STextView) bindings[4];
        this.tvServiceTypeProfileDetails = (STextView) bindings[5];
        setRootTag(root);
        // Runs last so every field, including the toolbar binding it dereferences, is assigned
        // before the first rebind is requested.
        invalidateAll();
    }

    @NonNull
    public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind so the root's
        // layout tag is checked.
        return bind(inflater.inflate(R.layout.fragment_profile_details, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the library resolve the binding for this layout, attaching to root only when
        // attachToRoot is true.
        return (FragmentProfileDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProfileDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view, including an untagged one,
        // throws.
        if ("layout/fragment_profile_details_0".equals(view.getTag())) {
            return new FragmentProfileDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeToolbarSettings(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only field id 0, which the library uses for a change of the whole observed object, marks
        // this binding dirty; any other id reports no change.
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
        // Local field 0 is the only observer registered, matching the count given to the super
        // constructor.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarSettings((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the bits under the lock, so a change that arrives during the rebind
            // sets them again and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the toolbar's bindings are executed; no view of this layout is written here.
        executeBindingsOn(this.toolbarSettings);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child counts as pending here.
        if (this.toolbarSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a toolbar bit already set is replaced by the
            // full-refresh bit 2.
            this.mDirtyFlags = 2;
        }
        this.toolbarSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Hands the same owner to the toolbar so both bindings observe data under one lifecycle.
        this.toolbarSettings.setLifecycleOwner(lifecycle_owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing the value.
        return true;
    }
}
