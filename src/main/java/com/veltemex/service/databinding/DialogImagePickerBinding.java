/*
 * Connects the dialog_image_picker layout, a CardView root holding camera and gallery text views,
 * to typed fields with no variables or includes. The static table gives the two views slots 1 and
 * 2, and the constructor maps the tree into a three-slot array and casts each slot. The static
 * bind and inflate methods build instances, and bind checks the root's tag before construction.
 * Rebinding only moves a single dirty bit, as executeBindings has nothing to apply.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class DialogImagePickerBinding extends ViewDataBinding {

    @NonNull
    public final STextView camera;
    @NonNull
    public final STextView gallery;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // No includes; the root takes slot 0 and camera and gallery take slots 1 and 2, three
        // slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.gallery, 2);
    }

    public DialogImagePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // mapBindings fills the array in one tree walk, and a wrong view type at a slot throws
        // ClassCastException on the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.camera = (STextView) bindings[1];
        this.gallery = (STextView) bindings[2];
        this.rootLayout = (CardView) bindings[0];
        // Clears the layout tag so setRootTag can put this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @NonNull
    public static DialogImagePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogImagePickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout throws instead of binding.
        if ("layout/dialog_image_picker_0".equals(view.getTag())) {
            return new DialogImagePickerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then binds the new root.
        return bind(inflater.inflate(R.layout.dialog_image_picker, null, false), bindingComponent);
    }

    @NonNull
    public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects DataBindingUtil to pick this binding class for the layout.
        return (DialogImagePickerBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_image_picker, parent, attachToParent, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear are done under one lock, so a bit set in between can't be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }
}
