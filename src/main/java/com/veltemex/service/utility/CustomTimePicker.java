/*
 * Dialog that shows a TimePicker preset to the given hour and minute and reports the picked values
 * to an OnTimeSetListener when tvOkSelectService is tapped. The constructor inflates the layout
 * and finds the picker by walking the view tree, or inserts a new one, then wires the OK view to
 * dismiss and call back.
 */
package com.veltemex.service.utility;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TimePicker;

import com.veltemex.service.databinding.ActivityTimepickerBinding;

/**
 * Time picker dialog on activity_timepicker. The layout's TimePicker has no id, so it is looked
 * up by type (and added when the layout has none); tvOkSelectService reports the time.
 */
public class CustomTimePicker extends Dialog {

    public CustomTimePicker(Context context, final OnTimeSetListener listener, int hour, int minute) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityTimepickerBinding binding = ActivityTimepickerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        TimePicker found = findTimePicker(binding.getRoot());
        if (found == null) {
            // A new picker goes first in the root; the cast requires the layout's root to be a
            // ViewGroup.
            found = new TimePicker(context);
            ((ViewGroup) binding.getRoot()).addView(found, 0);
        }
        final TimePicker timePicker = found;
        // The hour is in the 0 to 23 range that TimePicker uses.
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        binding.tvOkSelectService.setOnClickListener(v -> {
            dismiss();
            timePicker.clearFocus();
            // getCurrentHour returns 0 to 23 whatever display mode the picker uses, so listeners
            // get 24-hour values.
            listener.onTimeSet(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        });
    }

    /**
     * Depth-first search that returns the first TimePicker in child order, or null when the tree
     * has none.
     */
    private static TimePicker findTimePicker(View view) {
        if (view instanceof TimePicker) {
            return (TimePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TimePicker timePicker = findTimePicker(((ViewGroup) view).getChildAt(i));
                if (timePicker != null) {
                    return timePicker;
                }
            }
        }
        return null;
    }

    public interface OnTimeSetListener {

        void onTimeSet(int hour, int minute);
    }
}
