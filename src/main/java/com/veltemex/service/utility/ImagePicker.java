/*
 * Abstract dialog offering camera and gallery choices, each tied to one abstract callback that a
 * subclass implements. Its transparent window background lets the layout's own shape show.
 */
package com.veltemex.service.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.veltemex.service.databinding.DialogImagePickerBinding;

/**
 * Camera or gallery choice on dialog_image_picker. The dialog closes before the callback runs.
 */
public abstract class ImagePicker extends Dialog {

    public ImagePicker(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogImagePickerBinding binding = DialogImagePickerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // getWindow can return null, hence the check before styling.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.camera.setOnClickListener(v -> {
            dismiss();
            onCameraClicked();
        });
        binding.gallery.setOnClickListener(v -> {
            dismiss();
            onGalleryClicked();
        });
    }

    public abstract void onCameraClicked();

    public abstract void onGalleryClicked();
}
