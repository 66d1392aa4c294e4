/*
 * Lists past subscriptions in a RecyclerView, and a null entry again stands for a loading footer
 * row. Each bound row shows the plan name, then the amount after a currency symbol read from
 * SessionManager under the key "currancy_symbol". It also shows the subscription and expiry dates,
 * which Validations formats as day, short month name and year. Rows have no click handling.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemSubscriptionHistoryBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.models.SubscriptionInfo;
import com.veltemex.service.utility.SessionManager;
import com.veltemex.service.utility.Validations;

import java.util.List;

public class SubscriptionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SessionManager sessionManager;
    private final int TYPE_PROGRESS = 1;
    private final int TYPE_NORMAL = 2;
    private Activity mActivity;
    private List<SubscriptionInfo> mSubscriptionInfoList;
    private String planName;

    public SubscriptionHistoryAdapter(Activity mActivity, List<SubscriptionInfo> mSubscriptionInfoList) {
        this.mActivity = mActivity;
        this.mSubscriptionInfoList = mSubscriptionInfoList;
        sessionManager = new SessionManager(mActivity);
    }

    @Override
    public int getItemCount() {
        return mSubscriptionInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element yields the footer type, which onBindViewHolder leaves unbound.
        if (mSubscriptionInfoList.get(position) == null) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // The amount is shown exactly as stored, with no number formatting, right after the
            // session's currency symbol.
            SubscriptionInfo subscriptionInfo = mSubscriptionInfoList.get(position);
            ((MyViewHolder) holder).binding.tvPlanTypeItemSubscription.setText(subscriptionInfo.getPlan_name());
            ((MyViewHolder) holder).binding.tvPlanPriceItemSubscription.setText(sessionManager.getDataByKey("currancy_symbol")+subscriptionInfo.getAmount());

            // Dates are formatted only when both are present; otherwise both views are cleared,
            // which also removes text left from an earlier row in a recycled holder.
            if (subscriptionInfo.getSubscription_date() != null && subscriptionInfo.getExpiry_date() != null) {
                 ((MyViewHolder) holder).binding.tvSubDateItemSubscription.setText(Validations.getDateFromTimestamp(subscriptionInfo.getSubscription_date(), "dd, MMM yyyy"));
                 ((MyViewHolder) holder).binding.tvExpDateItemCurrentSubscription.setText(Validations.getDateFromTimestamp(subscriptionInfo.getExpiry_date(), "dd, MMM yyyy"));
            } else {
                 ((MyViewHolder) holder).binding.tvSubDateItemSubscription.setText("");
                 ((MyViewHolder) holder).binding.tvExpDateItemCurrentSubscription.setText("");
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than TYPE_NORMAL gets the progress footer.
        if (viewType == TYPE_NORMAL) {
            RawItemSubscriptionHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_subscription_history, parent, false);
            return new MyViewHolder(binding);
        } else {
            RowFooterProgressBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(binding);
        }
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * This holder only keeps the binding; it attaches no listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        RawItemSubscriptionHistoryBinding binding;

        MyViewHolder(RawItemSubscriptionHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {

        ProgressHolder(RowFooterProgressBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
        }
    }

}
