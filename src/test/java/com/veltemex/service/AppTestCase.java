package com.veltemex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in on this machine: the app's
 * base-URL setting (veltemex.base_url) points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Window height at which every row of the app's lists and the drawer's menu is laid out. */
    private static final int TALL = 8000;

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
        signIn(login, email, password);
        return nextStarted(login);
    }

    /** Types the e-mail and password into the login screen and taps Sign in. */
    protected static void signIn(LoginActivity login, String email, String password) {
        type(login, R.id.etEmailLogin, email);
        type(login, R.id.etPassLogin, password);
        login.findViewById(R.id.btnSignIn).performClick();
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

    /** Taps Google on the login screen; the sign-in screen's stand-in answers with its account. */
    protected static void signInWithGoogle(LoginActivity login) {
        login.findViewById(R.id.ivGoogleLogin).performClick();
        Intent google = shadowOf(login).getNextStartedActivity();
        assertEquals(SignInHubActivity.class.getName(), google.getComponent().getClassName());
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, google).setup().get();
        shadowOf(login).receiveResult(google, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
    }

    /** Replies arrive on OkHttp's threads and are posted to the main looper: run it until done. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen the activity starts next and returns its Intent. */
    protected static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the home screen with the Intent the screen before it started. */
    protected static ActivityController<MainActivity> openHome(Intent intent) {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return home;
    }

    /** Measures and lays out the activity's window 480 px wide and this tall. */
    protected static void layout(Activity activity, int height) {
        layout(activity.getWindow().getDecorView(), height);
    }

    /** Measures and lays out the window holding the view, 480 px wide and this tall. */
    protected static void layout(View view, int height) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
    }

    /** Taps the view and runs what the tap queued. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the drawer item with this title. */
    protected static void drawer(MainActivity main, int title) {
        RecyclerView menu = main.findViewById(R.id.rv_navigation_menu_items);
        String name = main.getString(title);
        layout(main, TALL);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            if (text(item, R.id.tvName).equals(name)) {
                tap(item);
                return;
            }
        }
        throw new AssertionError("no drawer item " + name);
    }

    /** The screen on top of the home screen's container. */
    protected static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Waits until the home screen's container shows a screen of this type, then lays it out. */
    protected static <T> T shown(MainActivity main, Class<T> type) {
        waitFor(() -> type.isInstance(top(main)) && top(main).getView() != null);
        layout(main, TALL);
        return type.cast(top(main));
    }

    /** The screen's list with this id. */
    protected static RecyclerView list(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    /**
     * The row at position, scrolled into view once the window holding the list has laid it out
     * (laid out again after the wait, as running the looper lays it out at the display's size).
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            layout(list, TALL);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        layout(list, TALL);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of view id in every row, in order (null for a row without it, such as a loading row). */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = row(list, i).findViewById(id);
            texts.add(view == null ? null : view.getText().toString());
        }
        return texts;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** The error a TextInputLayout shows, or null. */
    protected static String error(View root, int id) {
        CharSequence error = ((TextInputLayout) root.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    protected static String error(Activity activity, int id) {
        return error(activity.getWindow().getDecorView(), id);
    }

    /** Picks the item at index in the single-choice dialog once it shows, and confirms it. */
    protected static void choose(int index) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The account was made before the trial period began, so the trial is over. */
    protected static void endTrial(BackendServer.Account account) {
        try {
            java.lang.reflect.Field created = BackendServer.Account.class.getField("created");
            created.setAccessible(true);
            created.setLong(account, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the dial-code field and picks this country in the picker, which then closes. */
    protected static void pickCountry(FragmentActivity screen, int field, String country) {
        screen.findViewById(field).performClick();
        idle();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER_CODE");
        ListView list = (ListView) picker.getView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(country)) {
                list.performItemClick(null, i, i);
            }
        }
        idle();
        assertFalse(picker.isAdded());
    }

    /**
     * Taps an image view and chooses camera or gallery (R.id.camera / R.id.gallery) in the app's
     * photo picker; returns the request it starts.
     */
    protected static Intent photoRequest(Activity activity, View image, int source) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        image.performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }
}
