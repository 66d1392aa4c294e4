/*
 * Drives a side menu list in which each row shows a NavigationMenuModel's name and exactly one row
 * is marked selected. Clicking a row first reports its position to the onItemClickListener, then
 * moves the selection to that row and redraws only the old and new rows. setItemClickListener must
 * be called before any row is clicked, because the click handler calls the listener directly.
 */
package com.veltemex.service.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.ItemSidemenuBinding;
import com.veltemex.service.models.NavigationMenuModel;

import java.util.List;

public class NavigationMenuItemsAdapter extends RecyclerView.Adapter {

    private List<NavigationMenuModel> mData;
    private onItemClickListener itemClickListener;

    public NavigationMenuItemsAdapter(List<NavigationMenuModel> modelDataList) {
        this.mData = modelDataList;
    }

    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected before any
     * click.
     */
    int selectedPosition = 0;

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NavigationMenuModel model = mData.get(position);
        myViewHolder mHolder = ((myViewHolder) holder);

        // Every bind sets the selected state from scratch, so a recycled view never keeps an old
        // highlight.
        mHolder.itemView.setSelected(selectedPosition == position);
        final int previousPosition = selectedPosition;

        mHolder.binding.tvName.setText(model.getName());

        // The position is stored in the view's tag and read back on click, so the handler uses the
        // position from this view's latest bind.
        holder.itemView.setTag(R.string.position_id, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int position = ((int) holder.itemView.getTag(R.string.position_id));

                itemClickListener.itemClickListener(position);

                // The old index is notified before it changes, then the new one, so both rows
                // rebind. For example, moving from 0 to 3 redraws rows 0 and 3.
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(selectedPosition);

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSidemenuBinding binding;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.item_sidemenu, parent, false);
        return new myViewHolder(binding);
    }

    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onItemClickListener {
        void itemClickListener(int position);
    }

    class myViewHolder extends RecyclerView.ViewHolder {

        ItemSidemenuBinding binding;

        myViewHolder(ItemSidemenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
