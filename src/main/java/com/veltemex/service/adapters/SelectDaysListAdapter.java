/*
 * Lists day groups with their opening hours or a closed label, and each row has edit and remove
 * buttons that report the row's position to a listener. Each item's day field is a comma-separated
 * list of day numbers that getDaysFromNumbers turns into short day names, and its closed flag
 * picks between the closed text and the start and end times. The list and listener come from the
 * caller; the adapter changes neither and leaves acting on edit or remove to the listener.
 */
package com.veltemex.service.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.ItemSelectedDaysListsBinding;
import com.veltemex.service.interfaces.OnSelectedDaysActionListener;
import com.veltemex.service.models.TimingInfoDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SelectDaysListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mcontext;
    private ArrayList<TimingInfoDetail> list;
    private OnSelectedDaysActionListener onSelectedDaysActionListener;

    public SelectDaysListAdapter(Context context,ArrayList<TimingInfoDetail> list,OnSelectedDaysActionListener onSelectedDaysActionListener){
        this.mcontext = context;
        this.list = list;
        this.onSelectedDaysActionListener = onSelectedDaysActionListener;
    }

    /**
     * Turns a count of seconds since the epoch into a 12-hour clock time with an AM/PM marker,
     * e.g. 3600 is one hour past midnight UTC, shown in whatever zone the device uses.
     */
    private String getHourAndMinutes(long seconds)
    {
        Date date = new Date(seconds * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault()); // format in the device's default time zone
        return sdf.format(date);
    }
    /**
     * Maps day numbers 0 to 6 onto Sun through Sat in the given order and joins them with commas,
     * e.g. {"1","3","5"} builds "Mon Wed Fri ", trims it and gives "Mon,Wed,Fri". Any other value,
     * including one with spaces around it, is skipped, and an empty array gives an empty string.
     */
    public String getDaysFromNumbers(String[] daysNo){
        StringBuilder days = new StringBuilder();
        for (String dayNo : daysNo) {
            switch (dayNo) {
                case "0":
                    days.append("Sun ");
                    break;
                case "1":
                    days.append("Mon ");
                    break;
                case "2":
                    days.append("Tue ");
                    break;
                case "3":
                    days.append("Wed ");
                    break;
                case "4":
                    days.append("Thu ");
                    break;
                case "5":
                    days.append("Fri ");
                    break;
                case "6":
                    days.append("Sat ");
                    break;
            }
        }
        // Trimming first drops the trailing space, so the replace leaves no trailing comma.
        return days.toString().trim().replace(" ",",");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyViewHolder){
            TimingInfoDetail selectedDaysModel = list.get(position);
            // The day string must not be null; it is split on "," with no trimming, so "1, 3"
            // yields " 3", which matches no day case.
            String[] days = selectedDaysModel.getDay().split(",");
            ((MyViewHolder) holder).binding.tvSelectedDays.setText(getDaysFromNumbers(days));
            // The closed flag matches "Y" or "y"; any other value shows the times, e.g. start
            // "09:00" and end "18:00" give "09:00 - 18:00".
            if(selectedDaysModel.getIsClosed().equalsIgnoreCase("Y")) {
                ((MyViewHolder) holder).binding.tvTimeSelectedDays.setText(R.string.closed);
            } else {
                ((MyViewHolder) holder).binding.tvTimeSelectedDays.setText(selectedDaysModel.getTimings().getStartTime().concat(" - ").concat(selectedDaysModel.getTimings().getEndTime()));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectedDaysListsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mcontext),R.layout.item_selected_days_lists, parent, false);
        return new MyViewHolder(binding);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemSelectedDaysListsBinding binding;
        MyViewHolder(ItemSelectedDaysListsBinding itemSelectedDaysListsBinding) {
            super(itemSelectedDaysListsBinding.getRoot());
            binding = itemSelectedDaysListsBinding;
            // Both buttons share this holder's onClick, which tells them apart by view id.
            binding.ivEditSelectedDays.setOnClickListener(this);
            binding.ivRemoveSelectedDays.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.ivEditSelectedDays:
                    if(onSelectedDaysActionListener!=null){
                        // getAdapterPosition gives the row's current position in the adapter and
                        // can be NO_POSITION (-1) while a layout update is pending, so the
                        // listener may receive -1.
                        onSelectedDaysActionListener.onEditClicked(getAdapterPosition());
                    }
                    break;
                case R.id.ivRemoveSelectedDays:
                    if(onSelectedDaysActionListener!=null){
                        onSelectedDaysActionListener.onDeleteClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
