package com.veltemex.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.veltemex.service.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in on this machine: the app's
 * base-URL setting (veltemex.base_url) points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("veltemex.base_url", backend.baseUrl());
        }
    }

    /** Signs in through the login screen; returns the screen it routes to. */
    protected static Intent signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmailLogin)).setText(email);
        ((EditText) login.findViewById(R.id.etPassLogin)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * An account whose sign-up is complete (a freelancer in the trial period, with the seed's
     * customer data), signed in through the login screen, which routes it to the home screen.
     */
    protected static Intent signedInHome(String email) {
        backend.createAccount(email, "secret12", "Ann Provider", "+44", "7700900111");
        BackendServer.Account account = backend.account(email);
        account.profile.put("service_type", "F");
        account.profile.put("gender", "F");
        account.salon = new java.util.HashMap<>();
        account.salon.put("salon_name", "Ann's Salon");
        account.workDescription = "Cuts and colour";
        backend.attachSeed(email);
        return signIn(email, "secret12");
    }

    /** Replies arrive on OkHttp's threads and are posted to the main looper: run it until done. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
