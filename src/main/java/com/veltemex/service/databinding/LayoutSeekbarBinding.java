/*
 * Exposes the label AppCompatTextView and the SeekBar of layout_seekbar, under a LinearLayout
 * root, as final fields with no bound variables. The factories reach the constructor either
 * directly through bind or by way of DataBindingUtil. The constructor maps every view in one tree
 * walk, then marks the binding dirty. Dirty state lives in one long guarded by the instance lock,
 * and clearing it in executeBindings is the whole binding pass.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.veltemex.service.R;

public class LayoutSeekbarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final AppCompatTextView tvLabelSeekBar;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The label takes slot 1 and the seek bar slot 2, matching the indices the constructor
        // casts from.
        sViewsWithIds.put(R.id.tvLabelSeekBar, 1);
        sViewsWithIds.put(R.id.seekBar, 2);
    }

    public LayoutSeekbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 3 is the root plus two mapped views. A view whose id is missing from the table is
        // not captured into the array.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar = (SeekBar) bindings[2];
        this.tvLabelSeekBar = (AppCompatTextView) bindings[1];
        setRootTag(root);
        // Leaves the binding pending, so the next rebind pass calls executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes the root through bind, so a layout lacking the
        // expected tag throws here.
        return bind(inflater.inflate(R.layout.layout_seekbar, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutSeekbarBinding) DataBindingUtil.inflate(inflater, R.layout.layout_seekbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSeekbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSeekbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Matches only the root tag of layout_seekbar. A child view or a differently tagged root
        // throws.
        if ("layout/layout_seekbar_0".equals(view.getTag())) {
            return new LayoutSeekbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true, so a single bit is enough here.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
