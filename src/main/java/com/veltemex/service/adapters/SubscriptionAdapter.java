/*
 * Shows subscription plans as coloured cards in a RecyclerView, with a null list entry standing
 * for a loading footer row. Each card takes one of three gradient backgrounds according to its
 * position. It shows the plan name, a month count, a Renew or Subscribe button label chosen by the
 * plan's renew flag, and a pound price with two decimals. Card and button taps go to an
 * OnActionListener set through setOnActionListener; until it is set, taps are ignored. The date
 * row and duration view of the shared card layout are hidden on every bind here.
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
import com.veltemex.service.databinding.RawItemSubscriptionBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnActionListener;
import com.veltemex.service.models.SubscriptionInfo;
import com.veltemex.service.utility.SessionManager;

import java.text.DecimalFormat;
import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SessionManager sessionManager;
    private final int TYPE_PROGRESS = 1;
    private final int TYPE_NORMAL = 2;
    private Activity mActivity;
    private List<SubscriptionInfo> mSubscriptionInfoList;
    private OnActionListener onActionListener;

    public SubscriptionAdapter(Activity mActivity, List<SubscriptionInfo> mSubscriptionInfoList) {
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
        // A null element yields the footer type, and onBindViewHolder skips it because its holder
        // is a ProgressHolder.
        if (mSubscriptionInfoList.get(position) == null) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Colours cycle every three rows: position 0 gives posVal 1 (ascent), 1 gives 2
            // (green), 2 gives 0 (purple), 3 gives 1 again. Each branch sets both the background
            // and the button text colour, so a recycled holder never keeps a previous row's
            // colours.
            int posVal = (position + 1) % 3;
            if (posVal == 1) {
                ((MyViewHolder) holder).binding.rlItemSubscription.setBackgroundResource(R.drawable.gradient_subscription_ascent);
                ((MyViewHolder) holder).binding.btnSubscribePlanItemSubscription.setTextColor(ContextCompat.getColor(mActivity, R.color.colorGradientAscentStart));
            } else if (posVal == 2) {
                ((MyViewHolder) holder).binding.rlItemSubscription.setBackgroundResource(R.drawable.gradient_subscription_green);
                ((MyViewHolder) holder).binding.btnSubscribePlanItemSubscription.setTextColor(ContextCompat.getColor(mActivity, R.color.colorGradientGreenEnd));
            } else {
                ((MyViewHolder) holder).binding.rlItemSubscription.setBackgroundResource(R.drawable.gradient_subscription_purple);
                ((MyViewHolder) holder).binding.btnSubscribePlanItemSubscription.setTextColor(ContextCompat.getColor(mActivity, R.color.colorGradientPurpleStart));
            }

            SubscriptionInfo subscriptionInfo = mSubscriptionInfoList.get(position);
            // Duration must not be null; trimming makes " 1 " count as one. "1" gives "1 Month",
            // "12" gives "12 Months", and any other text, including "01", gets "Months".
            String duration = subscriptionInfo.getDuration().trim();
            String strDuration = "";
            if (duration.equals("1")) {
                strDuration = duration + " Month";
            } else {
                strDuration = duration + " Months";
            }
            ((MyViewHolder) holder).binding.tvPlanTypeItemSubscription.setText(subscriptionInfo.getPlan_name());
            ((MyViewHolder) holder).binding.tvPlanDurationItemSubscription.setText(strDuration);
            ((MyViewHolder) holder).binding.llDateSubscription.setVisibility(View.GONE);
            ((MyViewHolder) holder).binding.tvDuration.setVisibility(View.GONE);
            // Calling equalsIgnoreCase on the constant means a null renew flag selects Subscribe
            // instead of throwing; "y" and "Y" both select Renew.
            if ("Y".equalsIgnoreCase(subscriptionInfo.getIs_renew()))
                ((MyViewHolder) holder).binding.btnSubscribePlanItemSubscription.setText(R.string.renew);
            else
                ((MyViewHolder) holder).binding.btnSubscribePlanItemSubscription.setText(R.string.subscribe);

            // The amount string is parsed as a double and shown with exactly two decimals, e.g.
            // "9.5" becomes "£9.50". A null amount or non-numeric text makes parseDouble throw.
            DecimalFormat format = new DecimalFormat("0.00");
            ((MyViewHolder) holder).binding.tvPlanPriceItemSubscription.setText("£" + format.format(Double.parseDouble(subscriptionInfo.getAmount())));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than TYPE_NORMAL gets the progress footer.
        if (viewType == TYPE_NORMAL) {
            RawItemSubscriptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_subscription, parent, false);
            return new MyViewHolder(binding);
        } else {
            RowFooterProgressBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(binding);
        }
    }

    /**
     * The listener is read at click time, so it can be set or replaced after rows are bound.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RawItemSubscriptionBinding binding;

        MyViewHolder(RawItemSubscriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once, when the holder is created, not on each bind, so the
            // holder looks up its row with getAdapterPosition only when clicked.
            this.binding.rlItemSubscription.setOnClickListener(this);
            this.binding.btnSubscribePlanItemSubscription.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // A card tap calls onSelected and a button tap calls onEditClicked, each with the
            // current adapter position; RecyclerView returns NO_POSITION (-1) if the row is being
            // removed.
            switch (v.getId()) {
                case R.id.rlItemSubscription:
                    if (onActionListener != null) {
                        onActionListener.onSelected(getAdapterPosition());
                    }
                    break;
                case R.id.btnSubscribePlanItemSubscription:
                    if (onActionListener != null) {
                        onActionListener.onEditClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {

        ProgressHolder(RowFooterProgressBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
        }
    }

}
