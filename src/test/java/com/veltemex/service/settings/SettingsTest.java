/*
 * Tests the Settings screens reached from the main drawer: profile details and its four
 * sub-screens, changing the password, subscription plans and history, and hiding password change
 * for social accounts. Accounts are first filled in directly in the backend's in-memory records,
 * through account(email), and only then signed in. This gives the screens known values to show.
 * The tests then check both what the UI shows and how backend state changes or stays, such as the
 * stored password and token validity.
 */
package com.veltemex.service.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.ui.activity.PersonalProfileActivity;
import com.veltemex.service.ui.activity.SalonProfileActivity;
import com.veltemex.service.ui.activity.StaffListActivity;
import com.veltemex.service.ui.activity.SubscriptionDetailsActivity;
import com.veltemex.service.ui.activity.WorkDetailActivity;
import com.veltemex.service.ui.fragments.FragmentChangePassword;
import com.veltemex.service.ui.fragments.FragmentSubscription;
import com.veltemex.service.ui.fragments.FragmentSubscriptionHistory;
import com.veltemex.service.ui.fragments.ProfileDetailFragment;
import com.veltemex.service.utility.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/** Settings from the drawer — profile details, change password, subscription. */
public class SettingsTest extends AppTestCase {

    /**
     * Creates a verified account and gives it a service type, a gender, a salon name, a work
     * description and one staff member. It then signs in, so every profile sub-screen has a value
     * to show.
     */
    private static Intent salonHome(String email) {
        backend.createAccount(email, "secret12", "Sal Owner", "+44", "7700900222");
        BackendServer.Account account = backend.account(email);
        // Service type "O" is expected to display as R.string.salon_admin on the profile details
        // screen.
        account.profile.put("service_type", "O");
        account.profile.put("gender", "M");
        account.salon = new HashMap<>();
        account.salon.put("salon_name", "Sal's Studio");
        account.workDescription = "Hair and beauty";
        Map<String, Object> staff = new HashMap<>();
        staff.put("staff_id", "s1");
        staff.put("name", "Kim");
        account.staff.add(staff);
        return signIn(email, "secret12");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void profileDetailsOpensItsFourScreens() {
        MainActivity main = openHome(salonHome("sal@example.com")).get();
        drawer(main, R.string.settings_sidemenu);
        tap(main.findViewById(R.id.tvProfileDetailsSettings));
        Fragment profile = top(main);
        assertTrue(profile instanceof ProfileDetailFragment);
        // The profile is loaded asynchronously, so the test waits for the name before reading the
        // other fields.
        waitFor(() -> text(profile.getView(), R.id.tvNameProfileDetails).equals("Sal Owner"));
        assertEquals("Sal's Studio", text(profile.getView(), R.id.tvSalonNameProfileDetails));
        assertEquals(main.getString(R.string.salon_admin), text(profile.getView(), R.id.tvServiceTypeProfileDetails));

        // Parallel arrays, one per row. Row i must start screens[i], where the field fields[i]
        // shows shown[i]. A field of 0 marks the staff list, which is checked by its item count
        // instead.
        int[] rows = {R.id.llPersonalProfile, R.id.llSalonProfile, R.id.llStaffDetail, R.id.llWorkDetail};
        Class<?>[] screens = {PersonalProfileActivity.class, SalonProfileActivity.class, StaffListActivity.class, WorkDetailActivity.class};
        int[] fields = {R.id.etNameCompleteProfile, R.id.etNameSalonProfile, 0, R.id.etWorkDescriptionWorkDetails};
        String[] shown = {"Sal Owner", "Sal's Studio", null, "Hair and beauty"};
        for (int i = 0; i < rows.length; i++) {
            tap(main.findViewById(rows[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Every sub-screen is launched with isFromSetting set to true.
            assertTrue(next.getBooleanExtra("isFromSetting", false));
            // Robolectric only records started intents, so each screen is built by hand from the
            // recorded intent to check its content.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], next).setup().get();
            // Copied into effectively final locals so the lambdas below can capture them.
            int field = fields[i];
            String expected = shown[i];
            if (field != 0) {
                waitFor(() -> expected.equals(text(screen, field)));
            } else {
                RecyclerView staff = screen.findViewById(R.id.rvStaffDetails);
                // One item is expected, matching the single staff member added in salonHome.
                waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 1);
            }
        }
    }

    @Test
    public void changePasswordRefusesWrongOldPasswordThenChangesIt() {
        MainActivity main = openHome(signedInHome("pass@example.com")).get();
        drawer(main, R.string.settings_sidemenu);
        tap(main.findViewById(R.id.tvChangePasswordSettings));
        assertTrue(top(main) instanceof FragmentChangePassword);

        // A wrong old password is refused by the backend with this toast text, and the stored
        // password stays "secret12".
        submitPasswords(main, "wrongpass", "newpass1", "newpass1");
        waitFor(() -> "Your old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret12", backend.account("pass@example.com").password);

        // Read before the change, because a successful change removes every token of the account
        // on the backend.
        String token = new SessionManager(main).getToken().split(" ")[1];
        submitPasswords(main, "secret12", "newpass1", "newpass1");
        waitFor(() -> "newpass1".equals(backend.account("pass@example.com").password));
        // The success popup appears only after the server has replied, so the test polls for its
        // OK button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvOKPopupMsg) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Your password has been changed. Please log in with the new password.",
                text(popup.getWindow().getDecorView(), R.id.tvDescPopupMsg));
        // The old token no longer works, so the user must log in again even before pressing OK.
        assertFalse(backend.isTokenValid(token));
        popup.findViewById(R.id.tvOKPopupMsg).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new SessionManager(main).isLoggedIn());
    }

    /**
     * Fills the old, new and confirmation fields on the change-password fragment and presses the
     * submit button.
     */
    static void submitPasswords(MainActivity main, String old, String fresh, String confirm) {
        type(main, R.id.etOldPassChangePass, old);
        type(main, R.id.etNewPassChangePass, fresh);
        type(main, R.id.etConfirmPassChangePass, confirm);
        tap(main.findViewById(R.id.btnChangePass));
    }

    @Test
    public void subscriptionDetailsAndHistory() {
        MainActivity main = openHome(signedInHome("subs@example.com")).get();
        // A past subscription of about 30 days, with both dates given in epoch seconds (1502600000
        // - 1500000000 = 2600000 s). Both dates are in the past, so it shows in the history but
        // does not count as active.
        Map<String, Object> past = new HashMap<>();
        past.put("plan_id", "1");
        past.put("plan_name", "Monthly");
        past.put("amount", "9.99");
        past.put("duration", "1");
        past.put("subscription_date", 1500000000L);
        past.put("expiry_date", 1502600000L);
        backend.account("subs@example.com").subscriptions.add(past);

        drawer(main, R.string.settings_sidemenu);
        tap(main.findViewById(R.id.tvSubscriptionDetailsSettings));
        Fragment plans = top(main);
        assertTrue(plans instanceof FragmentSubscription);
        RecyclerView list = main.findViewById(R.id.rvFragmentSubscription);
        // Three plan rows are expected, and the second one is checked in detail.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View row = row(list, 1);
        assertEquals("Half-yearly", text(row, R.id.tvPlanTypeItemSubscription));
        assertEquals("6 Months", text(row, R.id.tvPlanDurationItemSubscription));
        assertEquals("", text(row, R.id.tvDuration));
        assertEquals("£49.99", text(row, R.id.tvPlanPriceItemSubscription));
        row.findViewById(R.id.rlItemSubscription).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping the half-yearly row must open its details with subscription_id "2".
        assertEquals("2", details.getStringExtra("subscription_id"));

        shadowOf(main).clickMenuItem(R.id.menu_history);
        // Lets the fragment transaction started by the menu item run before the top fragment is
        // checked.
        idle();
        assertTrue(top(main) instanceof FragmentSubscriptionHistory);
        RecyclerView history = main.findViewById(R.id.rvSHistory);
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        View past1 = row(history, 0);
        assertEquals("Monthly", text(past1, R.id.tvPlanTypeItemSubscription));
        // With one entry listed, the empty-history message stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tvErrorSHistory).getVisibility());
    }

    @Test
    public void changePasswordValidationShowsFirstFaultOnly() {
        MainActivity main = openHome(signedInHome("rules@example.com")).get();
        drawer(main, R.string.settings_sidemenu);
        tap(main.findViewById(R.id.tvChangePasswordSettings));
        // Ids of the input layouts that carry the error messages, one each for the old, new and
        // confirmation fields.
        int old = R.id.tilOldPassChangePass, fresh = R.id.tilNewPassChangePass, confirm = R.id.tilConfirmPassChangePass;
        // Each row gives the old, new and confirmation inputs, the layout that must show the error
        // and the expected message. The fields are checked in that order, so " " in the new field
        // fails as empty even though the old one is fine.
        Object[][] cases = {
                {"", "newpass1", "newpass1", old, R.string.v_old_password},
                {"abc12", "newpass1", "newpass1", old, R.string.v_valid_password},
                {"secret12", " ", "newpass1", fresh, R.string.v_new_password},
                {"secret12", "abc12", "abc12", fresh, R.string.v_valid_password},
                {"secret12", "newpass1", "", confirm, R.string.v_confirm_password},
                {"secret12", "newpass1", " abc12 ", confirm, R.string.v_valid_password},
                {"secret12", "newpass1", "newpass2", confirm, R.string.v_match_password},
        };
        for (Object[] c : cases) {
            submitPasswords(main, (String) c[0], (String) c[1], (String) c[2]);
            for (int til : new int[]{old, fresh, confirm}) {
                // The inputs form the assertion message, so a failing row can be identified. Every
                // layout but the expected one must have no error, which shows that only the first
                // fault is reported.
                assertEquals(c[0] + "/" + c[1] + "/" + c[2], til == (int) c[3] ? main.getString((int) c[4]) : null, error(main, til));
            }
        }
        // None of the invalid submissions may reach the backend: the password is unchanged, and
        // the token is still valid, which a successful change would have revoked.
        idle();
        assertEquals("secret12", backend.account("rules@example.com").password);
        assertTrue(backend.isTokenValid(new SessionManager(main).getToken().split(" ")[1]));
    }

    @Test
    public void socialAccountHasNoChangePassword() {
        String email = "social@example.com";
        backend.createAccount(email, "secret12", "Gia Social", "+44", "7700900333");
        BackendServer.Account account = backend.account(email);
        account.profile.put("service_type", "F");
        account.profile.put("gender", "F");
        // Marks the account as social and links Google id "g-77" to it, so a Google sign-in with
        // that id finds this account.
        account.profile.put("is_social", "Y");
        account.social.put("G", "g-77");
        account.salon = new HashMap<>();
        account.salon.put("salon_name", "Gia's");
        account.workDescription = "Nails";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Set only around signInWithGoogle and cleared in finally even if sign-in throws, so other
        // tests do not inherit it.
        System.setProperty("stub.google.account", "g-77,Gia Social," + email + ",");
        try {
            signInWithGoogle(login);
        } finally {
            System.clearProperty("stub.google.account");
        }
        // The login activity's next started intent is the home screen, which is built from it
        // here.
        MainActivity main = openHome(nextStarted(login)).get();
        drawer(main, R.string.settings_sidemenu);
        // A social account must not see the change-password entry, while the profile-details entry
        // stays visible.
        assertEquals(View.GONE, main.findViewById(R.id.tvChangePasswordSettings).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvProfileDetailsSettings).getVisibility());
    }
}
