/*
 * Wraps an inflated activity_login view tree, exposing its inputs, sign-in and social buttons and
 * text links as fields. mapBindings fills eleven slots from the id table. The constructor casts
 * them into fields, and invalidateAll queues a first pass. There are no included layouts,
 * observable fields or variables, so the dirty mask has a single bit, value 1, and executeBindings
 * only clears it.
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
 * Binding for the login layout: email and password fields, the sign-in button, the Facebook,
 * Google and Twitter buttons and the links to sign-up and forgot-password.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * The layout has no include tags, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SButton btnSignIn;
    @NonNull
    public final SEditText etEmailLogin;
    @NonNull
    public final SEditText etPassLogin;
    @NonNull
    public final ImageView ivFBLogin;
    @NonNull
    public final ImageView ivGoogleLogin;
    @NonNull
    public final TwitterLoginButton ivTwitter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextInputLayout tilEmailLogin;
    @NonNull
    public final TextInputLayout tilPassLogin;
    @NonNull
    public final STextView tvForgotPassword;
    @NonNull
    public final STextView tvSignUpLogin;
    private long mDirtyFlags = -1;

    static {
        // Ids fill slots 1 to 10 and the root takes 0, giving the count of 11 used in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilEmailLogin, 1);
        sViewsWithIds.put(R.id.etEmailLogin, 2);
        sViewsWithIds.put(R.id.tilPassLogin, 3);
        sViewsWithIds.put(R.id.etPassLogin, 4);
        sViewsWithIds.put(R.id.tvForgotPassword, 5);
        sViewsWithIds.put(R.id.btnSignIn, 6);
        sViewsWithIds.put(R.id.ivFBLogin, 7);
        sViewsWithIds.put(R.id.ivGoogleLogin, 8);
        sViewsWithIds.put(R.id.ivTwitter, 9);
        sViewsWithIds.put(R.id.tvSignUpLogin, 10);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means nothing is observed, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0);
        // Each cast must match the view type the layout has at that slot, or a ClassCastException
        // is thrown; for example, slot 9 must be a TwitterLoginButton.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSignIn = (SButton) bindings[6];
        this.etEmailLogin = (SEditText) bindings[2];
        this.etPassLogin = (SEditText) bindings[4];
        this.ivFBLogin = (ImageView) bindings[7];
        this.ivGoogleLogin = (ImageView) bindings[8];
        this.ivTwitter = (TwitterLoginButton) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After the root's layout tag is cleared, bind rejects this view a second time; setRootTag
        // lets the binding be found from the view.
        this.mboundView0.setTag(null);
        this.tilEmailLogin = (TextInputLayout) bindings[1];
        this.tilPassLogin = (TextInputLayout) bindings[3];
        this.tvForgotPassword = (STextView) bindings[5];
        this.tvSignUpLogin = (STextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root gets no container layout params before bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted; any other, null included, throws RuntimeException.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the mask under the lock marks the pass done; there is nothing else to bind.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only the mask decides.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only flag. For example, -1 at construction becomes 1 here, then 0
            // after executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id returns true and nothing is stored.
        return true;
    }
}
