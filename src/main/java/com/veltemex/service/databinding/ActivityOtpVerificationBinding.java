/*
 * Wraps an inflated activity_otp_verification view tree as fields: the phone number labels, edit
 * icon, four PINView boxes, progress bar, timer and both buttons. mapBindings fills twelve slots
 * from the id table, and the constructor casts them in. There are no includes, observable fields
 * or variables, so the binding only tracks a one-bit dirty mask that invalidateAll sets to 1 and
 * executeBindings clears.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.veltemex.service.R;
import com.veltemex.service.widgets.PINView;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.STextView;

/**
 * Binding for the OTP screen: the phone number, four PIN boxes, the resend timer and its buttons.
 */
public class ActivityOtpVerificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnResendOtp;
    @NonNull
    public final SButton btnVerifyOTP;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PINView pinBox1;
    @NonNull
    public final PINView pinBox2;
    @NonNull
    public final PINView pinBox3;
    @NonNull
    public final PINView pinBox4;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final STextView tvCountrycode;
    @NonNull
    public final STextView tvPhoneNoOTP;
    @NonNull
    public final STextView tvTimer;
    private long mDirtyFlags = -1;

    static {
        // The root holds slot 0 and ids take 1 to 11, so mapBindings is asked for 12 slots; adding
        // an id means raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCountrycode, 1);
        sViewsWithIds.put(R.id.tvPhoneNoOTP, 2);
        // The resource id is iv_edit while the field is ivEdit; the slot number, 3, is what ties
        // them together.
        sViewsWithIds.put(R.id.iv_edit, 3);
        sViewsWithIds.put(R.id.pinBox1, 4);
        sViewsWithIds.put(R.id.pinBox2, 5);
        sViewsWithIds.put(R.id.pinBox3, 6);
        sViewsWithIds.put(R.id.pinBox4, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.tvTimer, 9);
        sViewsWithIds.put(R.id.btnVerifyOTP, 10);
        sViewsWithIds.put(R.id.btnResendOtp, 11);
    }

    public ActivityOtpVerificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Each cast relies on the layout placing that type in that slot, or a ClassCastException
        // is thrown; for example, slots 4 to 7 must be PINView.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnResendOtp = (SButton) bindings[11];
        this.btnVerifyOTP = (SButton) bindings[10];
        this.ivEdit = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once this tag is cleared, bind on the same view fails its check; setRootTag keeps the
        // binding retrievable from the view.
        this.mboundView0.setTag(null);
        this.pinBox1 = (PINView) bindings[4];
        this.pinBox2 = (PINView) bindings[5];
        this.pinBox3 = (PINView) bindings[6];
        this.pinBox4 = (PINView) bindings[7];
        this.progressBar = (ProgressBar) bindings[8];
        this.tvCountrycode = (STextView) bindings[1];
        this.tvPhoneNoOTP = (STextView) bindings[2];
        this.tvTimer = (STextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_otp_verification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOtpVerificationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_otp_verification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOtpVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtpVerificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must be exactly this string. Anything else, null included, throws a
        // RuntimeException carrying the tag.
        if ("layout/activity_otp_verification_0".equals(view.getTag())) {
            return new ActivityOtpVerificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask under the lock ends the pending state; nothing else is bound.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings to check, so the mask alone decides.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The -1 from the initializer becomes 1 here, and 0 after executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id returns true and nothing is stored.
        return true;
    }
}
