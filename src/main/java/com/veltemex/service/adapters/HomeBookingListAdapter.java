/*
 * Lists bookings in a RecyclerView: each non-null entry becomes a booking row and each null entry
 * becomes a progress footer. onBindViewHolder fills a booking row with the id, the price after the
 * stored currency symbol, the number of services, the date and time, the duration, and a salon or
 * home icon and label. setBookingInfoList swaps in a whole new list and redraws it. A row tap
 * reports its current position to the listener set through setOnActionListener, and is ignored
 * when none is set.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemManageHomeBookingsBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnActionListener;
import com.veltemex.service.models.BookingInfo;
import com.veltemex.service.utility.SessionManager;
import com.veltemex.service.utility.Validations;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HomeBookingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;
    /**
     * Supplies the "currancy_symbol" prefix for the price on each bind.
     */
    SessionManager sessionManager;
    private Activity mActivity;
    private ArrayList<BookingInfo> mBookingInfoList;
    private OnActionListener onActionListener;

    public HomeBookingListAdapter(Activity activity, ArrayList<BookingInfo> mBookingInfoList) {
        mActivity = activity;
        this.mBookingInfoList = mBookingInfoList;
        sessionManager = new SessionManager(activity);
    }

    @Override
    public int getItemCount() {
        return mBookingInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get the footer type. The bind step skips footer holders, so those entries
        // are never read.
        if (mBookingInfoList.get(position) == null) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            BookingInfo mBookingInfo = mBookingInfoList.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.binding.tvBookingIdItemHomeBooking.setText("#B_" + mBookingInfo.getBooking_id());

            // The price string is parsed and printed with two decimals, so "45" becomes 45.00.
            // Non-numeric text throws NumberFormatException.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            viewHolder.binding.tvPriceItemHomeBooking
                    .setText(sessionManager.getDataByKey("currancy_symbol")
                            + decimalFormat.format(Double.parseDouble(mBookingInfo.getBooking_price())));
            viewHolder.binding.tvNoOfBookingItemHomeBooking.setText(mBookingInfo.getNo_of_servicebooked());
            // The date is the booking timestamp formatted by Validations with "dd, MMM yyyy". The
            // separate booking time string is appended unchanged after " - ".
            viewHolder.binding.tvDateItemHomeBooking
                    .setText(Validations.getDateFromTimestamp(mBookingInfo.getBooking_datetime(), "dd, MMM yyyy") + " - " + mBookingInfo.getBooking_time());
            // The duration is shown as given, plus a unit, so 30 becomes "30 min".
            viewHolder.binding.tvDurationItemHomeBooking.setText(mBookingInfo.getDuration() + " min");

            // This is a case-sensitive match: only exactly "O" gets the barbershop icon and the
            // at-salon label. Every other value, lowercase "o" included, gets the home icon and
            // label, and a null service type throws.
            if (mBookingInfo.getServiceType().equals("O")) {
                viewHolder.binding.ivItemServiceTypeHome.setImageResource(R.drawable.ic_barbershop);
                viewHolder.binding.tvServiceType.setText(mActivity.getResources().getString(R.string.at_salon));
            } else {
                viewHolder.binding.ivItemServiceTypeHome.setImageResource(R.drawable.ic_home);
                viewHolder.binding.tvServiceType.setText(mActivity.getResources().getString(R.string.at_home));
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            RawItemManageHomeBookingsBinding rowItemServiceBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_manage_home_bookings, parent, false);
            return new MyViewHolder(rowItemServiceBinding);
        } else {
            RowFooterProgressBinding rowFooterProgressBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(rowFooterProgressBinding);
        }
    }

    /**
     * Replaces the held list reference and calls notifyDataSetChanged, so every row is rebound and
     * each view type is worked out again from the new list.
     */
    public void setBookingInfoList(ArrayList<BookingInfo> mBookingInfoList) {
        this.mBookingInfoList = mBookingInfoList;
        notifyDataSetChanged();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Booking row holder. The click listener on the row's main layout is set once when the holder
     * is created, not on every bind.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        RawItemManageHomeBookingsBinding binding;

        private MyViewHolder(RawItemManageHomeBookingsBinding rowItemBinding) {
            super(rowItemBinding.getRoot());

            binding = rowItemBinding;

            binding.llMainItemManageService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position at tap time, so it stays right after inserts or removals.
                    // With no listener set, the tap does nothing.
                    if (onActionListener != null) {
                        onActionListener.onSelected(getAdapterPosition());
                    }
                }
            });

        }
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {

        private ProgressHolder(RowFooterProgressBinding footerProgressBinding) {
            super(footerProgressBinding.getRoot());
        }
    }

}
