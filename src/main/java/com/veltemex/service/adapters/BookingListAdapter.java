/*
 * Shows bookings in a RecyclerView, with a progress footer wherever the list holds a null element.
 * Each booking row shows an id, the customer name, a two-decimal price with a currency symbol, the
 * service count, the date and time, and a coloured status label. The currency symbol comes from
 * the booking, or from the session store when the booking has none. Tapping a row reports its
 * adapter position to an optional listener.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemManageBookingsBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnActionListener;
import com.veltemex.service.models.BookingInfo;
import com.veltemex.service.utility.SessionManager;
import com.veltemex.service.utility.Validations;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BookingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;
    private ArrayList<BookingInfo> mBookingInfoList;
    private Activity mActivity;
    private OnActionListener onActionListener;
    /**
     * Used only to look up the fallback currency symbol when a booking carries none.
     */
    SessionManager sessionManager;

    public BookingListAdapter(Activity mActivity, ArrayList<BookingInfo> mBookingInfoList) {
        this.mBookingInfoList = mBookingInfoList;
        this.mActivity = mActivity;
        sessionManager=new SessionManager(mActivity);
    }

    @Override
    public int getItemCount() {
        return mBookingInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        BookingInfo bookingInfo = mBookingInfoList.get(position);
        // A null element is a placeholder for the loading footer, not a booking.
        if (bookingInfo == null) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_NORMAL;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            BookingInfo mBookingInfo = mBookingInfoList.get(position);
            MyViewHolder mHolder = (MyViewHolder) holder;
            // The booking id gets a "#B_" prefix, so id 42 shows as "#B_42".
            mHolder.m.tvBookingIdItemManageBookings.setText("#B_" + mBookingInfo.getBooking_id());
            mHolder.m.tvNameItemManageBookings.setText(mBookingInfo.getCustomer_name());
            // The booking price string is parsed as a double, so it must hold a number. A value of
            // "12.5" with symbol "$" shows as "$12.50".
            DecimalFormat format = new DecimalFormat("0.00");
            if(mBookingInfo.getCurrency_symbol()!=null
                    && !mBookingInfo.getCurrency_symbol().equalsIgnoreCase("")){

                mHolder.m.tvPriceItemManageBookings.setText(mBookingInfo.getCurrency_symbol() + "" + (format.format(Double.parseDouble(mBookingInfo.getBooking_price()))));
            }else{
                // Used when the booking's symbol is null or empty: the symbol stored in the
                // session under the key "currancy_symbol" is used instead.
                mHolder.m.tvPriceItemManageBookings.setText(sessionManager.getDataByKey("currancy_symbol") + "" + (format.format(Double.parseDouble(mBookingInfo.getBooking_price()))));
            }
            mHolder.m.tvNoOfBookingItemManageBookings.setText(mActivity.getResources().getString(R.string.no_of_service) + ": " + mBookingInfo.getNo_of_servicebooked());
            // The booking datetime is formatted with "dd, MMM yyyy". The separate booking time
            // string is then appended after " - ".
            mHolder.m.tvDateItemManageBookings.setText(Validations.getDateFromTimestamp(mBookingInfo.getBooking_datetime(), "dd, MMM yyyy") + " - " + mBookingInfo.getBooking_time());
            // Codes map "11" to completed, "1" to confirmed, "13" to cancelled and "12" to
            // rescheduled. Any other code shows no status text.
            if (mBookingInfo.getBookingStatus().equalsIgnoreCase("11")) {
                mHolder.m.tvStatus.setText(mActivity.getResources().getString(R.string.completed));
                mHolder.m.tvStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.app_complete_status));
            }else if(mBookingInfo.getBookingStatus().equalsIgnoreCase("1")){
                mHolder.m.tvStatus.setText(mActivity.getResources().getString(R.string.confirmed));
                mHolder.m.tvStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.app_confirm_status));
            }else if(mBookingInfo.getBookingStatus().equalsIgnoreCase("13")){
                mHolder.m.tvStatus.setText(mActivity.getResources().getString(R.string.cancelled));
                mHolder.m.tvStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.app_cancel_status));
            }else if(mBookingInfo.getBookingStatus().equalsIgnoreCase("12")){
                mHolder.m.tvStatus.setText(mActivity.getResources().getString(R.string.rescedule));
                mHolder.m.tvStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.app_rescedule_status));
            }else{
                // Clearing the text matters because holders are recycled. Without it, a row with
                // an unknown code would still show the previous booking's status.
                mHolder.m.tvStatus.setText("");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rowView;
        if (viewType == TYPE_NORMAL) {
            RawItemManageBookingsBinding rawItemManageBookingsBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_manage_bookings, parent, false);
            rowView = new MyViewHolder(rawItemManageBookingsBinding);
        } else {
            RowFooterProgressBinding rowFooterProgressBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            rowView = new ProgressHolder(rowFooterProgressBinding);
        }
        return rowView;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {
        ProgressHolder(RowFooterProgressBinding itemView) {
            super(itemView.getRoot());
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        RawItemManageBookingsBinding m;

        MyViewHolder(RawItemManageBookingsBinding itemView) {
            super(itemView.getRoot());
            this.m = itemView;
            // The whole row container is the tap target, not any single field.
            this.m.llMainItemManageService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActionListener != null) {
                        // The position is read at tap time, so it reflects any moves since the row
                        // was bound.
                        onActionListener.onSelected(MyViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }

    }

}
