/*
 * Binds a list of staff entries into a RecyclerView, where a null entry in the list stands for a
 * loading footer row and every other entry is shown as a staff card. getItemViewType picks the row
 * kind from whether the entry is null, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills only staff cards, with a circular profile image, the name and the
 * expertise. Edit and delete taps on a card go to the listener passed at construction; if that
 * listener is null, taps do nothing. The constructor keeps the caller's list itself, so the caller
 * changes it and notifies the adapter.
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
import com.veltemex.service.databinding.ItemStaffDetailsBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnStaffDetailsActionListener;
import com.veltemex.service.models.StaffInfoDetail;
import com.veltemex.service.utility.CropCircleTransform;

import java.util.ArrayList;

public class StaffListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes returned by getItemViewType and tested in onCreateViewHolder; they only need to
     * differ from each other.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;
    private Activity mActivity;
    /**
     * Null elements are allowed and mark the progress footer, e.g. a list of [staff, staff, null]
     * shows two cards followed by one spinner row.
     */
    private ArrayList<StaffInfoDetail> mStaffInfoArrayList;
    private OnStaffDetailsActionListener onStaffDetailsActionListener;

    public StaffListAdapter(Activity mActivity, ArrayList<StaffInfoDetail> mStaffInfoArrayList, OnStaffDetailsActionListener onStaffDetailsActionListener) {
        this.mActivity = mActivity;
        this.mStaffInfoArrayList = mStaffInfoArrayList;
        this.onStaffDetailsActionListener = onStaffDetailsActionListener;
    }

    @Override
    public int getItemCount() {
        return mStaffInfoArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element yields the footer type; onBindViewHolder then skips that row because its
        // holder is not a MyViewHolder.
        if (mStaffInfoArrayList.get(position) == null) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final StaffInfoDetail staffInfo = mStaffInfoArrayList.get(position);
            // Glide loads the image in the background, showing the placeholder while it loads and
            // the same drawable if loading fails; the crop transform makes the picture round, and
            // DiskCacheStrategy.ALL caches both the source and the transformed image.
            Glide.with(mActivity)
                    .load(staffInfo.getProfile_image())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placeholder_user_image_small)
                    .error(R.drawable.ic_placeholder_user_image_small)
                    .bitmapTransform(new CropCircleTransform(mActivity))
                    .into(((MyViewHolder) holder).binding.ivStaffDetails);

            ((MyViewHolder) holder).binding.tvNameStaffDetails.setText(staffInfo.getStaff_name());
            ((MyViewHolder) holder).binding.tvExpertise.setText(staffInfo.getExpert());

            ((MyViewHolder) holder).binding.llEditStaffDetails.setTag(position);
            ((MyViewHolder) holder).binding.llEditStaffDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the tag stored on the edit row at bind time, while
                    // staffInfo is the entry captured when this listener was created during that
                    // same bind.
                    int pos = (int) ((MyViewHolder) holder).binding.llEditStaffDetails.getTag();
                    if (onStaffDetailsActionListener != null) {
                        onStaffDetailsActionListener.onStaffEditClicked(pos, staffInfo);
                    }
                }
            });

            ((MyViewHolder) holder).binding.llDeleteStaffDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete handler reads the tag of the edit row, so it reports the position
                    // from the most recent bind of this holder.
                    int pos = (int) ((MyViewHolder) holder).binding.llEditStaffDetails.getTag();
                    if (onStaffDetailsActionListener != null) {
                        onStaffDetailsActionListener.onStaffDeleteClicked(pos);
                    }
                }
            });

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than TYPE_NORMAL gets the progress footer layout.
        if (viewType == TYPE_NORMAL) {
            ItemStaffDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.item_staff_details, parent, false);
            return new MyViewHolder(binding);
        } else {
            RowFooterProgressBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(binding);
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the card's views directly.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        ItemStaffDetailsBinding binding;

        MyViewHolder(ItemStaffDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The footer has nothing to bind; its layout is shown exactly as inflated.
     */
    private class ProgressHolder extends RecyclerView.ViewHolder {

        ProgressHolder(RowFooterProgressBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
        }
    }

}
