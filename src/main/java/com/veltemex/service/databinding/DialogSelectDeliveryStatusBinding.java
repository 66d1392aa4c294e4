/*
 * Binds the delivery-status picker dialog, a LinearLayout root with a RadioGroup of five
 * RadioButtons and two STextView actions. The constructor pulls each view from its mapped slot
 * into a public field. It sets no listeners, checked state or text, so callers work with the radio
 * buttons and actions through those fields. The dirty flag only records that a rebind was
 * requested, and executeBindings resets it.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.veltemex.service.R;
import com.veltemex.service.widgets.STextView;

public class DialogSelectDeliveryStatusBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 1 holds the RadioGroup, slots 2 to 6 hold the five radio buttons in listed order,
		// and slots 7 and 8 hold the two action texts. Slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rbRadio, 1);
		sViewsWithIds.put(R.id.tvConfirm, 2);
		sViewsWithIds.put(R.id.tvReadyToShip, 3);
		sViewsWithIds.put(R.id.tvShipped, 4);
		sViewsWithIds.put(R.id.tvInTransist, 5);
		sViewsWithIds.put(R.id.tvDelivered, 6);
		sViewsWithIds.put(R.id.tvOkSelectDeliveryStatus, 7);
		sViewsWithIds.put(R.id.tvCancelSelectDeliveryStatus, 8);
	}

	@NonNull
	public final RadioGroup rbRadio;
	@NonNull
	public final STextView tvCancelSelectDeliveryStatus;
	@NonNull
	public final RadioButton tvConfirm;
	@NonNull
	public final RadioButton tvDelivered;
	@NonNull
	public final RadioButton tvInTransist;
	@NonNull
	public final STextView tvOkSelectDeliveryStatus;
	@NonNull
	public final RadioButton tvReadyToShip;
	@NonNull
	public final RadioButton tvShipped;
	/**
	 * -1L marks everything dirty until the first executeBindings runs.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout mboundView0;

	public DialogSelectDeliveryStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Nine slots cover the root plus eight mapped ids. For example, tvDelivered's id maps to
		// 6, so bindings[6] becomes that RadioButton.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Each cast uses the slot number from the static map. If a view in the layout has a
		// different type than its field, the mismatch surfaces here as a ClassCastException.
		this.rbRadio = (RadioGroup) bindings[1];
		this.tvCancelSelectDeliveryStatus = (STextView) bindings[8];
		this.tvConfirm = (RadioButton) bindings[2];
		this.tvDelivered = (RadioButton) bindings[6];
		this.tvInTransist = (RadioButton) bindings[5];
		this.tvOkSelectDeliveryStatus = (STextView) bindings[7];
		this.tvReadyToShip = (RadioButton) bindings[3];
		this.tvShipped = (RadioButton) bindings[4];
		// Stores this binding on the root after its layout tag was cleared above, so the view can
		// later be resolved back to this binding.
		setRootTag(root);
		invalidateAll();
	}

	@NonNull
	public static DialogSelectDeliveryStatusBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSelectDeliveryStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects a view inflated from any other layout before the constructor starts casting its
		// children.
		if (!"layout/dialog_select_delivery_status_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DialogSelectDeliveryStatusBinding(bindingComponent, view);
	}

	@NonNull
	public static DialogSelectDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSelectDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// The view is inflated detached, with no parent and no layout params from a container.
		return bind(inflater.inflate(R.layout.dialog_select_delivery_status, null, false), bindingComponent);
	}

	@NonNull
	public static DialogSelectDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogSelectDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (DialogSelectDeliveryStatusBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_select_delivery_status, root, attachToRoot, bindingComponent);
	}

	@Override
	protected void executeBindings() {
		// Takes the lock so the reset cannot interleave with a concurrent invalidateAll.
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
			// Only bit 1 is used. Setting it and then calling requestRebind keeps
			// hasPendingBindings true until the scheduled executeBindings clears it.
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
	/**
	 * Reports no change for any field id, since the super call registers 0 observed local fields.
	 */
	@Override
	protected boolean onFieldChange(int fieldId, Object object, int fieldId1) {
		return false;
	}
}
