/*
 * Binds the item_add_timimg layout: two text input layouts, each wrapping an edit text, under a
 * root linear layout. The layout has no includes and no observed fields, so the binding only
 * exposes the four views and keeps a one-bit dirty flag. mapBindings fills the slots from the id
 * table, and the constructor casts them into the public fields. The bind factories accept only a
 * root tagged for this layout, and executeBindings just clears the flag.
 */
package com.veltemex.service.databinding;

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
import com.veltemex.service.widgets.SEditText;

public class ItemAddTimimgBinding extends ViewDataBinding {
	/**
	 * There are no includes in this layout, so this stays null.
	 */
	@Nullable
	private static final IncludedLayouts sIncludes;
	/**
	 * Maps the four view ids to slots 1 through 4.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final SEditText etEndTimeSalonProfile;
	@NonNull
	public final SEditText etStartTimeSalonProfile;
	@NonNull
	public final TextInputLayout tilEndTimeSalonProfile;
	@NonNull
	public final TextInputLayout tilStartTimeSalonProfile;
	/**
	 * Only bit 1 is used, set by invalidateAll; the starting -1 is replaced by 1 in the
	 * constructor.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mboundView0;

	public ItemAddTimimgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The third argument is 0 because this binding observes no fields.
		super(bindingComponent, root, 0);
		// Five slots: 0 root, 1 start input layout, 2 start edit text, 3 end input layout, 4 end
		// edit text.
		Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.etEndTimeSalonProfile = (SEditText) bindings[4];
		this.etStartTimeSalonProfile = (SEditText) bindings[2];
		this.mboundView0 = (LinearLayout) bindings[0];
		// The layout tag is cleared once mapBindings has used it.
		this.mboundView0.setTag(null);
		this.tilEndTimeSalonProfile = (TextInputLayout) bindings[3];
		this.tilStartTimeSalonProfile = (TextInputLayout) bindings[1];
		setRootTag(root);
		this.invalidateAll();
	}

	@NonNull
	public static ItemAddTimimgBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemAddTimimgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root with this exact tag is bound; any other view, or a view with no tag, throws.
		if ("layout/item_add_timimg_0".equals(view.getTag())) {
			return new ItemAddTimimgBinding(bindingComponent, view);
		} else {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
	}

	@NonNull
	public static ItemAddTimimgBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemAddTimimgBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Passing no parent leaves the root detached and without container layout params.
		return bind(inflater.inflate(R.layout.item_add_timimg, null, false), bindingComponent);
	}

	@NonNull
	public static ItemAddTimimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemAddTimimgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ItemAddTimimgBinding) DataBindingUtil.inflate(inflater, R.layout.item_add_timimg, root, attachToRoot,
				bindingComponent);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observed fields, no change ever marks this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are reset under the lock; nothing else is evaluated, since no view has a
		// binding expression.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work exists only while the flag word is non-zero.
		return false;
	}

	public void invalidateAll() {
		synchronized (this) {
			// Sets the single flag bit and then schedules a pass that clears it.
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports any id as handled and stores nothing.
		return true;
	}

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tilStartTimeSalonProfile, 1);
		sViewsWithIds.put(R.id.etStartTimeSalonProfile, 2);
		sViewsWithIds.put(R.id.tilEndTimeSalonProfile, 3);
		sViewsWithIds.put(R.id.etEndTimeSalonProfile, 4);
	}
}
