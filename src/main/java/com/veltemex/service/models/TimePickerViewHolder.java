/*
 * Holds start and end SEditText inputs and their TextInputLayout wrappers; all four public fields
 * start null until assigned.
 */
package com.veltemex.service.models;

import android.support.design.widget.TextInputLayout;

import com.veltemex.service.widgets.SEditText;

public class TimePickerViewHolder {
    public SEditText startTime,endTime;
    public TextInputLayout tilStartTime,tilEndTime;

    public TimePickerViewHolder() {
    }
}
