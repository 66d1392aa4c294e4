/*
 * Binds the contact-us form: a root LinearLayout, an included toolbar layout with its own
 * ToolbarBinding, six TextInputLayout and SEditText pairs, and a send SButton. Every inflate and
 * bind overload ends in the constructor. The constructor pulls every view out of one mapBindings
 * array and registers the toolbar as a contained binding. After that, this binding forwards
 * rebinds, pending checks, invalidation and the lifecycle owner to the toolbar binding, so the two
 * stay in step. It exposes the views for callers to read and wire up, but binds no data of its
 * own.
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
 * Binding for the contact-us form: an included toolbar, six fields and the send button.
 */
public class FragmentContactUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnSendContactUs;
    @NonNull
    public final SEditText etCodeContactUs;
    @NonNull
    public final SEditText etCommentContactUs;
    @NonNull
    public final SEditText etContactNumberContactUs;
    @NonNull
    public final SEditText etEmailContactUs;
    @NonNull
    public final SEditText etNameContactUs;
    @NonNull
    public final SEditText etSubjectContactUs;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextInputLayout tilCodeContactUs;
    @NonNull
    public final TextInputLayout tilCommentContactUs;
    @NonNull
    public final TextInputLayout tilContactNumberContactUs;
    @NonNull
    public final TextInputLayout tilEmailContactUs;
    @NonNull
    public final TextInputLayout tilNameContactUs;
    @NonNull
    public final TextInputLayout tilSubjectContactUs;
    @Nullable
    public final ToolbarBinding toolbar;
    private long mDirtyFlags = -1;

    static {
        // The array has 15 slots: index 0 is the root, index 1 the toolbar include, and indices 2
        // to 14 the thirteen id-mapped views, so 1 + 1 + 13 = 15, the same count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Declares that the view at index 0 holds one include tagged "toolbar", built from
        // R.layout.toolbar and stored at index 1 as a binding rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Each id maps to the array slot the constructor reads; changing a number here without
        // changing the matching cast below puts the wrong object in that field or throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilNameContactUs, 2);
        sViewsWithIds.put(R.id.etNameContactUs, 3);
        sViewsWithIds.put(R.id.tilEmailContactUs, 4);
        sViewsWithIds.put(R.id.etEmailContactUs, 5);
        sViewsWithIds.put(R.id.tilCodeContactUs, 6);
        sViewsWithIds.put(R.id.etCodeContactUs, 7);
        sViewsWithIds.put(R.id.tilContactNumberContactUs, 8);
        sViewsWithIds.put(R.id.etContactNumberContactUs, 9);
        sViewsWithIds.put(R.id.tilSubjectContactUs, 10);
        sViewsWithIds.put(R.id.etSubjectContactUs, 11);
        sViewsWithIds.put(R.id.tilCommentContactUs, 12);
        sViewsWithIds.put(R.id.etCommentContactUs, 13);
        sViewsWithIds.put(R.id.btnSendContactUs, 14);
    }

    public FragmentContactUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills all 15 slots, so each field below is a
        // plain array read.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnSendContactUs = (SButton) bindings[14];
        this.etCodeContactUs = (SEditText) bindings[7];
        this.etCommentContactUs = (SEditText) bindings[13];
        this.etContactNumberContactUs = (SEditText) bindings[9];
        this.etEmailContactUs = (SEditText) bindings[5];
        this.etNameContactUs = (SEditText) bindings[3];
        this.etSubjectContactUs = (SEditText) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so calling bind() again on this root fails
        // the tag check.
        this.mboundView0.setTag(null);
        this.tilCodeContactUs = (TextInputLayout) bindings[6];
        this.tilCommentContactUs = (TextInputLayout) bindings[12];
        this.tilContactNumberContactUs = (TextInputLayout) bindings[8];
        this.tilEmailContactUs = (TextInputLayout) bindings[4];
        this.tilNameContactUs = (TextInputLayout) bindings[2];
        this.tilSubjectContactUs = (TextInputLayout) bindings[10];
        // Slot 1 holds a ToolbarBinding, not a View, because sIncludes marked index 1 as an
        // include.
        this.toolbar = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar binding's container, so the toolbar's rebinds are driven
        // from this binding's executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must come after toolbar is assigned, because invalidateAll calls into toolbar.
        invalidateAll();
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the tagged root to bind(), which runs
        // the same constructor.
        return bind(inflater.inflate(R.layout.fragment_contact_us, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating this class for R.layout.fragment_contact_us;
        // any other binding type there throws ClassCastException.
        return (FragmentContactUsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentContactUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this test, and the view is rejected with an exception that
        // shows the tag it had.
        if ("layout/fragment_contact_us_0".equals(view.getTag())) {
            return new FragmentContactUsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock, so an invalidateAll from another thread
            // is either seen now or kept for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right after this binding clears its own flags, so
        // one pass updates both.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidates the toolbar as well, before scheduling the rebind, so the next pass
        // refreshes both bindings.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the toolbar binding follows the same lifecycle as this
        // one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled but stores nothing; the toolbar binding is never
        // given a variable from here.
        return true;
    }
}
