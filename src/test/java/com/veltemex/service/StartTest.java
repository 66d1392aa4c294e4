/*
 * Drives the app's launch path under Robolectric. A SplashActivity is built, the main looper is
 * run two seconds ahead so its delayed routing fires, and the Intent it started decides the next
 * screen. The walkthrough test pages through the pager gathering every text, then checks which
 * screen each button starts. The routing test signs in two accounts in turn and relaunches after
 * each, so the launcher is judged on the latest sign-in. Native graphics mode lets screenshot draw
 * real pixels into the PNG files it writes.
 */
package com.veltemex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.ui.activity.MainActivity;
import com.veltemex.service.ui.activity.ServiceTypeActivity;
import com.veltemex.service.ui.activity.SignUpActivity;
import com.veltemex.service.ui.activity.SplashActivity;
import com.veltemex.service.ui.activity.WalkthroughActivitiy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's start, as its host runs it: the launcher, then the walkthrough for a new user or the
 * screen a signed-in account needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

    @Test
    public void launcherOpensWalkthroughAndLeavesScreenshots() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Taken before the looper is advanced, so the image shows the launcher before it routes
        // anywhere.
        screenshot(splash, "start.png");
        // Runs every task posted with a delay of up to two seconds; the next started screen is
        // only read after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WalkthroughActivitiy.class.getName(), next.getComponent().getClassName());
        // The walkthrough is built with the very Intent the launcher started, as the app itself
        // would open it.
        Activity walkthrough = Robolectric.buildActivity(WalkthroughActivitiy.class, next).setup().get();
        screenshot(walkthrough, "walkthrough.png");
    }

    @Test
    public void walkthroughPagesLeadToLoginAndSignUp() {
        WalkthroughActivitiy walkthrough = Robolectric.buildActivity(WalkthroughActivitiy.class).setup().get();
        ViewPager pager = walkthrough.findViewById(R.id.activity_walkthrough_view_pager);
        Set<String> seen = new HashSet<>();
        // Smooth scrolling is off and the looper is run so each page's views exist before
        // collecting; the set merges texts from all pages, so order and repeats don't matter.
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page, false);
            idle();
            texts(pager, seen);
        }
        pager.setCurrentItem(0, false);
        // The loop above visits exactly four pages, so this pins the adapter to that count.
        assertEquals(4, pager.getAdapter().getCount());
        for (int text : new int[]{R.string.lay_manage_your_bookings_and_orders, R.string.lay_list_your_services_and_products,
                R.string.lay_create_deals_for_your_customers, R.string.lay_track_your_earnings_and_reviews}) {
            assertTrue(seen.contains(walkthrough.getString(text)));
        }

        int[] buttons = {R.id.tvSkip, R.id.btnSignIn, R.id.btnSignUp};
        // Parallel to buttons: the button at index i must start the screen at index i. Skip and
        // Sign in both lead to login.
        Class<?>[] screens = {LoginActivity.class, LoginActivity.class, SignUpActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            walkthrough.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the Intent it returns, so each check sees only the
            // screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(walkthrough).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void launcherRoutesSignedInUserByStatus() {
        signedInHome("start@example.com");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        // Unlike the first account, this one has no service type or salon set, so the launcher
        // sends it to choose a service type.
        backend.createAccount("start2@example.com", "secret12", "Sid Start", "+44", "7700900120");
        signIn("start2@example.com", "secret12");
        assertEquals(ServiceTypeActivity.class.getName(), launch().getComponent().getClassName());
    }

    /**
     * Returns null if the splash started nothing within two seconds; the callers' getComponent
     * would then throw.
     */
    private static Intent launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Depth-first: buttons count too, as they extend TextView, while childless views of other
     * kinds add nothing.
     */
    private static void texts(View view, Set<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        // The window is laid out at the bitmap's own 480 by 800 size, so the drawing fills the
        // image exactly.
        layout(activity, 800);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
