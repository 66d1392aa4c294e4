/*
 * Shows a paged product list in which null entries become loading-footer rows. Other entries show
 * image, id, name, weight with measure, quantity and a two-decimal price. Each product row's
 * holder handles clicks on its three buttons. Edit and delete report the row position to
 * OnProductListActionListener, and reply reports the product id as an int to OnReplyListener. Both
 * listeners come in through the constructor and are null-checked before use.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemManageProductsBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnProductListActionListener;
import com.veltemex.service.models.ProductInfo;
import com.veltemex.service.utility.SessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = TYPE_NORMAL + 1;
    private Activity mActivity;
    private ArrayList<ProductInfo> mProductInfoList;
    private OnProductListActionListener onProductListActionListener;
    private OnReplyListener onReplyListener;

    /**
     * Supplies the currency symbol shown before each price, read under the key "currancy_symbol".
     */
    SessionManager sessionManager;

    public ProductListAdapter(Activity mActivity, ArrayList<ProductInfo> mProductInfoList,
                              OnProductListActionListener onProductListActionListener, OnReplyListener onReplyListener) {
        this.mActivity = mActivity;
        this.mProductInfoList = mProductInfoList;
        this.onProductListActionListener = onProductListActionListener;
        this.onReplyListener = onReplyListener;
        sessionManager = new SessionManager(mActivity);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, such as one added while the next page loads, renders as the progress
        // footer.
        return mProductInfoList.get(position) == null ? TYPE_PROGRESS : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mProductInfoList.size();
    }

    /**
     * Making the holder itself the click listener for all three buttons lets one switch on the
     * view id route each tap.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RawItemManageProductsBinding binding;

        MyViewHolder(RawItemManageProductsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.llEditItemManageProducts.setOnClickListener(this);
            binding.llDeleteItemManageProducts.setOnClickListener(this);
            binding.btnReply.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.llEditItemManageProducts:
                    if (onProductListActionListener != null) {
                        // The position is read when the tap happens, so it matches the row after
                        // inserts or removals above it.
                        onProductListActionListener.onEditClicked(getAdapterPosition());
                    }
                    break;

                case R.id.llDeleteItemManageProducts:
                    if (onProductListActionListener != null) {
                        onProductListActionListener.onDeleteClicked(getAdapterPosition());
                    }
                    break;

                case R.id.btnReply:
                    // Reply needs the item itself, so NO_POSITION (-1), which getAdapterPosition
                    // returns while a row is being removed, is ruled out before the list is
                    // indexed. The product id string is then parsed, so "27" becomes 27, and a
                    // non-numeric id throws NumberFormatException.
                    if (onReplyListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        int product_id=Integer.parseInt(mProductInfoList.get(getAdapterPosition()).getProduct_id());
                        onReplyListener.onReplyClick(product_id);
                    }
                    break;
            }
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
            RawItemManageProductsBinding binding;
            binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_manage_products, parent, false);
            return new MyViewHolder(binding);
        } else {
            RowFooterProgressBinding mFooterBinding;
            mFooterBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(mFooterBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders carry no data, so binding only happens for product rows.
        if (holder instanceof MyViewHolder) {
            ProductInfo productInfo = mProductInfoList.get(position);

            // Glide shows the placeholder while loading and on failure, and caches on disk so
            // images already fetched can be served from there.
            Glide.with(mActivity)
                    .load(productInfo.getProduct_image())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placeholder_product)
                    .error(R.drawable.ic_placeholder_product)
                    .into(((MyViewHolder) holder).binding.ivProductItemManageProducts);

            ((MyViewHolder) holder).binding.tvProductIdItemManageProducts.setText("#P_" + productInfo.getProduct_id());
            ((MyViewHolder) holder).binding.tvProductNameItemManageProducts.setText(productInfo.getProduct_name());
            ((MyViewHolder) holder).binding.tvProductQtyInMeasureItemManageProducts.setText(productInfo.getWeight().concat(" ").concat(productInfo.getMeasure()));
            ((MyViewHolder) holder).binding.tvProductQtyItemManageProducts.setText(productInfo.getQuantity());

            // The price takes the session's stored symbol and two decimals, so "9.5" shows as
            // "9.50". The measure line above joins weight and measure with one space, as in "500
            // g".
            DecimalFormat df = new DecimalFormat("0.00");
            ((MyViewHolder) holder).binding.tvProductPriceItemManageProducts.setText(sessionManager.getDataByKey("currancy_symbol") +
                    df.format(Double.parseDouble(productInfo.getPrice())));

        }
    }

    /**
     * Callback for the reply button. It receives the parsed numeric product id, not the row
     * position.
     */
    public interface OnReplyListener {
        void onReplyClick(final int product_id);

    }

}
