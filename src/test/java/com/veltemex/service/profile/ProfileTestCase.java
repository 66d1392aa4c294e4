package com.veltemex.service.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.veltemex.service.AppTestCase;
import com.yalantis.ucrop.UCrop;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import backend.BackendServer;

/** Sign-up steps: accounts that stop at a step, and the photo picker with its uCrop crop. */
abstract class ProfileTestCase extends AppTestCase {

    /**
     * A verified account whose profile ends before the step its fields leave open, signed in
     * through the login screen: returns the screen login routes it to.
     */
    static Intent signInAtStep(String email, String serviceType, String gender, boolean salon, String work) {
        backend.createAccount(email, "secret12", "Ann Provider", "+44", "7700900111");
        BackendServer.Account account = backend.account(email);
        account.profile.put("service_type", serviceType);
        account.profile.put("gender", gender);
        if (salon) {
            account.salon = new HashMap<>();
            account.salon.put("salon_name", "Ann's Salon");
        }
        account.workDescription = work;
        return signIn(email, "secret12");
    }

    /** Builds the screen the intent names, checking it is the expected one. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps the photo view, chooses camera or gallery (R.id.camera / R.id.gallery) in the picker,
     * answers the camera or gallery and then uCrop as they would; returns the cropped file.
     */
    static File pickPhoto(Activity activity, View photo, int source) throws Exception {
        Intent pick = photoRequest(activity, photo, source);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File cropped = new File(output.getPath());
        Files.write(cropped.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0});
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        return cropped;
    }

    /** An image the backend stand-in stored from an upload. */
    static boolean isUploadedImage(Object url) {
        return String.valueOf(url).startsWith(backend.rootUrl() + "files/") && String.valueOf(url).endsWith(".jpg");
    }
}
