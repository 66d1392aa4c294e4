package com.veltemex.service.ui.activity;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class SignUpActivity$20 implements ResultCallback<Status> {
    final /* synthetic */ SignUpActivity this$0;

    SignUpActivity$20(SignUpActivity signUpActivity) {
        this.this$0 = signUpActivity;
    }

    @Override
    public void onResult(@NonNull Status status) {
        this.this$0.session.clearSession();
        this.this$0.finish();
    }
}
