/*
 * Click handler that closes the dialog in its field, then submits the salon profile through the
 * activity's APISalonProfile.
 */
package com.veltemex.service.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissAndSaveClickListener implements android.view.View.OnClickListener {
    Dialog dialog;
    SalonProfileActivity activity;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.APISalonProfile();
    }

}
