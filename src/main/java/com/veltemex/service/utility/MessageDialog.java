/*
 * Builder for a message dialog. The setters store title, message, cancelability and up to two
 * buttons, each returning this for chaining, and show builds a fresh Dialog from those values.
 * Fields left null hide their view, and cancelable stays false unless set.
 */
package com.veltemex.service.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.veltemex.service.databinding.DialogMessageBinding;

/**
 * Message dialog on dialog_message. A context that is no Activity (a Service) cannot hold a
 * window, so there the message is shown as a toast and the buttons are dropped.
 */
public class MessageDialog {

    private final Context context;
    private String title;
    private String message;
    private boolean cancelable;
    private String positiveText, negativeText;
    private DialogInterface.OnClickListener positiveListener, negativeListener;

    public MessageDialog(Context context) {
        this.context = context;
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MessageDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public MessageDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public void show() {
        if (!(context instanceof Activity)) {
            // Posted to the main looper so the toast also works when show is called off the UI
            // thread; a null message shows nothing.
            if (message != null) {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
            }
            return;
        }
        // A finishing activity gets no dialog, so no window is added to a screen that is going
        // away.
        if (((Activity) context).isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogMessageBinding binding = DialogMessageBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Defaults to false, so back and outside taps keep the dialog open unless cancelable(true)
        // was called.
        dialog.setCancelable(cancelable);

        // A null title collapses the title view, and setText(null) then shows nothing.
        binding.tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        setButton(dialog, binding.tvButtonPositive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
        setButton(dialog, binding.tvButtonNegative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        dialog.show();
    }

    /**
     * A null text hides the button. When a listener is given, the dialog is not dismissed for it,
     * so the listener must call dismiss itself, as the retry listeners do. With no listener, the
     * tap just dismisses.
     */
    private void setButton(final Dialog dialog, TextView button, String text, final DialogInterface.OnClickListener listener, final int which) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, which);
            } else {
                dialog.dismiss();
            }
        });
    }
}
