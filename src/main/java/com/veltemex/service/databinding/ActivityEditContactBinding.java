/*
 * Wraps an inflated activity_edit_contact view tree so its views are reached through fields
 * instead of findViewById. The static tables tell mapBindings which slot each view fills. The
 * constructor casts the slots into fields, makes the toolbar binding a child and queues a first
 * bind. A long mask records pending work, bit value 1 for a whole-toolbar change and value 2 for a
 * full invalidation. executeBindings, invalidateAll, hasPendingBindings and setLifecycleOwner each
 * pass through to the toolbar so both update together.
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

import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SEditText;

/**
 * Binding for activity_edit_contact: a root LinearLayout, the included toolbar, the dial code and
 * contact number fields and the save button. It declares no variables.
 */
public class ActivityEditContactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnSaveEditContact;
    @NonNull
    public final SEditText etCodeEditContact;
    @NonNull
    public final SEditText etContactNumberEditContact;
    @NonNull
    public final TextInputLayout tilCodeEditContact;
    @NonNull
    public final TextInputLayout tilContactNumberEditContact;
    @Nullable
    public final ToolbarBinding toolbarEditContact;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so work is pending even before the constructor's
     * invalidateAll narrows the mask to 2.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and slot 1 the toolbar included in it; the views with ids follow.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Ids take slots 2 to 6. With the root and toolbar in slots 0 and 1, that makes the seven
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilCodeEditContact, 2);
        sViewsWithIds.put(R.id.etCodeEditContact, 3);
        sViewsWithIds.put(R.id.tilContactNumberEditContact, 4);
        sViewsWithIds.put(R.id.etContactNumberEditContact, 5);
        sViewsWithIds.put(R.id.btnSaveEditContact, 6);
    }

    public ActivityEditContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves local field 0, which onFieldChange routes to the toolbar handler.
        super(bindingComponent, root, 1);
        // mapBindings returns an array indexed by slot. Each cast below must match the view type
        // the layout has in that slot, or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSaveEditContact = (SButton) bindings[6];
        this.etCodeEditContact = (SEditText) bindings[3];
        this.etContactNumberEditContact = (SEditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's layout tag cleared, a second bind on this view fails its tag check;
        // setRootTag keeps the binding reachable from the view.
        this.mboundView0.setTag(null);
        this.tilCodeEditContact = (TextInputLayout) bindings[2];
        this.tilContactNumberEditContact = (TextInputLayout) bindings[4];
        this.toolbarEditContact = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarEditContact);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityEditContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditContactBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any other tag, null included, ends in the RuntimeException below.
        if ("layout/activity_edit_contact_0".equals(view.getTag())) {
            return new ActivityEditContactBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_edit_contact, null, false), component);
    }

    @NonNull
    public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityEditContactBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_contact, root, attachToRoot, component);
    }

    /**
     * Only fieldId 0, the whole toolbar binding, sets bit 1 and asks for a rebind; changes to
     * specific field ids return false.
     */
    private boolean onChangeToolbarEditContact(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarEditContact((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is read and cleared under the lock, so a change arriving during the pass
            // sets a fresh bit for the next pass rather than being lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(this.toolbarEditContact);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarEditContact.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending toolbar bit is replaced by the
            // full-rebind bit: mask 1 becomes 2.
            this.mDirtyFlags = 2;
        }
        // The toolbar is invalidated before requestRebind, so the pass that gets scheduled also
        // rebinds it through executeBindingsOn.
        this.toolbarEditContact.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarEditContact.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id reports true and nothing is stored.
        return true;
    }
}
