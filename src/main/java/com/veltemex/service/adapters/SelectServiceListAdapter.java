/*
 * Shows a list of services with name and formatted price, in one of three modes chosen before rows
 * are created: read-only booking detail, a removable list, or a checkable list whose ticks are
 * written back to each item's selected flag. Null entries become a loading footer. The holder
 * constructor reads isBookingDetail and isShowService, so setBookingDetail and setShowService must
 * be called before the adapter creates any rows; rows made earlier keep the old mode. Remove
 * clicks go to the listener set through setOnActionListener.
 */
package com.veltemex.service.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.veltemex.service.R;
import com.veltemex.service.databinding.RawItemSelectServicesBinding;
import com.veltemex.service.databinding.RowFooterProgressBinding;
import com.veltemex.service.interfaces.OnActionListener;
import com.veltemex.service.models.Services;
import com.veltemex.service.utility.SessionManager;

import java.text.DecimalFormat;
import java.util.List;

public class SelectServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    /**
     * Public and shared by reference with the caller; the checkbox listener writes selection state
     * straight into these items.
     */
    public List<Services> mServiceList;
    private boolean isBookingDetail;
    private OnActionListener onActionListener;
    /**
     * When true, rows show a remove button instead of a checkbox; isBookingDetail takes priority
     * over it.
     */
    private boolean isShowService;

    private final int TYPE_NORMAL = 1;
    private final int TYPE_PROGRESS = 2;
    SessionManager sessionManager;

    public SelectServiceListAdapter(Context context, List<Services> mServiceList) {
        this.mcontext = context;
        this.mServiceList = mServiceList;
        // Read on every bind for the currency symbol placed before each price.
        sessionManager = new SessionManager(this.mcontext);
    }

    @Override
    public int getItemCount() {
        return mServiceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading footer row.
        return mServiceList.get(position) == null ? TYPE_PROGRESS : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            Services services = mServiceList.get(position);

            ((MyViewHolder) holder).binding.tvServiceNameItemServiceList.setText(services.getService());
            // An empty price clears the price text. Any other value must parse as a
            // double.
            if (!services.getPrice().equalsIgnoreCase("")) {
                // Formats with two decimals and the default locale's symbols, e.g. price "12.5"
                // and symbol "$" give "$12.50".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                ((MyViewHolder) holder).binding.tvServicePriceItemServiceList.setText(sessionManager.getDataByKey("currancy_symbol") + decimalFormat.format(Double.parseDouble(services.getPrice())));
            } else {
                ((MyViewHolder) holder).binding.tvServicePriceItemServiceList.setText("");
            }
            // In the removable mode the checkbox is hidden, so its state is left alone.
            if (!isShowService) {
                ((MyViewHolder) holder).binding.cbItemServiceList.setChecked(services.isSelected());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            RawItemSelectServicesBinding selectServicesBinding = DataBindingUtil.inflate(LayoutInflater.from(mcontext), R.layout.raw_item_select_services, parent, false);
            return new MyViewHolder(selectServicesBinding);
        } else {
            RowFooterProgressBinding progressHolder = DataBindingUtil.inflate(LayoutInflater.from(mcontext), R.layout.row_footer_progress, parent, false);
            return new ProgressHolder(progressHolder);
        }

    }

    public void setBookingDetail(boolean isBookingDetail) {
        this.isBookingDetail = isBookingDetail;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public void setShowService(boolean showService) {
        isShowService = showService;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RawItemSelectServicesBinding binding;

        MyViewHolder(RawItemSelectServicesBinding itemSelectServicesBinding) {
            super(itemSelectServicesBinding.getRoot());
            binding = itemSelectServicesBinding;
            // Modes are checked in order: booking detail hides both controls and wires no clicks,
            // show-service hides the checkbox and wires remove, and the default hides remove and
            // makes the whole row toggle the checkbox.
            if (isBookingDetail) {
                binding.cbItemServiceList.setVisibility(View.GONE);
                binding.ivRemoveItemServiceList.setVisibility(View.GONE);
            } else if (isShowService) {
                binding.cbItemServiceList.setVisibility(View.GONE);
                binding.ivRemoveItemServiceList.setOnClickListener(this);
            } else {
                binding.ivRemoveItemServiceList.setVisibility(View.GONE);
                binding.llItemServiceList.setOnClickListener(this);
                binding.cbItemServiceList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Keeps the item's flag in step with the box, so the caller can read
                        // selections from mServiceList; a tap on the row reaches here too, since
                        // it flips the checkbox.
                        mServiceList.get(getAdapterPosition()).setSelected(isChecked);
                    }
                });
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.llItemServiceList:
                    // Flipping the box fires the change listener set in the constructor, which
                    // stores the new state.
                    binding.cbItemServiceList.setChecked(!binding.cbItemServiceList.isChecked());
                    break;
                case R.id.ivRemoveItemServiceList:
                    if (onActionListener != null) {
                        onActionListener.onDeleteClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {
        ProgressHolder(RowFooterProgressBinding progressBinding) {
            super(progressBinding.getRoot());
        }
    }
}
