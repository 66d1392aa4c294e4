/*
 * Maps the views of the activity_sign_up layout onto typed public fields, among them a
 * TwitterLoginButton from the Twitter SDK. A static table gives each view id a slot in an array of
 * 17 entries, with slot 0 as the root. The constructor has mapBindings fill that array in one walk
 * of the view tree and casts each slot into its field. There are no includes and no bound
 * variables or observable fields. The dirty flag therefore only shows whether a pass is scheduled,
 * and a pass just clears it. Instances come from the inflate overloads, or from bind on a root
 * that still carries this layout's tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.veltemex.service.R;
import com.veltemex.service.widgets.SButton;
import com.veltemex.service.widgets.SEditText;
import com.veltemex.service.widgets.STextView;

/**
 * Binding for the sign-up layout: the account fields, the terms link, the sign-up button, the
 * social buttons and the link back to login.
 */
public class ActivitySignUpBinding extends ViewDataBinding {
    /**
     * With no includes, mapBindings fills slots only for the root and for the ids in the table
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slots 1 to 16 are the indexes the constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnSignUp;
    @NonNull
    public final SEditText etCodeSignUp;
    @NonNull
    public final SEditText etContactNumberSignUp;
    @NonNull
    public final SEditText etEmailSignUp;
    @NonNull
    public final SEditText etNameSignUp;
    @NonNull
    public final SEditText etPassSignUp;
    @NonNull
    public final ImageView ivFBLogin;
    @NonNull
    public final ImageView ivGoogleLogin;
    /**
     * Filled from slot 15 as a TwitterLoginButton. The cast fails if the view with that id has
     * another type.
     */
    @NonNull
    public final TwitterLoginButton ivTwitter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextInputLayout tilCodeSignUp;
    @NonNull
    public final TextInputLayout tilContactNumberSignUp;
    @NonNull
    public final TextInputLayout tilEmailSignUp;
    @NonNull
    public final TextInputLayout tilNameSignUp;
    @NonNull
    public final TextInputLayout tilPassSignUp;
    @NonNull
    public final STextView tvSignUpLogin;
    @NonNull
    public final STextView tvTermsAndConditionsSignUp;
    /**
     * -1 sets every bit, so a pass counts as pending until the constructor's invalidateAll
     * replaces the value with 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Each TextInputLayout takes the slot just before its SEditText, for example tilNameSignUp
        // 1 and etNameSignUp 2. The terms link, buttons and login link follow from slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilNameSignUp, 1);
        sViewsWithIds.put(R.id.etNameSignUp, 2);
        sViewsWithIds.put(R.id.tilEmailSignUp, 3);
        sViewsWithIds.put(R.id.etEmailSignUp, 4);
        sViewsWithIds.put(R.id.tilCodeSignUp, 5);
        sViewsWithIds.put(R.id.etCodeSignUp, 6);
        sViewsWithIds.put(R.id.tilContactNumberSignUp, 7);
        sViewsWithIds.put(R.id.etContactNumberSignUp, 8);
        sViewsWithIds.put(R.id.tilPassSignUp, 9);
        sViewsWithIds.put(R.id.etPassSignUp, 10);
        sViewsWithIds.put(R.id.tvTermsAndConditionsSignUp, 11);
        sViewsWithIds.put(R.id.btnSignUp, 12);
        sViewsWithIds.put(R.id.ivFBLogin, 13);
        sViewsWithIds.put(R.id.ivGoogleLogin, 14);
        sViewsWithIds.put(R.id.ivTwitter, 15);
        sViewsWithIds.put(R.id.tvSignUpLogin, 16);
    }

    public ActivitySignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never has a field id to react to.
        super(bindingComponent, root, 0);
        // 17 is the largest slot, 16, plus one. Every slot in the table must stay below this count
        // to fit the array.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnSignUp = (SButton) bindings[12];
        this.etCodeSignUp = (SEditText) bindings[6];
        this.etContactNumberSignUp = (SEditText) bindings[8];
        this.etEmailSignUp = (SEditText) bindings[4];
        this.etNameSignUp = (SEditText) bindings[2];
        this.etPassSignUp = (SEditText) bindings[10];
        this.ivFBLogin = (ImageView) bindings[13];
        this.ivGoogleLogin = (ImageView) bindings[14];
        this.ivTwitter = (TwitterLoginButton) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag, so bind() on this root after construction throws.
        this.mboundView0.setTag(null);
        this.tilCodeSignUp = (TextInputLayout) bindings[5];
        this.tilContactNumberSignUp = (TextInputLayout) bindings[7];
        this.tilEmailSignUp = (TextInputLayout) bindings[3];
        this.tilNameSignUp = (TextInputLayout) bindings[1];
        this.tilPassSignUp = (TextInputLayout) bindings[9];
        this.tvSignUpLogin = (STextView) bindings[16];
        this.tvTermsAndConditionsSignUp = (STextView) bindings[11];
        // Keeps this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Schedules the first pass. Since nothing is bound, that pass only resets the flag.
        invalidateAll();
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so layout params on the root are not resolved against a container.
        return bind(inflater.inflate(R.layout.activity_sign_up, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is passed through, and the inflated root is attached to it only when
        // attachToRoot is true.
        return (ActivitySignUpBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, falls through to the exception. The message shows the tag
        // that was found.
        if ("layout/activity_sign_up_0".equals(view.getTag())) {
            return new ActivitySignUpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change is ignored and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Read and cleared under the instance lock. No view value in this class depends on the
            // flag.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag matters, since it has no included binding to ask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this class sets.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is dropped and true is returned for every id, as this binding has no variable
        // fields.
        return true;
    }
}
