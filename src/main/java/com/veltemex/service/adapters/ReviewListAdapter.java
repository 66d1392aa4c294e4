/*
 * Shows a scrollable list of reviews, where each non-null entry becomes a review row and each null
 * entry becomes a loading footer. getItemViewType picks the row kind from whether the entry is
 * null, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only review
 * rows. The caller owns the list and shares it by reference, so adding or removing entries, such
 * as appending a null while the next page loads, must be followed by the adapter's notify calls.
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
import com.veltemex.service.databinding.RawItemReviewBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.models.Reviews;
import com.veltemex.service.utility.CropCircleTransform;
import com.veltemex.service.utility.Validations;

import java.util.ArrayList;

public class ReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    /**
     * Held by reference, so the size and content seen here are whatever the caller's list holds at
     * each call.
     */
    private ArrayList<Reviews> mReviewList;

    /**
     * Row-kind codes returned by getItemViewType and checked in onCreateViewHolder; any code other
     * than TYPE_NORMAL yields the footer.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;

    public ReviewListAdapter(Activity mActivity, ArrayList<Reviews> mReviewList) {
        this.mActivity = mActivity;
        this.mReviewList = mReviewList;
    }

    @Override
    public int getItemCount() {
        return mReviewList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the footer, e.g. a list of [r1, r2, null] gives NORMAL, NORMAL,
        // PROGRESS.
        return mReviewList.get(position) == null ? TYPE_PROGRESS : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped, since a null entry has no data to show.
        if (holder instanceof MyViewHolder) {
            Reviews reviews = mReviewList.get(position);
            // Loads the reviewer's image as a circle, showing the small user placeholder while
            // loading and if loading fails; the lines after it copy date, name, text and rating
            // into the row. The date is unboxed with longValue, so a null review date throws a
            // NullPointerException.
            Glide.with(mActivity)
                    .load(reviews.getUser_image())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placeholder_user_image_small)
                    .error(R.drawable.ic_placeholder_user_image_small)
                    .bitmapTransform(new CropCircleTransform(mActivity))
                    .into(((MyViewHolder) holder).binding.ivItemReview);
            ((MyViewHolder) holder).binding.tvDateItemReviews.setText(Validations.getDateFromTimestamp(reviews.getReview_date().longValue(),"dd, MMM yyyy - hh:mm a"));
            ((MyViewHolder) holder).binding.tvNameItemReview.setText(reviews.getUser_name());
            ((MyViewHolder) holder).binding.tvReviewItemReviews.setText(reviews.getReview_detail());
            ((MyViewHolder) holder).binding.ratingBarItemReview.setRating(reviews.getReview_rating());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            RawItemReviewBinding reviewReviewBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_review, parent, false);
            return new MyViewHolder(reviewReviewBinding);
        } else {
            RowFooterProgressBinding rowFooterProgressBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(rowFooterProgressBinding);
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        RawItemReviewBinding binding;

        MyViewHolder(RawItemReviewBinding reviewReviewBinding) {
            super(reviewReviewBinding.getRoot());
            this.binding = reviewReviewBinding;
        }
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {
        ProgressHolder(RowFooterProgressBinding progressBinding) {
            super(progressBinding.getRoot());
        }
    }
}
