/*
 * Shows subscription plans with the user's current subscription state, using the same card layout
 * and three-colour cycle as the plain plan list. A null entry stands for a loading footer row.
 * Binding reads the session flag "is_subscription" and disables card taps while it is "Y". It
 * marks a plan as subscribed, and shows its start and expiry dates, when both date strings are
 * present and not "0". Card and button taps reach an OnActionListener set through
 * setOnActionListener.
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
import com.veltemex.service.utility.Validations;

import java.text.DecimalFormat;
import java.util.List;

public class SubscriptionSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SessionManager sessionManager;
    private final int TYPE_PROGRESS = 1;
    private final int TYPE_NORMAL = 2;
    private Activity mActivity;
    private List<SubscriptionInfo> mSubscriptionInfoList;
    private OnActionListener onActionListener;

    public SubscriptionSettingAdapter(Activity mActivity, List<SubscriptionInfo> mSubscriptionInfoList) {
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
            // Same three-row cycle as the plain plan list: positions 0, 1 and 2 give ascent, green
            // and purple, and position 3 starts over with ascent.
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
            // Duration must not be null; "1" gives "1 Month" and any other trimmed value gives,
            // for example, "6 Months".
            String duration = subscriptionInfo.getDuration().trim();
            String strDuration = "";
            if (duration.equals("1")) {
                strDuration = duration + " Month";
            } else {
                strDuration = duration + " Months";
            }
            ((MyViewHolder) holder).binding.tvPlanTypeItemSubscription.setText(subscriptionInfo.getPlan_name());

            ((MyViewHolder) holder).binding.tvPlanDurationItemSubscription.setText(strDuration);
            // The session value must not be null. "Y" in any case disables the card, so a card tap
            // no longer reaches onSelected, while the button stays clickable. Any other value
            // enables it. Both states are set explicitly so that recycled holders are reset.
            if (sessionManager.getDataByKey("is_subscription").equalsIgnoreCase("Y")) {
                ((MyViewHolder) holder).binding.rlItemSubscription.setEnabled(false);
            } else {
                ((MyViewHolder) holder).binding.rlItemSubscription.setEnabled(true);
            }

            // A null date or a date of "0" means the plan is not subscribed: the button then reads
            // Subscribe and the date row is hidden. Otherwise both strings go through
            // Long.parseLong, so text that is not a whole number throws NumberFormatException.
            if (subscriptionInfo.getStartDate() != null && !subscriptionInfo.getStartDate().equalsIgnoreCase("0") && subscriptionInfo.getExpireDate() != null && !subscriptionInfo.getExpireDate().equalsIgnoreCase("0")) {
                ((MyViewHolder) holder).binding.btnSubscribePlanItemSubscription.setText("Subscribed");
                ((MyViewHolder) holder).binding.llDateSubscription.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).binding.tvSubDateItemSubscription.setText(Validations.getDateFromTimestamp(Long.parseLong(subscriptionInfo.getStartDate()), "dd, MMM yyyy"));
                ((MyViewHolder) holder).binding.tvExpDateItemSubscription.setText(Validations.getDateFromTimestamp(Long.parseLong(subscriptionInfo.getExpireDate()), "dd, MMM yyyy"));
            } else {
                ((MyViewHolder) holder).binding.btnSubscribePlanItemSubscription.setText(R.string.lay_subscribe);
                ((MyViewHolder) holder).binding.llDateSubscription.setVisibility(View.GONE);
            }
            // The price is parsed as a double and shown with two decimals, e.g. "12" becomes
            // "£12.00"; a null or non-numeric amount makes parseDouble throw.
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

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RawItemSubscriptionBinding binding;

        MyViewHolder(RawItemSubscriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder, so a click looks up its row with
            // getAdapterPosition instead of using a position saved at bind time.
            this.binding.rlItemSubscription.setOnClickListener(this);
            this.binding.btnSubscribePlanItemSubscription.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The clicked view's id picks the callback: the card calls onSelected and the button
            // calls onEditClicked, and nothing happens while no listener is set.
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
