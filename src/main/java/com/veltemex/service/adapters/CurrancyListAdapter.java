/*
 * Lists currencies by name in a RecyclerView, with one row type. Tapping a row passes its layout
 * position to the selection listener. setList swaps in a new list and refreshes every row.
 */
package com.veltemex.service.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RowCurrancySelectionBinding;
import com.veltemex.service.interfaces.onSelectItemClickListener;
import com.veltemex.service.models.Currancy;

import java.util.ArrayList;

public class CurrancyListAdapter extends RecyclerView.Adapter {
    Context context;
    private onSelectItemClickListener onSelectedItemClickListener;
    int selectedIndex;
    /**
     * The empty list set here is replaced by the constructor's argument.
     */
    private ArrayList<Currancy> list = new ArrayList<>();

    public CurrancyListAdapter(Context context, ArrayList<Currancy> list,int selectedIndex,onSelectItemClickListener onSelectedItemClickListener) {
        this.context=context;
        this.list=list;
        this.selectedIndex=selectedIndex;
        this.onSelectedItemClickListener=onSelectedItemClickListener;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The element is read before the holder type is checked. Every holder this adapter creates
        // is a MyViewHolder, so the check always passes.
        Currancy bean = list.get(position);

        if (holder instanceof CurrancyListAdapter.MyViewHolder) {
            CurrancyListAdapter.MyViewHolder mHolder = (CurrancyListAdapter.MyViewHolder) holder;
            mHolder.m.listRowSingleItemSelectionTvQuatntity.setText(bean.getName());
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowCurrancySelectionBinding m = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_currancy_selection, parent, false);
        CurrancyListAdapter.MyViewHolder holder = new CurrancyListAdapter.MyViewHolder(m);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RowCurrancySelectionBinding m;

        MyViewHolder(RowCurrancySelectionBinding binding) {
            super(binding.getRoot());
            this.m = binding;
            m.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so it must be set before a row
                    // is tapped. getLayoutPosition gives the position as currently laid out on
                    // screen.
                    onSelectedItemClickListener.onSelectItemClickListener(getLayoutPosition());
                }
            });

        }
    }

    /**
     * The new list replaces the old reference. notifyDataSetChanged then rebinds all rows, since
     * no finer change is known.
     */
    public void setList(ArrayList<Currancy> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void setOnSelectedItemClickListener(onSelectItemClickListener onSelectedItemClickListener){

        this.onSelectedItemClickListener=onSelectedItemClickListener;

    }
}
