/*
 * Shows a list of weekday models as checkboxes in a RecyclerView and keeps each model's checked
 * flag in step with taps. The adapter holds the caller's list itself, so changes from taps or
 * selectAll are visible through getDayList. Days flagged as already checked are drawn checked and
 * disabled, and selectAll leaves them unchanged. The OK flag is only stored and read back for
 * callers.
 */
package com.veltemex.service.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.veltemex.service.R;
import com.veltemex.service.databinding.ItemWeekdaysBinding;
import com.veltemex.service.models.WeekDaysModel;

import java.util.ArrayList;

public class WeekDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<WeekDaysModel> dayList;
    private boolean isOkClicked = false;

    public WeekDaysAdapter(Context context, ArrayList<WeekDaysModel> dayList) {

        this.mContext = context;
        this.dayList = dayList;
    }

    public ArrayList<WeekDaysModel> getDayList() {
        return dayList;
    }

    @Override
    public int getItemCount() {
        return dayList.size();
    }

    public boolean isOkClicked() {
        return isOkClicked;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof MyViewHolder) {
            final WeekDaysModel model = dayList.get(i);

            final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            myViewHolder.binding.cbDays.setText(model.getDays());
            // A row shows as checked if either flag is set. The explicit else branches here and
            // below matter because a recycled view keeps the previous row's checked and enabled
            // state.
            if (dayList.get(i).isCheked() || dayList.get(i).isAlreadyCheked())
                myViewHolder.binding.cbDays.setChecked(true);
            else
                myViewHolder.binding.cbDays.setChecked(false);
            if (dayList.get(i).isAlreadyCheked())
                myViewHolder.binding.cbDays.setEnabled(false);
            else
                myViewHolder.binding.cbDays.setEnabled(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemWeekdaysBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_weekdays, viewGroup, false);
        return new MyViewHolder(binding);
    }

    public void selectAll() {
        // selectAll toggles the list. If any model is unchecked, every editable day becomes
        // checked. If all are checked, every editable day is cleared. For example, with Mon
        // checked and Tue unchecked, nowTrue becomes true and both end up checked.
        boolean nowTrue = false;
        for (WeekDaysModel weekDaysModel : dayList) {
            if (!weekDaysModel.isCheked()) {
                nowTrue = true;
                break;
            }
        }
        for (int i = 0; i < dayList.size(); i++) {
            if (!dayList.get(i).isAlreadyCheked())
                dayList.get(i).setCheked(nowTrue);
        }
        // Rebinds every row so the checkboxes reflect the updated models.
        notifyDataSetChanged();
    }

    public void setOkClicked(boolean b) {
        isOkClicked = b;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        ItemWeekdaysBinding binding;

        MyViewHolder(final ItemWeekdaysBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cbDays.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Writes the tap into the model at the holder's current adapter position, so
                    // the list stays the source of truth when the row is rebound or recycled.
                    dayList.get(getAdapterPosition()).setCheked(((CheckBox) view).isChecked());
                }
            });
        }
    }
}
