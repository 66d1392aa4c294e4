/*
 * Feeds the horizontal image strip: each position loads the image of one ProductImages entry into
 * its row with Glide. The list is taken as passed, not copied, and the rows have no click
 * handling.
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
import com.veltemex.service.databinding.RawItemImageManageOrdersBinding;
import com.veltemex.service.models.ProductImages;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    private Activity mActivity;
    /**
     * The empty-list initializer is replaced by the constructor argument, and a null argument
     * makes getItemCount throw.
     */
    private List<ProductImages> imageList = new ArrayList<>();

    public ImageAdapter(Activity activity, List<ProductImages> imageList) {
        mActivity = activity;
        this.imageList = imageList;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Glide caches both the source image and the resized image on disk, and shows the order
        // placeholder while loading and the same drawable if loading fails. Because Glide.with
        // takes the activity, the requests follow that activity's lifecycle.
        Glide.with(mActivity).load(imageList.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placeholder_order)
                .error(R.drawable.ic_placeholder_order)
                .into(holder.binding.ivItemManageOrders);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than from the stored activity.
        RawItemImageManageOrdersBinding rowItemImageBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.raw_item_image_manage_orders, parent, false);
        return new MyViewHolder(rowItemImageBinding);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RawItemImageManageOrdersBinding binding;

        MyViewHolder(RawItemImageManageOrdersBinding rowItemBinding) {
            super(rowItemBinding.getRoot());

            binding = rowItemBinding;
        }
    }
}
