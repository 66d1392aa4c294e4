/*
 * Shows the splash layout and waits SPLASH_TIME milliseconds on a Handler. It then picks the next
 * screen from the session and closes itself. onDestroy cancels the pending step if the screen goes
 * away first.
 */
package com.veltemex.service.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.veltemex.service.R;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.ui.BaseActivity;

/**
 * Start screen. After a short pause a logged-in session goes on by account status, as the login
 * screen routes; anyone else goes to the walkthrough.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds, that is 1.5 seconds.
     */
    private static final long SPLASH_TIME = 1500;

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UserInfo user = session.getUser();
                if (session.isLoggedIn() && user != null) {
                    redirectBasedOnUserStatus(user);
                } else {
                    startActivity(new Intent(SplashActivity.this, WalkthroughActivitiy.class));
                }
                // Finishing after the start keeps the splash off the back stack, so Back from the
                // next screen does not return here.
                finish();
            }
        }, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback of this handler, so leaving during the
            // pause starts no screen afterwards.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * LoginActivity's routing; an unverified e-mail goes to the login screen, which offers to
     * resend the mail.
     */
    private void redirectBasedOnUserStatus(UserInfo user) {
        Intent i;
        // Checks run top to bottom and the first match wins. For example, a user with mobile "Y"
        // and e-mail "N" goes to the login screen whatever the later flags hold.
        if (user.getIsMobileVerified().equals("N")) {
            i = new Intent(this, OTPVerificationActivity.class);
        } else if (user.getIsEmailVerified().equals("N")) {
            i = new Intent(this, LoginActivity.class);
        } else if (user.getServiceType().equals("")) {
            i = new Intent(this, ServiceTypeActivity.class);
        } else if (user.getIsPersonalProfileCompleted().equals("N")) {
            i = new Intent(this, PersonalProfileActivity.class);
        } else if (user.getIsSalonProfileCompleted().equals("N")) {
            i = new Intent(this, SalonProfileActivity.class);
        } else if (user.getIsWorkDetailCompleted().equals("N")) {
            i = new Intent(this, WorkDetailActivity.class);
        } else if (user.getServiceType().equals("O") && user.getIsStaffDetailCompleted().equals("N")) {
            // Staff details are required only for service type "O"; other types skip this step.
            i = new Intent(this, StaffListActivity.class);
        } else if ((user.getIsSubscriptionRequired().equalsIgnoreCase("Y") &&
                user.getIsSubscriptionCompleted().equalsIgnoreCase("N") ||
                user.getIsSubscriptionCompleted().equalsIgnoreCase("")) &&
                user.getIsFree().equalsIgnoreCase("N") &&
                !session.getDataByKey("is_free").equalsIgnoreCase("Y")) {
            // && binds tighter than ||, so the test reads ((required Y and completed N) or
            // completed "") and not free and stored is_free not Y, ignoring case. For example,
            // required "N" and completed "" with both free flags "N" still opens subscriptions.
            i = new Intent(this, SubscriptionActivity.class);
        } else {
            // NEW_TASK with CLEAR_TASK empties the task first, so no earlier screen stays beneath
            // home.
            i = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(i);
    }
}
