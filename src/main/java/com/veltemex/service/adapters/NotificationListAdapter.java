/*
 * Shows a paged list of notifications in which a null entry stands for a loading footer at that
 * position. getItemViewType maps null to the progress layout and any other entry to a row with the
 * title and a date that carries an ordinal suffix. Tapping a row passes its bound position and the
 * notification object to the onNotificationItemClickListener. That listener comes from the
 * constructor or from setOnSelectedItemClickListener.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemNotificationsBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.onNotificationItemClickListener;
import com.veltemex.service.models.NotificationList;
import com.veltemex.service.utility.Validations;

import java.util.ArrayList;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 1;
    /**
     * TYPE_PROGRESS is derived from TYPE_NORMAL, so the two view type codes are 1 and 2 and never
     * collide.
     */
    private final int TYPE_PROGRESS = TYPE_NORMAL + 1;
    private Activity mActivity;
    private ArrayList<NotificationList> mNotificationList;
    private onNotificationItemClickListener onSelectedItemClickListener;

    public NotificationListAdapter(Activity mActivity, ArrayList<NotificationList> mNotificationList, onNotificationItemClickListener onSelectedItemClickListener) {
        this.mActivity = mActivity;
        this.mNotificationList = mNotificationList;
        this.onSelectedItemClickListener = onSelectedItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, typically appended while more items load, renders as the progress footer
        // instead of a notification.
        return mNotificationList.get(position) == null ? TYPE_PROGRESS : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mNotificationList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            RawItemNotificationsBinding binding;
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_notifications, parent, false);
            return new MyViewHolder(binding);
        } else {
            RowFooterProgressBinding mFooterBinding;
            mFooterBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(mFooterBinding);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Footer holders have nothing to bind, so only notification rows pass this check.
        if (holder instanceof MyViewHolder) {
            final NotificationList notification = mNotificationList.get(position);


            ((MyViewHolder) holder).binding.tvItemNotification.setText(notification.getTitle());
            // The ordinal suffix goes after the day, before its comma: "05th, March 2024 - 06:20 PM".
            String uncookedDate = Validations.getDateFromTimestamp(notification.getOrder_date(), "dd, MMMM yyyy - hh:mm a");
            // Splitting on spaces gives six tokens. For example, "05, March 2024 - 06:20 PM"
            // becomes "05,", "March", "2024", "-", "06:20", "PM". The comma is stripped from the
            // first token to parse the day, and the comma is then replaced with the suffix plus a
            // comma, giving "05th,". If the formatted text has fewer than six space-separated
            // parts, the array indexing throws.
            String[] cookedDate = uncookedDate.split(" ");
            uncookedDate = cookedDate[0].replace(",", getDayNumberSuffix(Integer.parseInt(cookedDate[0].replace(",", ""))) + ",") + " " + cookedDate[1] + " " + cookedDate[2] + " " + cookedDate[3] + " " + cookedDate[4] + " " + cookedDate[5];
            ((MyViewHolder) holder).binding.tvDateItemNotification.setText(uncookedDate);


            ((MyViewHolder) holder).binding.llMain.setTag(position);
            ((MyViewHolder) holder).binding.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the position set at bind time, and the notification is the
                    // object captured in that same bind.
                    int mFilterItemsId = (int) ((MyViewHolder) holder).binding.llMain.getTag();
                    onSelectedItemClickListener.onSelectItemClickListener(mFilterItemsId, notification);
                }
            });
        }
    }

    public void setOnSelectedItemClickListener(onNotificationItemClickListener onSelectedItemClickListener) {
        this.onSelectedItemClickListener = onSelectedItemClickListener;
    }

    /**
     * Returns the English ordinal suffix. Days 11, 12 and 13 take "th"; otherwise the last digit
     * decides. So 1 and 21 give "st", 22 gives "nd", 23 gives "rd", and 14 or 30 give "th".
     */
    private String getDayNumberSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        RawItemNotificationsBinding binding;

        MyViewHolder(RawItemNotificationsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {
        ProgressHolder(RowFooterProgressBinding mFooterBinding) {
            super(mFooterBinding.getRoot());
        }
    }
}
