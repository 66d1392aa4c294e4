/*
 * Shows a plain list of service names, one text row per item, with no click handling.
 */
package com.veltemex.service.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemServiceNamesBinding;
import com.veltemex.service.models.Services;

import java.util.List;

public class ServiceNamesAdapter extends RecyclerView.Adapter<ServiceNamesAdapter.MyViewHolder> {

    private Activity mMainActivity;
    private List<Services> mServiceList;

    /**
     * Package-private, so only classes in this package can build it; the list is kept by
     * reference, so the caller's later changes show after a notify call.
     */
    ServiceNamesAdapter(Activity mActivity, List<Services> mServiceList) {
        this.mMainActivity = mActivity;
        this.mServiceList = mServiceList;
    }

    @Override
    public int getItemCount() {
        return mServiceList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Entries must not be null, since each one's service name is read directly.
        holder.binding.tvItemServiceName.setText(mServiceList.get(position).getService());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RawItemServiceNamesBinding itemServiceNamesBinding = DataBindingUtil.inflate(LayoutInflater.from(mMainActivity), R.layout.raw_item_service_names, parent, false);
        return new MyViewHolder(itemServiceNamesBinding);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RawItemServiceNamesBinding binding;

        MyViewHolder(RawItemServiceNamesBinding itemServiceNamesBinding) {
            super(itemServiceNamesBinding.getRoot());
            binding = itemServiceNamesBinding;
        }
    }
}
