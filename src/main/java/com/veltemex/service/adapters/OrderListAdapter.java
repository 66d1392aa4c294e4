/*
 * Renders a paged order list in which null entries become loading-footer rows and every other
 * entry becomes an order card. Each card shows customer name, order date, price with a currency
 * symbol, order id, a horizontal strip of product images in a nested RecyclerView, and a colored
 * status label. Row taps reach the OnActionListener set through setOnActionListener as the
 * holder's current adapter position. Taps are ignored while no listener is set.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemManageOrdersBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnActionListener;
import com.veltemex.service.models.OrderListing;
import com.veltemex.service.models.ProductImages;
import com.veltemex.service.utility.SessionManager;
import com.veltemex.service.utility.Validations;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = TYPE_NORMAL + 1;
    private Activity mActivity;
    private ArrayList<OrderListing> mOrderList;
    private OnActionListener onActionListener;
    /**
     * Supplies the fallback currency symbol, stored under the key "currancy_symbol", for orders
     * that carry none of their own.
     */
    SessionManager sessionManager;

    public OrderListAdapter(Activity mActivity, ArrayList<OrderListing> mOrderList) {
        this.mActivity = mActivity;
        this.mOrderList = mOrderList;
        sessionManager = new SessionManager(mActivity);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in mOrderList makes that position render as the progress footer.
        return mOrderList.get(position) == null ? TYPE_PROGRESS : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        RawItemManageOrdersBinding binding;

        MyViewHolder(RawItemManageOrdersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The click listener is attached once per holder, not on every bind. It calls
            // getAdapterPosition when the tap happens, so it reports the row's current position
            // even after items shift.
            binding.llMainItemManageOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActionListener != null) {
                        onActionListener.onSelected(getAdapterPosition());
                    }
                }
            });
        }


    }

    private class ProgressHolder extends RecyclerView.ViewHolder {
        ProgressHolder(RowFooterProgressBinding mFooterBinding) {
            super(mFooterBinding.getRoot());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            RawItemManageOrdersBinding binding;
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_manage_orders, parent, false);
            return new MyViewHolder(binding);
        } else {
            RowFooterProgressBinding mFooterBinding;
            mFooterBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(mFooterBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress footers have no content, so binding is skipped for them.
        if (holder instanceof MyViewHolder) {
            OrderListing orderListing = mOrderList.get(position);
            ((MyViewHolder) holder).binding.tvCustomerNameItemManageOrders.setText(orderListing.getCustomer_name());
            ((MyViewHolder) holder).binding.tvDateItemManageOrders.setText(Validations.getDateFromTimestamp(orderListing.getOrder_date().longValue(), "dd, MMM yyyy"));

            // Prices show two decimals, so "150" becomes "150.00". A non-empty symbol on the order
            // wins over the session's stored one. A non-numeric order price makes parseDouble
            // throw NumberFormatException.
            DecimalFormat df = new DecimalFormat("0.00");
            if (orderListing.getCurrency_symbol() != null && !orderListing.getCurrency_symbol().equalsIgnoreCase("")) {
                ((MyViewHolder) holder).binding.tvPriceItemManageOrders.setText(orderListing.getCurrency_symbol() + df.format(Double.parseDouble(orderListing.getOrder_price())));
            }else {
                ((MyViewHolder) holder).binding.tvPriceItemManageOrders.setText(sessionManager.getDataByKey("currancy_symbol") + df.format(Double.parseDouble(orderListing.getOrder_price())));
            }
            ((MyViewHolder) holder).binding.tvOrderIdItemManageOrders.setText("#O_" + orderListing.getOrder_id());

            // Each bind builds a fresh layout manager and ImageAdapter for the inner list.
            // Clearing the adapter in the empty case keeps a recycled card from showing the images
            // of the order it showed before.
            List<ProductImages> productList = orderListing.getProduct_images();
            // The image strip is applied only when the order has at least one product image.
            if (productList != null && !productList.isEmpty()) {

                ((MyViewHolder) holder).binding.rvItemManageOrders.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                ((MyViewHolder) holder).binding.rvItemManageOrders.setItemAnimator(new DefaultItemAnimator());
                ((MyViewHolder) holder).binding.rvItemManageOrders.setAdapter(new ImageAdapter(mActivity, productList));
            } else {
                ((MyViewHolder) holder).binding.rvItemManageOrders.setAdapter(null);
            }

                // The status is a string code. Only 1, 2, 3, 4, 5, 11 and 13 set the text and color,
                // and any other code leaves tvStatus empty.
                ((MyViewHolder) holder).binding.tvStatus.setText("");
                // A null or empty status skips every branch, so the label stays blank from the
                // reset above.
                if (orderListing.getOrderStatus() != null && !orderListing.getOrderStatus().isEmpty()) {

                    // Each matched code sets both the label text and its color. Codes 2, 3 and 4
                    // share appBlue, while 5 and 11 share app_complete_status.
                    if (orderListing.getOrderStatus().equalsIgnoreCase("1")) {
                        //Confirmed
                        ((MyViewHolder) holder).binding.tvStatus.setText(mActivity.getResources().getString(R.string.confirmed));
                        ((MyViewHolder) holder).binding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.app_confirm_status));
                    } else if (orderListing.getOrderStatus().equalsIgnoreCase("2")) {
                        //Ready to ship
                        ((MyViewHolder) holder).binding.tvStatus.setText(mActivity.getResources().getString(R.string.order_ready_to_ship));
                        ((MyViewHolder) holder).binding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.appBlue));
                    } else if (orderListing.getOrderStatus().equalsIgnoreCase("3")) {
                        //Shipped
                        ((MyViewHolder) holder).binding.tvStatus.setText(mActivity.getResources().getString(R.string.order_shipped));
                        ((MyViewHolder) holder).binding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.appBlue));
                    } else if (orderListing.getOrderStatus().equalsIgnoreCase("4")) {
                        //In-transit
                        ((MyViewHolder) holder).binding.tvStatus.setText(mActivity.getResources().getString(R.string.order_in_transit));
                        ((MyViewHolder) holder).binding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.appBlue));
                    } else if (orderListing.getOrderStatus().equalsIgnoreCase("5")) {
                        //Delivered
                        ((MyViewHolder) holder).binding.tvStatus.setText(mActivity.getResources().getString(R.string.order_delivered));
                        ((MyViewHolder) holder).binding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.app_complete_status));
                    } else if (orderListing.getOrderStatus().equalsIgnoreCase("11")) {
                        //Completed
                        ((MyViewHolder) holder).binding.tvStatus.setText(mActivity.getResources().getString(R.string.completed));
                        ((MyViewHolder) holder).binding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.app_complete_status));
                    } else if (orderListing.getOrderStatus().equalsIgnoreCase("13")) {
                        //Cancelled
                        ((MyViewHolder) holder).binding.tvStatus.setText(mActivity.getResources().getString(R.string.cancelled));
                        ((MyViewHolder) holder).binding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.app_cancel_status));
                    }

                }

        }
    }

    /**
     * Holders read this field when a tap happens, so a listener set after rows are created still
     * receives their taps.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

}
