/*
 * Click handler that only dismisses the dialog in its field, which must be set before the first
 * click.
 */
package com.veltemex.service.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {

    Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
