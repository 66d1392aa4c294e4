/*
 * Binds the message dialog layout, a FrameLayout root containing a CardView with title, message,
 * negative-button and positive-button STextViews. The constructor places each view by id into a
 * fixed slot and keeps it as a final field. The static bind and inflate overloads all route into
 * the constructor, and bind rejects a view whose tag belongs to another layout. Nothing is
 * data-bound, so executeBindings only resets the dirty flags that invalidateAll sets before it
 * calls requestRebind.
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
import android.widget.FrameLayout;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class DialogMessageBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots follow the order listed here: card 1, title 2, message 3, negative 4, positive 5.
		// Slot 0 belongs to the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cvDialogueMessage, 1);
		sViewsWithIds.put(R.id.tvTitle, 2);
		sViewsWithIds.put(R.id.tvMessage, 3);
		sViewsWithIds.put(R.id.tvButtonNegative, 4);
		sViewsWithIds.put(R.id.tvButtonPositive, 5);
	}

	@NonNull
	public final CardView cvDialogueMessage;
	@NonNull
	public final STextView tvButtonNegative;
	@NonNull
	public final STextView tvButtonPositive;
	@NonNull
	public final STextView tvMessage;
	@NonNull
	public final STextView tvTitle;
	private long mDirtyFlags = -1L;
	@NonNull
	private final FrameLayout mboundView0;

	public DialogMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Asks for 6 slots, the root plus five mapped views. mapBindings walks the tree under root
		// and places each view with a listed id into its slot.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.cvDialogueMessage = (CardView) bindings[1];
		this.mboundView0 = (FrameLayout) bindings[0];
		// Clears the layout tag from the root before setRootTag stores this binding on it.
		this.mboundView0.setTag(null);
		this.tvButtonNegative = (STextView) bindings[4];
		this.tvButtonPositive = (STextView) bindings[5];
		this.tvMessage = (STextView) bindings[3];
		this.tvTitle = (STextView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@NonNull
	public static DialogMessageBinding bind(@NonNull View view) {
		// The default component comes from DataBindingUtil, and the parameter it feeds is marked
		// @Nullable.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/dialog_message_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogMessageBinding(bindingComponent, view);
	}

	@NonNull
	public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.dialog_message, null, false), bindingComponent);
	}

	@NonNull
	public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Passing the parent means attachToRoot true adds the inflated view to root, while false
		// only uses root to build layout params. The cast depends on DataBindingUtil returning the
		// binding class for this layout id.
		return (DialogMessageBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_message, root, attachToRoot, bindingComponent);
	}

	@Override
	protected void executeBindings() {
		// The lock keeps a concurrent invalidateAll from setting the flag between this read and
		// the reset.
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// A nonzero value means a rebind was requested and executeBindings has not yet run.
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
