/*
 * Shows the managed services with a circular image, an id label, duration, formatted price and
 * name, plus a loading footer for each null entry. Each bind stores the row's position as a tag on
 * the main layout and installs fresh click handlers for the row, its edit area and its delete
 * area; all three read that tag at click time and report the position to the listener given to the
 * constructor. The list is shared with the caller, so changes to it need the adapter's notify
 * calls.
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
import com.veltemex.service.databinding.RawItemManageServicesBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnServiceListActionListener;
import com.veltemex.service.models.ServiceInfo;
import com.veltemex.service.utility.CropCircleTransform;
import com.veltemex.service.utility.SessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private ArrayList<ServiceInfo> mServiceInfoList;
    private OnServiceListActionListener onServiceListActionListener;
    /**
     * Supplies the currency symbol put before each price.
     */
    SessionManager sessionManager;

    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;

    public ServiceListAdapter(Activity mActivity, ArrayList<ServiceInfo> mServiceInfoList,OnServiceListActionListener onServiceListActionListener) {
        this.mActivity = mActivity;
        this.mServiceInfoList = mServiceInfoList;
        this.onServiceListActionListener = onServiceListActionListener;
        sessionManager = new SessionManager(this.mActivity);
    }

    @Override
    public int getItemCount() {
        return mServiceInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading footer row, e.g. [s1, s2, null] gives NORMAL, NORMAL,
        // PROGRESS.
        return mServiceInfoList.get(position) == null ? TYPE_PROGRESS : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind.
        if (holder instanceof MyViewHolder) {
            ServiceInfo serviceInfo = mServiceInfoList.get(position);
            // Parses the price before anything is shown; Double.valueOf throws
            // NumberFormatException for text that is not a number and NullPointerException for
            // null, so each price must be a numeric string.
            Double act_price = Double.valueOf(serviceInfo.getPrice());
            // Loads the service image cropped to a circle, with the light background colour as
            // both placeholder and error image; the next lines show the id after "#S_", e.g. 42
            // gives "#S_42", and the duration with " min", e.g. 30 gives "30 min".
            Glide.with(mActivity)
                    .load(serviceInfo.getService_image())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.light_bg)
                    .error(R.color.light_bg)
                    .bitmapTransform(new CropCircleTransform(mActivity))
                    .into(((MyViewHolder) holder).binding.ivServiceTypeItemManageServices);
            ((MyViewHolder) holder).binding.tvServiceIdItemManageServices.setText("#S_" + serviceInfo.getService_id());
            ((MyViewHolder) holder).binding.tvDurationItemManageServices.setText(serviceInfo.getService_duration() + " min");
            // Two decimals in the default locale, e.g. symbol "$" and price 7.5 give "$7.50".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            ((MyViewHolder) holder).binding.tvServicePriceItemManageServices.setText(sessionManager.getDataByKey("currancy_symbol") + decimalFormat.format(act_price));
            ((MyViewHolder) holder).binding.tvServiceTypeItemManageServices.setText(serviceInfo.getService_name());
            ((MyViewHolder) holder).binding.llMainItemManageService.setTag(position);
            ((MyViewHolder) holder).binding.llMainItemManageService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds the position from this holder's most recent bind, e.g. a row
                    // last bound at 3 reports 3; the edit and delete handlers read the same tag.
                    int currentPostion = (int) ((MyViewHolder) holder).binding.llMainItemManageService.getTag();
                    // With no listener, clicks do nothing.
                    if(onServiceListActionListener!=null){
                        onServiceListActionListener.onSelected(currentPostion);
                    }
                }
            });
            ((MyViewHolder) holder).binding.llEditItemManageServices.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int currentPostion = (int) ((MyViewHolder) holder).binding.llMainItemManageService.getTag();
                    if(onServiceListActionListener!=null){
                        onServiceListActionListener.onEditClicked(currentPostion);
                    }
                }
            });
            ((MyViewHolder) holder).binding.llDeleteItemManageServices.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int currentPostion = (int) ((MyViewHolder) holder).binding.llMainItemManageService.getTag();
                    if(onServiceListActionListener!=null){
                        onServiceListActionListener.onDeleteClicked(currentPostion);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            RawItemManageServicesBinding rawServicesBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.raw_item_manage_services, parent, false);
            return new MyViewHolder(rawServicesBinding);
        } else {
            RowFooterProgressBinding progressBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(progressBinding);
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        RawItemManageServicesBinding binding;

        MyViewHolder(RawItemManageServicesBinding rawServicesBinding) {
            super(rawServicesBinding.getRoot());
            binding = rawServicesBinding;
        }
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {
        ProgressHolder(RowFooterProgressBinding progressBinding) {
            super(progressBinding.getRoot());
        }
    }
}
