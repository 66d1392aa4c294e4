/*
 * Shows a list of availability entries in a RecyclerView. Each non-null entry becomes a row with
 * its staff count, its time and an on/off switch icon. A null element becomes a progress footer
 * row instead. getItemViewType picks the row type by that null check, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills only normal rows. Taps on the switch icon or
 * the staff count go to an optional listener with the row's adapter position. The adapter keeps
 * the caller's list reference, not a copy.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemViewAvailabilityBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnAvailabilityActionListener;
import com.veltemex.service.models.AvailabilityList;
import com.veltemex.service.utility.TimeStamp;

import java.util.ArrayList;

public class AvailabilityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only TYPE_NORMAL gets a data row in onCreateViewHolder. Any other view type, TYPE_PROGRESS
     * included, gets the progress footer.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;
    private ArrayList<AvailabilityList> mAvailabilityList;
    private Activity mActivity;
    /**
     * Stays null until setOnAvailabilityActionListener is called. Until then, taps on rows are
     * ignored.
     */
    private OnAvailabilityActionListener onAvailabilityActionListener;

    public AvailabilityListAdapter(Activity mActivity, ArrayList<AvailabilityList> mAvailabilityList) {
        this.mAvailabilityList = mAvailabilityList;
        this.mActivity = mActivity;

    }

    @Override
    public int getItemCount() {
        return mAvailabilityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        AvailabilityList availabilityList = mAvailabilityList.get(position);
        // A null element marks the loading footer. For example, the list [a, b, null] shows two
        // availability rows followed by a progress row.
        if (availabilityList == null) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_NORMAL;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            AvailabilityList availabilityList = mAvailabilityList.get(position);
            MyViewHolder mHolder = (MyViewHolder) holder;
            mHolder.m.tvNoOfStaffItemViewAvailability.setText(String.valueOf(availabilityList.getStaff_count()));
            // The pattern "hh:mm a" gives a 12-hour time with an AM/PM marker, such as 02:30 PM.
            mHolder.m.tvTimeItemViewAvailability.setText(TimeStamp.showDateInUTC(availabilityList.getTime(), "hh:mm a"));
            // A status of "A", in any letter case, shows the on switch. Every other status shows
            // the off switch, so both branches set the image and a recycled row never keeps a
            // stale icon.
            if (availabilityList.getStatus().equalsIgnoreCase("A")) {
                mHolder.m.ivOnOffItemViewAvailability.setImageResource(R.drawable.ic_switch_on);
            } else {
                mHolder.m.ivOnOffItemViewAvailability.setImageResource(R.drawable.ic_switch_off);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rowView;
        if (viewType == TYPE_NORMAL) {
            RawItemViewAvailabilityBinding rawItemViewAvailabilityBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_view_availability, parent, false);
            rowView = new MyViewHolder(rawItemViewAvailabilityBinding);
        } else {
            RowFooterProgressBinding rowFooterProgressBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            rowView = new ProgressHolder(rowFooterProgressBinding);
        }
        return rowView;
    }

    public void setOnAvailabilityActionListener(OnAvailabilityActionListener onAvailabilityActionListener) {
        this.onAvailabilityActionListener = onAvailabilityActionListener;
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {
        ProgressHolder(RowFooterProgressBinding itemView) {
            super(itemView.getRoot());
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RawItemViewAvailabilityBinding m;

        MyViewHolder(RawItemViewAvailabilityBinding itemView) {
            super(itemView.getRoot());
            this.m = itemView;
            // Both views route to this holder's onClick, which tells them apart by view id.
            m.ivOnOffItemViewAvailability.setOnClickListener(this);
            m.tvNoOfStaffItemViewAvailability.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvNoOfStaffItemViewAvailability:
                    if (onAvailabilityActionListener != null) {
                        // getAdapterPosition gives the row's current position in the adapter.
                        // RecyclerView returns NO_POSITION for a row that is being removed.
                        onAvailabilityActionListener.onStaffCountClicked(getAdapterPosition());
                    }
                    break;
                case R.id.ivOnOffItemViewAvailability:
                    if (onAvailabilityActionListener != null) {
                        onAvailabilityActionListener.onStatusClicked(getAdapterPosition());
                    }
                    break;
                default:
                    break;

            }
        }
    }

}
