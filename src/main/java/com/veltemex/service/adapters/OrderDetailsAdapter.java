/*
 * Binds a list of ordered products into rows that show name, price, quantity, weight with its
 * measure, an id tag and a product image. The currency symbol comes from the SessionManager
 * created in the constructor, read under the key "currancy_symbol". Images load through Glide with
 * one placeholder drawable used while loading and on failure.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemOrderDetailsBinding;
import com.veltemex.service.models.Product;
import com.veltemex.service.utility.SessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.MyViewHolder> {

    private List<Product> productList = new ArrayList<>();
    private Activity mActivity;
    SessionManager sessionManager;

    public OrderDetailsAdapter(Activity mActivity, List<Product> productList) {
        this.mActivity = mActivity;
        this.productList = productList;
        sessionManager = new SessionManager(mActivity);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RawItemOrderDetailsBinding binding;

        MyViewHolder(RawItemOrderDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Product product = productList.get(position);

        holder.binding.tvProductItemOrderDetails.setText(product.getProduct_name());
        holder.binding.tvProductPriceItemOrderDetails.setText(sessionManager.getDataByKey("currancy_symbol") + " " + product.getProduct_price());
        holder.binding.tvProductQtyItemOrderDetails.setText(product.getQuantity());
        holder.binding.tvProductunit.setText(product.getWeight() + " " + product.getMeasure());
        // The id is shown with a "#P_ " prefix, so product 42 appears as "#P_ 42".
        holder.binding.tvProductId.setText("#P_ " + product.getProduct_id());

        DecimalFormat df = new DecimalFormat("0.00");
        // This setText replaces the one above. The row ends up showing the stored symbol joined
        // directly to the price with two decimals, for example "12.5" shown as "12.50". A price
        // string that is not a number makes parseDouble throw NumberFormatException.
        holder.binding.tvProductPriceItemOrderDetails.setText(sessionManager.getDataByKey("currancy_symbol") + df.format(Double.parseDouble(product.getProduct_price())));

        // Glide ties the request to the activity and caches images on disk. It shows the
        // placeholder while the image loads and again if loading fails.
        Glide.with(mActivity)
                .load(product.getProduct_image())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placeholder_product)
                .error(R.drawable.ic_placeholder_product)
                .into(holder.binding.ivProductItemOrderDetails);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RawItemOrderDetailsBinding binding;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.raw_item_order_details, parent, false);
        return new MyViewHolder(binding);


    }
}
