/*
 * Abstract dialog whose two choices, merge and don't merge, are reported as true or false to
 * onMergeSelected, which subclasses implement.
 */
package com.veltemex.service.utility;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.veltemex.service.databinding.DialogMergeAccountsBinding;

/**
 * Asks whether to merge the social account into the existing one (dialog_merge_accounts). The
 * dialog closes before onMergeSelected runs.
 */
public abstract class MergeAccountsDialog extends Dialog {

    public MergeAccountsDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogMergeAccountsBinding binding = DialogMergeAccountsBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back and outside taps do not close it, so it ends through one of the two buttons.
        setCancelable(false);
        binding.tvMerge.setOnClickListener(v -> {
            dismiss();
            onMergeSelected(true);
        });
        binding.tvDonTMerge.setOnClickListener(v -> {
            dismiss();
            onMergeSelected(false);
        });
    }

    protected abstract void onMergeSelected(boolean merge);
}
