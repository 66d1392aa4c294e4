/*
 * Opens the help section from the home drawer of a signed-in account and checks its pages. The CMS
 * test taps each help item in turn and expects FragmentCMS with the matching title. Its WebView
 * must load cms/1 to cms/4 in item order, and back returns to FragmentHelp before the next item.
 * The contact-us tests check that the form is prefilled from the account and that a valid send
 * stores the message and returns to help. They also check that each invalid input shows only its
 * own field's error and stores nothing.
 */
package com.veltemex.service.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.R;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.ui.fragments.FragmentCMS;
import com.veltemex.service.ui.fragments.FragmentContactUs;
import com.veltemex.service.ui.fragments.FragmentHelp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Help pages in a WebView, and contact us. */
public class HelpTest extends AppTestCase {

    @Test
    public void helpPagesOpenInWebView() {
        MainActivity main = openHome(signedInHome("help@example.com")).get();
        drawer(main, R.string.help);
        // items and titles are parallel arrays, and item i loads page cms/(i+1); the FAQ at index
        // 2 loads cms/3.
        int[] items = {R.id.tvTermsAndConditionsHelp, R.id.tvPrivacyPolicyHelp, R.id.tvFAQHelp, R.id.tvAboutUsHelp};
        int[] titles = {R.string.terms_and_conditions, R.string.privacy_policy, R.string.faq, R.string.about_us};
        for (int i = 0; i < items.length; i++) {
            tap(main.findViewById(items[i]));
            assertTrue(top(main) instanceof FragmentCMS);
            assertEquals(main.getString(titles[i]), text(main, R.id.titleCMS));
            WebView web = main.findViewById(R.id.cmsPageWebView);
            String page = backend.rootUrl() + "cms/" + (i + 1);
            // The page loads asynchronously, so wait for this exact URL rather than any URL.
            waitFor(() -> page.equals(shadowOf(web).getLastLoadedUrl()));
            // Back pops the CMS page; idle runs the pending fragment transaction before the top
            // fragment is checked.
            main.onBackPressed();
            idle();
            assertTrue(top(main) instanceof FragmentHelp);
        }
    }

    @Test
    public void contactUsSendsTheMessage() {
        MainActivity main = openHome(signedInHome("contact@example.com")).get();
        drawer(main, R.string.help);
        tap(main.findViewById(R.id.tvContactUsHelp));
        assertTrue(top(main) instanceof FragmentContactUs);
        // Name, email and code come from the signed-in account. The number is never typed yet is
        // sent as "7700900111", so it is prefilled too.
        assertEquals("Ann Provider", text(main, R.id.etNameContactUs));
        assertEquals("contact@example.com", text(main, R.id.etEmailContactUs));
        assertEquals("+44", text(main, R.id.etCodeContactUs));
        type(main, R.id.etSubjectContactUs, "Payouts");
        type(main, R.id.etCommentContactUs, "When are payouts made?");
        tap(main.findViewById(R.id.btnSendContactUs));

        waitFor(() -> top(main) instanceof FragmentHelp);
        assertEquals("Thank you for contacting us. We will get back to you soon.", ShadowToast.getTextOfLatestToast());
        // The newest stored message is the last one in the list.
        Map<String, String> sent = backend.contactMessages().get(backend.contactMessages().size() - 1);
        assertEquals("contact@example.com", sent.get("email"));
        assertEquals("7700900111", sent.get("contact_no"));
        assertEquals("Payouts", sent.get("subject"));
        assertEquals("When are payouts made?", sent.get("comments"));
        assertEquals(backend.account("contact@example.com").id, sent.get("user_id"));
    }

    @Test
    public void contactUsValidationShowsFirstFaultOnly() {
        MainActivity main = openHome(signedInHome("contactrules@example.com")).get();
        drawer(main, R.string.help);
        tap(main.findViewById(R.id.tvContactUsHelp));
        int[] fields = {R.id.etNameContactUs, R.id.etEmailContactUs, R.id.etCodeContactUs, R.id.etContactNumberContactUs,
                R.id.etSubjectContactUs, R.id.etCommentContactUs};
        int[] layouts = {R.id.tilNameContactUs, R.id.tilEmailContactUs, R.id.tilCodeContactUs, R.id.tilContactNumberContactUs,
                R.id.tilSubjectContactUs, R.id.tilCommentContactUs};
        // Each row holds the six field values in the order of fields, then the index of the one
        // layout expected to show an error, then that error's string. For example, the second row
        // leaves email empty, so only layout 1 shows v_email. Numbers of 7 and 16 digits fail,
        // while 8 and 15 digits pass, so the 15-digit row fails on its empty subject.
        Object[][] cases = {
                {" ", "a@b.co", "+44", "77009001", "s", "c", 0, R.string.v_name},
                {"Ann", "", "+44", "77009001", "s", "c", 1, R.string.v_email},
                {"Ann", "a@b", "+44", "77009001", "s", "c", 1, R.string.validation_input_email_invalid},
                {"Ann", "a@b.co", "", "77009001", "s", "c", 2, R.string.v_code},
                {"Ann", "a@b.co", "+44", "", "s", "c", 3, R.string.v_mobile},
                {"Ann", "a@b.co", "+44", "7700900", "s", "c", 3, R.string.v_valid_mobile},
                {"Ann", "a@b.co", "+44", "7700900111223344", "s", "c", 3, R.string.v_valid_mobile},
                {"Ann", "a@b.co", "+44", "770090011122334", "", "c", 4, R.string.v_subject},
                {"Ann", "a@b.co", "+44", "77009001", "s", " ", 5, R.string.v_comment},
        };
        // No refused submit may add a message, so the count is taken before the loop.
        int held = backend.contactMessages().size();
        for (Object[] c : cases) {
            for (int f = 0; f < fields.length; f++) {
                type(main, fields[f], (String) c[f]);
            }
            tap(main.findViewById(R.id.btnSendContactUs));
            for (int f = 0; f < layouts.length; f++) {
                // Every layout is checked on each case: only the expected one has the message and
                // all others must be null, which also proves errors from the previous case were
                // cleared. The assertion message names the failing name, email and number.
                assertEquals(c[0] + "/" + c[1] + "/" + c[3], f == (int) c[6] ? main.getString((int) c[7]) : null, error(main, layouts[f]));
            }
        }
        // Runs pending work, so a late send would show up in the count.
        idle();
        assertEquals(held, backend.contactMessages().size());
        assertTrue(top(main) instanceof FragmentContactUs);
    }
}
