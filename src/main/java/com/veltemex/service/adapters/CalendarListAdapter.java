/*
 * Shows calendar time slots in a RecyclerView, with a progress footer wherever the list holds a
 * null element. Each slot row shows its time. When the slot has services, they appear in a nested
 * two-column grid driven by ServiceNamesAdapter; otherwise a separate text view is shown in its
 * place. Rows are view-only and have no click handling.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemPopupCalendarBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.models.CalendarDetailList;

import java.util.List;

public class CalendarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;
    private List<CalendarDetailList> mCalendarDetailList;
    private Activity mActivity;

    public CalendarListAdapter(Activity mActivity, List<CalendarDetailList> mCalendarDetailList) {
        this.mCalendarDetailList = mCalendarDetailList;
        this.mActivity = mActivity;

    }

    @Override
    public int getItemCount() {
        return mCalendarDetailList.size();
    }

    @Override
    public int getItemViewType(int position) {
        CalendarDetailList calendarDetailList = mCalendarDetailList.get(position);
        // A null entry stands for the loading footer row.
        if (calendarDetailList == null) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_NORMAL;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            CalendarDetailList mCalendarDetailLists = mCalendarDetailList.get(position);
            MyViewHolder mHolder = (MyViewHolder) holder;
            mHolder.m.tvTimeItemPopUpCalendar.setText(mCalendarDetailLists.getTime());
            // Each branch sets the visibility of both views. Holders are recycled, so a row that
            // earlier showed a grid must hide it when the next slot has no services.
            if (mCalendarDetailLists.getServices() != null) {
                mHolder.m.rvItemPopUpCalendar.setVisibility(View.VISIBLE);
                mHolder.m.tvPopUpCalendar.setVisibility(View.GONE);
                // A new adapter, layout manager and animator are created on every bind. The nested
                // grid therefore always reflects the current slot's services.
                mHolder.m.rvItemPopUpCalendar.setAdapter(new ServiceNamesAdapter(mActivity, mCalendarDetailLists.getServices()));
                mHolder.m.rvItemPopUpCalendar.setLayoutManager(new GridLayoutManager(mActivity, 2));
                mHolder.m.rvItemPopUpCalendar.setItemAnimator(new DefaultItemAnimator());
            } else {
                mHolder.m.rvItemPopUpCalendar.setVisibility(View.GONE);
                // Only a null services list reaches this branch. A non-null empty list shows an
                // empty grid instead of the text view.
                mHolder.m.tvPopUpCalendar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rowView;
        if (viewType == TYPE_NORMAL) {
            RawItemPopupCalendarBinding rawItemPopupCalendarBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_popup_calendar, parent, false);
            rowView = new MyViewHolder(rawItemPopupCalendarBinding);
        } else {
            RowFooterProgressBinding rowFooterProgressBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            rowView = new ProgressHolder(rowFooterProgressBinding);
        }
        return rowView;
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {
        ProgressHolder(RowFooterProgressBinding itemView) {
            super(itemView.getRoot());
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        RawItemPopupCalendarBinding m;

        MyViewHolder(RawItemPopupCalendarBinding itemView) {
            super(itemView.getRoot());
            this.m = itemView;
        }

    }

}
