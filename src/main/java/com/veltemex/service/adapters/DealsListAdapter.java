/*
 * Shows deals in a RecyclerView: each non-null entry becomes a deal row and each null entry
 * becomes a progress footer row. onCreateViewHolder picks the layout from the type that
 * getItemViewType returns. onBindViewHolder fills only deal rows, with the id, a status radio, a
 * nested two-column list of services, and the deal price and struck-through original price, both
 * after the stored currency symbol. Taps on edit, delete and the two status radios go to the
 * listener from setOnDealsListActionListener along with the row position, and are dropped when no
 * listener is set. The list is kept as passed, not copied.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemManageDealsBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnDealsListActionListener;
import com.veltemex.service.models.DealsInfo;
import com.veltemex.service.utility.SessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DealsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a real deal row, used for any entry that is not null. The values 1 and 2 only
     * need to differ, because onCreateViewHolder treats every type other than TYPE_NORMAL as the
     * progress footer.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;
    /**
     * Created once per adapter from the activity, and read on every bind for the "currancy_symbol"
     * value that goes before both prices.
     */
    SessionManager sessionManager;
    private Activity mActivity;
    /**
     * A null element stands for the loading footer row. The list itself must not be null, or
     * getItemCount throws.
     */
    private ArrayList<DealsInfo> mDealInfoList;
    private OnDealsListActionListener onDealsListActionListener;

    public DealsListAdapter(Activity activity, ArrayList<DealsInfo> mDealInfoList) {
        mActivity = activity;
        this.mDealInfoList = mDealInfoList;
        sessionManager = new SessionManager(activity);
    }

    @Override
    public int getItemCount() {
        return mDealInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets the progress footer layout instead of a deal row.
        if (mDealInfoList.get(position) == null) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Progress footer holders fail this check and are left untouched, so the null entries at
        // their positions are never dereferenced.
        if (holder instanceof MyViewHolder) {
            DealsInfo dealsInfo = mDealInfoList.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;

            viewHolder.binding.tvDealsIdItemManageDeals.setText("#D_" + dealsInfo.getDeal_id());
            // Exactly one radio is checked from the status: "A", in any case, checks the active
            // radio, and every other value checks the inactive one. A null status throws here.
            if (dealsInfo.getStatus().equalsIgnoreCase("A")) {
                viewHolder.binding.rbActiveManageDeals.setChecked(true);
            } else {
                viewHolder.binding.rbInActiveManageDeals.setChecked(true);
            }

            // A new nested adapter and a two-column grid are built on every bind, so a recycled
            // row shows this deal's services rather than the previous deal's.
            ServiceNamesAdapter serviceNamesAdapter =
                    new ServiceNamesAdapter(mActivity, dealsInfo.getServices());
            viewHolder.binding.rvServicesManageDeals.setAdapter(serviceNamesAdapter);
            viewHolder.binding.rvServicesManageDeals.setLayoutManager(new GridLayoutManager(mActivity, 2));
            viewHolder.binding.rvServicesManageDeals.setItemAnimator(new DefaultItemAnimator());

            // OR-ing the strike-through flag into the existing flags keeps the other paint
            // settings, and binding a recycled row again changes nothing.
            viewHolder.binding.tvDealsOriginalPriceItemManageDeals
                    .setPaintFlags(viewHolder.binding.tvDealsOriginalPriceItemManageDeals
                            .getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Prices arrive as strings, are parsed, then printed with two decimals, so "12.5"
            // becomes 12.50 after the currency symbol. A non-numeric string throws
            // NumberFormatException and a null one throws NullPointerException.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            viewHolder.binding.tvDealsPriceItemManageDeals
                    .setText(sessionManager.getDataByKey("currancy_symbol")
                            + decimalFormat.format(Double.parseDouble(dealsInfo.getDeal_price())));
            viewHolder.binding.tvDealsOriginalPriceItemManageDeals
                    .setText(sessionManager.getDataByKey("currancy_symbol")
                            + decimalFormat.format(Double.parseDouble(dealsInfo.getOriginal_price())));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            RawItemManageDealsBinding rowItemServiceBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_manage_deals, parent, false);
            return new MyViewHolder(rowItemServiceBinding);
        } else {
            RowFooterProgressBinding rowFooterProgressBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(rowFooterProgressBinding);
        }
    }

    public void setOnDealsListActionListener(OnDealsListActionListener onDealsListActionListener) {
        this.onDealsListActionListener = onDealsListActionListener;
    }

    /**
     * Deal row holder. It registers itself once as the click listener for edit, delete and both
     * status radios, then picks the action by view id.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RawItemManageDealsBinding binding;

        private MyViewHolder(RawItemManageDealsBinding rowItemBinding) {
            super(rowItemBinding.getRoot());

            binding = rowItemBinding;
            binding.llEditItemManageDeals.setOnClickListener(this);
            binding.llDeleteItemManageDeals.setOnClickListener(this);
            binding.rbActiveManageDeals.setOnClickListener(this);
            binding.rbInActiveManageDeals.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so the reported position follows inserts
            // and removals made after the row was bound.
            switch (v.getId()) {
                case R.id.llEditItemManageDeals:
                    if (onDealsListActionListener != null) {
                        onDealsListActionListener.onEditClicked(getAdapterPosition());
                    }
                    break;

                case R.id.llDeleteItemManageDeals:
                    if (onDealsListActionListener != null) {
                        onDealsListActionListener.onDeleteClicked(getAdapterPosition());
                    }
                    break;

                case R.id.rbActiveManageDeals:
                    // Only a deal whose status is "I" reports a change to active, so tapping the
                    // radio for the status it already has sends nothing. The list entry is not
                    // updated here, so its status stays as it is until the list is changed and the
                    // row rebound.
                    if (mDealInfoList.get(getAdapterPosition()).getStatus().equalsIgnoreCase("I")) {
                        if (onDealsListActionListener != null) {
                            onDealsListActionListener.onDealsStatusChanged(getAdapterPosition(), true);
                        }
                    }
                    break;

                case R.id.rbInActiveManageDeals:
                    // Mirrors the active case: only a deal whose status is "A" reports a change,
                    // and false means inactive.
                    if (mDealInfoList.get(getAdapterPosition()).getStatus().equalsIgnoreCase("A")) {
                        if (onDealsListActionListener != null) {
                            onDealsListActionListener.onDealsStatusChanged(getAdapterPosition(), false);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Holder for the null footer row; inflating the layout is all it needs.
     */
    private class ProgressHolder extends RecyclerView.ViewHolder {

        private ProgressHolder(RowFooterProgressBinding footerProgressBinding) {
            super(footerProgressBinding.getRoot());
        }
    }

}
