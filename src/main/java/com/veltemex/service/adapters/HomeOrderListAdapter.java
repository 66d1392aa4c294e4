/*
 * Lists orders in a RecyclerView: non-null entries become order rows and null entries become a
 * progress footer. Each order row shows the date, the price after the stored currency symbol, the
 * id and the item count, plus a horizontal strip of product images drawn by ImageAdapter. The
 * strip scrolls sideways inside a list that scrolls, so each bind attaches a touch listener that
 * asks the ancestor views not to take move gestures, after removing the listener from the previous
 * bind. Row taps report their position to the listener from setOnActionListener.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemManageOrdersHomeBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnActionListener;
import com.veltemex.service.models.OrderListing;
import com.veltemex.service.models.ProductImages;
import com.veltemex.service.utility.SessionManager;
import com.veltemex.service.utility.Validations;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;
    /**
     * Supplies the "currancy_symbol" prefix for the order price on each bind.
     */
    SessionManager sessionManager;
    private Activity mActivity;
    private ArrayList<OrderListing> mOrderList;
    private OnActionListener onActionListener;

    public HomeOrderListAdapter(Activity activity, ArrayList<OrderListing> orderList) {
        mActivity = activity;
        mOrderList = orderList;
        sessionManager = new SessionManager(activity);
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get the footer type and are skipped when binding, so they are never
        // dereferenced.
        if (mOrderList.get(position) == null) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            OrderListing orderListing = mOrderList.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;

            // The order timestamp is formatted by Validations with the day, month and year
            // pattern.
            viewHolder.binding.tvDateItemHomeOrder
                    .setText(Validations.getDateFromTimestamp(orderListing.getOrder_date(), "dd, MMM yyyy"));

            // The price string is parsed and printed with two decimals, so "99.9" becomes 99.90.
            // Non-numeric text throws NumberFormatException.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            viewHolder.binding.tvPriceItemHomeOrder
                    .setText(sessionManager.getDataByKey("currancy_symbol")
                            + decimalFormat.format(Double.parseDouble(orderListing.getOrder_price())));

            viewHolder.binding.tvOrderIdItemHomeOrder.setText("#O_" + orderListing.getOrder_id());
            viewHolder.binding.tvNoOfItemsHomeOrder.setText(orderListing.getNo_of_items());

            List<ProductImages> productImagesList = orderListing.getProduct_images();
            // Only a non-null, non-empty image list gets a strip adapter. The nested adapter,
            // layout manager and animator are created fresh on each such bind.
            if (productImagesList != null && !productImagesList.isEmpty()) {
                viewHolder.binding.rvItemsHomeOrder.setAdapter(new ImageAdapter(mActivity, productImagesList));
                viewHolder.binding.rvItemsHomeOrder.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                viewHolder.binding.rvItemsHomeOrder.setItemAnimator(new DefaultItemAnimator());
                // Holders are recycled, so without removing the listener from the last bind, each
                // rebind would add one more listener to the same strip.
                if (viewHolder.stripTouchListener != null) {
                    viewHolder.binding.rvItemsHomeOrder.removeOnItemTouchListener(viewHolder.stripTouchListener);
                }
                viewHolder.stripTouchListener = new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        int action = e.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_MOVE:
                                // On a move, the strip's parent is asked not to intercept. Android
                                // passes this request up the view hierarchy, so the outer list
                                // lets the strip keep the horizontal drag.
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                        }
                        // Returning false means this listener never consumes events, so the
                        // strip's own scrolling and its items still receive them.
                        return false;
                    }

                    @Override
                    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }
                };
                viewHolder.binding.rvItemsHomeOrder.addOnItemTouchListener(viewHolder.stripTouchListener);
            } else {
                // Clearing the adapter stops a recycled row from showing the previous order's
                // images when this order has none.
                viewHolder.binding.rvItemsHomeOrder.setAdapter(null);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            RawItemManageOrdersHomeBinding rowItemServiceBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_manage_orders_home, parent, false);
            return new MyViewHolder(rowItemServiceBinding);
        } else {
            RowFooterProgressBinding rowFooterProgressBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(rowFooterProgressBinding);
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        RawItemManageOrdersHomeBinding binding;
        /**
         * The touch listener attached by the most recent bind with images, kept so the next such
         * bind can remove it first. It is null until that first bind.
         */
        RecyclerView.OnItemTouchListener stripTouchListener;

        private MyViewHolder(RawItemManageOrdersHomeBinding rowItemBinding) {
            super(rowItemBinding.getRoot());

            binding = rowItemBinding;

            // Set once when the holder is created. It reports the row's position at tap time and
            // does nothing when no listener is set.
            binding.llMainItemHomeOrder.setOnClickListener(new View.OnClickListener() {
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

        private ProgressHolder(RowFooterProgressBinding footerProgressBinding) {
            super(footerProgressBinding.getRoot());
        }
    }

}
