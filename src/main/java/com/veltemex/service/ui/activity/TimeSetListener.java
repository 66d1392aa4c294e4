/*
 * A TimePickerDialog callback that writes a picked time into timeField as hh:mm aa text, keeping
 * its millisecond value in the tag. A start pick is stored in the activity's startTime. An end
 * pick is refused with a toast unless a start exists and the end is later. Unlike the activity's
 * own picker, it compares against the stored startTime rather than the start field's text. All
 * three fields must be set before the dialog reports a time.
 */
package com.veltemex.service.ui.activity;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener{
    boolean isStartTime;
    EditText timeField;
    SalonProfileActivity activity;

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date=null;
        try {
            date = simpleDateFormat.parse(hourOfDay+ ":" + minute);
            if(isStartTime){
                activity.startTime = date;
            }else{
                if(activity.startTime!=null){
                    // Both times are parsed without a date, so only the time of day is compared.
                    // An end equal to the start is refused.
                    if(date.compareTo(activity.startTime ) <= 0){
                        Toast.makeText(activity, "Please select greater time then start time", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else{
                    activity.showToastLong("Please select start time first");
                    return;
                }


            }

            Calendar mcurrentTime = Calendar.getInstance();
            mcurrentTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mcurrentTime.set(Calendar.MINUTE, minute);
            timeField.setTag(mcurrentTime.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        String dateTime = sdf.format(date);
        timeField.setText(dateTime);
    }
}
