/*
 * Lists earnings in a RecyclerView: non-null entries become earning rows and null entries become a
 * progress footer, with the type chosen in getItemViewType and the layout inflated in
 * onCreateViewHolder. onBindViewHolder fills only earning rows, with the id, a formatted date, an
 * amount after the stored currency symbol, and a cash or online label. The list is kept as passed,
 * not copied.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemEarningBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.models.EarningListing;
import com.veltemex.service.utility.SessionManager;
import com.veltemex.service.utility.Validations;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EarningListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;
    /**
     * Read on every bind for the "currancy_symbol" value placed before the amount.
     */
    SessionManager sessionManager;
    private Activity mActivity;
    private ArrayList<EarningListing> mEarningList;

    public EarningListAdapter(Activity activity, ArrayList<EarningListing> mEarningList) {
        mActivity = activity;
        this.mEarningList = mEarningList;
        sessionManager = new SessionManager(activity);
    }

    @Override
    public int getItemCount() {
        return mEarningList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry takes the progress footer layout. onBindViewHolder skips that holder, so
        // the null is never read.
        if (mEarningList.get(position) == null) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            EarningListing earningListing = mEarningList.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.binding.tvOrderIdItemEarning.setText(earningListing.getId());
            viewHolder.binding.tvPaymentTypeItemEarning.setText(earningListing.getPayment_type());
            // getDate() is unboxed with longValue, so a null date throws. The timestamp is
            // formatted by Validations with the given pattern.
            viewHolder.binding.tvDateItemEarning
                    .setText(Validations.getDateFromTimestamp(earningListing.getDate().longValue(), "dd, MMM yyyy - hh:mm a"));
            DecimalFormat decimalFormat = null;
            // Status "13" shows the cancel fee instead of the price. Either string is parsed and
            // printed with two decimals, so "7" becomes 7.00 after the currency symbol, and
            // non-numeric text throws NumberFormatException.
            if (earningListing.getStatus().equalsIgnoreCase("13")) {
                decimalFormat = new DecimalFormat("0.00");
                viewHolder.binding.tvPriceItemEarning
                        .setText(sessionManager.getDataByKey("currancy_symbol")
                                + decimalFormat.format(Double.parseDouble(earningListing.getCancelFee())));
            } else {
                decimalFormat = new DecimalFormat("0.00");
                viewHolder.binding.tvPriceItemEarning
                        .setText(sessionManager.getDataByKey("currancy_symbol")
                                + decimalFormat.format(Double.parseDouble(earningListing.getPrice())));
            }

            // Replaces the raw payment type set above with a localized label: "4", in any case,
            // gives the cash string and every other value gives the online string. A null payment
            // type throws here.
            if (earningListing.getPayment_type().equalsIgnoreCase("4")) {
                viewHolder.binding.tvPaymentTypeItemEarning.setText(mActivity.getResources().getString(R.string.cash));
            } else {
                viewHolder.binding.tvPaymentTypeItemEarning.setText(mActivity.getResources().getString(R.string.online));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            RawItemEarningBinding rowItemServiceBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_earning, parent, false);
            return new MyViewHolder(rowItemServiceBinding);
        } else {
            RowFooterProgressBinding rowFooterProgressBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(rowFooterProgressBinding);
        }
    }

    /**
     * Earning row holder. It only keeps the binding and sets no click handling.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        RawItemEarningBinding binding;

        private MyViewHolder(RawItemEarningBinding rowItemBinding) {
            super(rowItemBinding.getRoot());

            binding = rowItemBinding;
        }
    }

    /**
     * Footer holder for null entries; inflating the layout is all it needs.
     */
    private class ProgressHolder extends RecyclerView.ViewHolder {

        private ProgressHolder(RowFooterProgressBinding footerProgressBinding) {
            super(footerProgressBinding.getRoot());
        }
    }

}
