package com.veltemex.service.ui.activity;

import com.veltemex.service.social.FacebookLoginHelper;

class SignUpActivity$19 implements FacebookLoginHelper.onSignOutListener {
    final /* synthetic */ SignUpActivity this$0;

    SignUpActivity$19(SignUpActivity signUpActivity) {
        this.this$0 = signUpActivity;
    }

    @Override
    public void onSignOut() {
        this.this$0.session.clearSession();
        this.this$0.finish();
    }
}
