package com.veltemex.service.home;

import android.app.Dialog;

import com.veltemex.service.AppTestCase;
import com.veltemex.service.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** Home-screen helpers: the signed-in MainActivity and its dialogs. */
abstract class HomeTestCase extends AppTestCase {

    /** A complete account with the seed's data, signed in, on the screen the login routes to. */
    static MainActivity home(String email) {
        MainActivity main = openHome(signedInHome(email)).get();
        layout(main, 800);
        return main;
    }

    /** Waits for a shown dialog holding a view with this id. */
    static Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
