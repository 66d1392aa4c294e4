/*
 * Wraps one Dialog built with the loading layout and lets show and dismiss be called repeatedly.
 * show skips an already visible dialog and a finishing Activity, while a non-Activity context
 * passes that check. dismiss acts only while the dialog is showing, so extra calls do nothing.
 */
package com.veltemex.service.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.veltemex.service.databinding.CustomProgressdialogBinding;

/**
 * Non-cancelable loading dialog on custom_progressdialog.
 */
public class ProgressDialog {

    private final Context context;
    private final Dialog dialog;

    public ProgressDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(CustomProgressdialogBinding.inflate(LayoutInflater.from(context)).getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
    }

    public void show() {
        if (!dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
