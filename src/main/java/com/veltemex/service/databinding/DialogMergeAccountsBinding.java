/*
 * Binds the merge-accounts dialog layout, a FrameLayout root holding two STextView children, and
 * exposes the children as final fields. Every bind and inflate overload ends in the constructor.
 * No variables are bound, so the dirty-flag methods only track whether a rebind was requested.
 */
package com.veltemex.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class DialogMergeAccountsBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is kept
		// for the root view, so the ids start at 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvDonTMerge, 1);
		sViewsWithIds.put(R.id.tvMerge, 2);
	}

	@NonNull
	public final STextView tvDonTMerge;
	@NonNull
	public final STextView tvMerge;
	/**
	 * All bits are set at creation, so hasPendingBindings reports true before the first
	 * executeBindings. invalidateAll later sets the flags to 1, and executeBindings clears them to
	 * 0.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final FrameLayout mboundView0;

	public DialogMergeAccountsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Length 3 covers the root plus the two mapped ids. For example, tvMerge's id maps to 2,
		// so bindings[2] is cast to STextView below.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.mboundView0 = (FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvDonTMerge = (STextView) bindings[1];
		this.tvMerge = (STextView) bindings[2];
		setRootTag(root);
		// Runs last, so every field is assigned before a rebind is requested.
		invalidateAll();
	}

	@NonNull
	public static DialogMergeAccountsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogMergeAccountsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The root must still carry this layout's tag. A view from another layout, or an untagged
		// one, fails here rather than with a ClassCastException later.
		if (!"layout/dialog_merge_accounts_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogMergeAccountsBinding(bindingComponent, view);
	}

	@NonNull
	public static DialogMergeAccountsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogMergeAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent, so the root gets no layout params from a container.
		return bind(inflater.inflate(R.layout.dialog_merge_accounts, null, false), bindingComponent);
	}

	@NonNull
	public static DialogMergeAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogMergeAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (DialogMergeAccountsBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_merge_accounts, root, attachToRoot, bindingComponent);
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
	@Override
	protected boolean onFieldChange(int fieldId, Object object, int fieldId1) {
		return false;
	}
}
