/*
 * Shows one order's details to a servicer and lets them move its delivery status forward and
 * switch its payment between pending and received. onCreateView reads the order id from the
 * arguments, and APIGetOrderDetail then fetches the order from "servicer/orderdetail". The result
 * is parsed into mOrderDetails, and displayOrderInfo and updateStatusViews draw it. Taps reach
 * onClick, which calls APIChangeOrderStatus or APIChangePaymentStatus. A successful status change
 * pops the screen. A successful payment change stores the new state in paymentPending and fetches
 * the order again. The payment radio buttons are kept in step with the paymentPending flag through
 * changePaymentStatus.
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltemex.service.R;
import com.veltemex.service.adapters.OrderDetailsAdapter;
import com.veltemex.service.databinding.FragmentOrderDetailsBinding;
import com.veltemex.service.models.OrderDetails;
import com.veltemex.service.models.OrderSummary;
import com.veltemex.service.models.Product;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class FragmentViewOrder extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys read by loadArguments; callers put the order id and the push flag under these
     * names.
     */
    public static final String ORDER_ID = "order_id";
    public static final String IS_FROM_PUSH = "is_from_push";
    private OrderDetails mOrderDetails;
    private FragmentOrderDetailsBinding mBinder;
    /**
     * Payment state last confirmed by the server or read from the order: true when pending.
     * onClick uses it to skip requests that would not change anything, and changePaymentStatus
     * uses it to reset the radio buttons.
     */
    private boolean paymentPending;
    private boolean isConfirm = false;
    private boolean isReadytoShip = false;
    private boolean isShipped = false;
    private boolean isIntransist = false;
    private boolean isDelivered = false;
    private boolean isFromPush = false;
    /**
     * Id sent to the detail and status endpoints; set from the arguments, and an empty value stops
     * APIGetOrderDetail from sending a request.
     */
    private String orderId;

    /**
     * Asks the server to set the order to the given status code; the date parameter is the current
     * time in whole Unix seconds, e.g. 1700000000123 ms becomes "1700000000".
     */
    private void APIChangeOrderStatus(final String status) {

        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("status", status);
        params.put("date",""+ TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));

        try {
            Retrofit.with(mActivity).setAPI("servicer/orderstatus").setParameters(params).setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int errorCode, String errorMessage) {
                            hideProgressBar();
                            if (!Validations.isEditTextEmpty(errorMessage)) {
                                Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject result) {
                            hideProgressBar();

                            try {
                                // Only a body whose "code" field is the string "200" counts as
                                // success; any other value shows the generic failure toast even
                                // though the HTTP call succeeded.
                                if (result.optString("code").equals("200")) {


                                    showToastShort(getResources().getString(R.string.order_statuss_update_msg));
                                    // Leaves this screen after a successful change instead of
                                    // refreshing it, so the new status is shown wherever the user
                                    // returns to.
                                    mActivity.onBackPressed();
                                }else {
                                    showToastShort("Can not change status right now");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building or sending the request throws; the dialog's retry button calls
            // this method again with the same status code.
            hideProgressBar();
            new MessageDialog(mActivity).setMessage(e.getMessage())
                    .setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIChangeOrderStatus(status);
                        }
                    }).setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Sends "p" when marking the payment pending and "r" when marking it received, keyed by the id
     * from the loaded order, so mOrderDetails must already be set.
     */
    private void APIChangePaymentStatus(final boolean pending) {

        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", mOrderDetails.getOrder_id());
        params.put("status", pending ? "p" : "r");

        try {
            Retrofit.with(mActivity).setAPI("servicer/paymentstatus").setParameters(params).setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                        @Override
                        protected void onError(int errorCode, String errorMessage) {
                            hideProgressBar();
                            if (!Validations.isEditTextEmpty(errorMessage)) {
                                Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
                            }
                            // The tapped radio button is already checked at this point; resetting
                            // from the unchanged paymentPending flag moves the check back to the
                            // state the server still holds.
                            changePaymentStatus();
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject result) {
                            hideProgressBar();

                            try {
                                if (result.optString("code").equals("200")) {

                                    // The flag is updated before changePaymentStatus so the radio
                                    // buttons show the new state, and the order is then fetched
                                    // again to refresh the other views.
                                    paymentPending = pending;
                                    changePaymentStatus();
                                    APIGetOrderDetail();
                                    showToastShort(getResources().getString(R.string.payment_ststus_chng_successfully));

                                }else {
                                    showToastShort("Can not change status right now");
                                    changePaymentStatus();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            // Restores the radio buttons before offering a retry, since the failed attempt changed
            // nothing on the server.
            changePaymentStatus();
            new MessageDialog(mActivity).setMessage(e.getMessage())
                    .setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIChangePaymentStatus(pending);
                        }
                    }).setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Fetches the full order for orderId and redraws the screen; returns without a request when
     * the id is null or empty.
     */
    private void APIGetOrderDetail() {

        if (Validations.isEditTextEmpty(orderId)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);

        try {
            Retrofit.with(mContext).setAPI("servicer/orderdetail").setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(mContext, showProgressBar()) {

                        @Override
                        protected void onError(int errorCode, String errorMessage) {
                            hideProgressBar();
                            showToastLong(errorMessage);
                        }

                        @Override
                        protected void onSuccess(int code, JSONObject result) {
                            hideProgressBar();
                            try {
                                if (result.has("order_detail")) {
                                    Gson gson = new Gson();
                                    // Gson builds a new OrderDetails from the "order_detail"
                                    // object, replacing any earlier one, so every field shown
                                    // afterwards comes from this response.
                                    mOrderDetails = gson.fromJson(result.optJSONObject("order_detail").toString(), new TypeToken<OrderDetails>() {
                                    }.getType());

                                    if (mOrderDetails != null) {
                                        displayOrderInfo();
                                    }
                                } else {
                                    // Without an "order_detail" key the server's "message" text is
                                    // shown instead, and the current views stay as they were.
                                    showToastLong(result.optString("message"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(mContext).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetOrderDetail();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Checks the radio button that matches paymentPending; the two buttons are set one at a time,
     * so the layout's group is what unchecks the other one.
     */
    private void changePaymentStatus() {
        if (paymentPending) {
            mBinder.rbPendingOrderDetail.setChecked(true);
        } else {
            mBinder.rbReceivedOrderDetail.setChecked(true);
        }
    }

    /**
     * Fills every view from mOrderDetails and does nothing while no order is loaded. The scroll
     * view is made visible only at the end, so it appears once its contents are filled.
     */
    private void displayOrderInfo() {

        if (mOrderDetails == null) {
            return;
        }
        mBinder.tvOrderIdOrderDetail.setText("#O_" + mOrderDetails.getOrder_id());
        mBinder.tvDateOrderDetail.setText((Validations.getDateFromTimestamp(mOrderDetails.getOrder_date(), "dd, MMM yyyy")));
        if (mOrderDetails.getOrderStatus() != null) {
            updateStatusViews();
        }

        //Order Items
        List<Product> products = mOrderDetails.getProduct();
        if (products != null && !products.isEmpty()) {
            mBinder.rvOrderDetail.setAdapter(new OrderDetailsAdapter(mActivity, products));
            mBinder.rvOrderDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            mBinder.rvOrderDetail.setItemAnimator(new DefaultItemAnimator());
        }

        mBinder.tvCustomerNameAddressOrderDetail.setText(mOrderDetails.getCustomer_name());
        mBinder.tvAddressOrderDetail.setText("A: " + mOrderDetails.getShipping_address() + "\n" + "M: " + mOrderDetails.getContactNumber());

        OrderSummary orderSummary = mOrderDetails.getOrder_summary();
        if (orderSummary != null) {
            // Amounts always show two decimals, e.g. "12.5" becomes "12.50"; Double.parseDouble
            // throws NumberFormatException on a null or non-numeric amount, which ends this method
            // before the views below are set.
            DecimalFormat df = new DecimalFormat("0.00");
            // The order's own currency icon is used when it is present and non-empty; otherwise
            // the symbol stored in the session under "currancy_symbol" is used.
            if (mOrderDetails.getCurrancyIcon() != null && !mOrderDetails.getCurrancyIcon().equalsIgnoreCase("")) {
                mBinder.tvSubTotalOrderDetail.setText(mOrderDetails.getCurrancyIcon() + df.format(Double.parseDouble(orderSummary.getSubtotal())));
                mBinder.tvShippingChargesOrderDetail.setText(mOrderDetails.getCurrancyIcon() + df.format(Double.parseDouble(orderSummary.getShipping_charges())));
                mBinder.tvGrandTotalOrderDetail.setText(mOrderDetails.getCurrancyIcon() + df.format(Double.parseDouble(orderSummary.getGrand_total())));
            } else {
                mBinder.tvSubTotalOrderDetail.setText(session.getDataByKey("currancy_symbol") + df.format(Double.parseDouble(orderSummary.getSubtotal())));
                mBinder.tvShippingChargesOrderDetail.setText(session.getDataByKey("currancy_symbol") + df.format(Double.parseDouble(orderSummary.getShipping_charges())));
                mBinder.tvGrandTotalOrderDetail.setText(session.getDataByKey("currancy_symbol") + df.format(Double.parseDouble(orderSummary.getGrand_total())));
            }
        }

        // A payment mode of "4" is shown as cash; every other value, including unknown ones, is
        // shown as online.
        if (mOrderDetails.getPayment_mode().equals("4")) {
            mBinder.tvPaymentOrderDetail.setText(getResources().getString(R.string.cash));
        } else {
            mBinder.tvPaymentOrderDetail.setText(getResources().getString(R.string.online));
        }

        if(mOrderDetails.getOrderStatus() != null) {
            // Status "13" hides both the delivery and payment cards and shows the cancelled label;
            // a null status leaves these three views as the layout sets them.
            if (mOrderDetails.getOrderStatus().equalsIgnoreCase("13")) {
                mBinder.tvCancelOrderStatus.setVisibility(View.VISIBLE);
                mBinder.cvDeliveryStatus.setVisibility(View.GONE);
                mBinder.cvPaymentStatus.setVisibility(View.GONE);
            } else {
                mBinder.tvCancelOrderStatus.setVisibility(View.GONE);
                mBinder.cvDeliveryStatus.setVisibility(View.VISIBLE);
                mBinder.cvPaymentStatus.setVisibility(View.VISIBLE);
            }
        }

        // Only a payment status of "P", in either case, counts as pending and shows the radio
        // group so it can be changed; any other value is shown as the fixed received label.
        if (mOrderDetails.getPayment_status().equalsIgnoreCase("P")) {
            mBinder.rbPendingOrderDetail.setChecked(true);
            paymentPending = true;
            mBinder.rgPaymentStatusOrderDetail.setVisibility(View.VISIBLE);
            mBinder.tvRecived.setVisibility(View.GONE);
        } else {
            mBinder.rbReceivedOrderDetail.setChecked(true);
            paymentPending = false;
            mBinder.rgPaymentStatusOrderDetail.setVisibility(View.GONE);
            mBinder.tvRecived.setVisibility(View.VISIBLE);
        }

        // Listeners are attached after each redraw; setting them again just replaces the earlier
        // ones.
        mBinder.rbPendingOrderDetail.setOnClickListener(this);
        mBinder.rbReceivedOrderDetail.setOnClickListener(this);
        mBinder.svOrderDetail.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the arguments: when IS_FROM_PUSH is missing it defaults to true. In that case the
     * order is fetched at once; otherwise the screen is drawn from whatever order is already held,
     * which needs mOrderDetails to be set.
     */
    void loadArguments() {
        if (getArguments() != null) {

            boolean isFromPush = getArguments().getBoolean(IS_FROM_PUSH, true);

            if (isFromPush) {

                this.isFromPush = true;
                orderId = getArguments().getString(ORDER_ID);

                APIGetOrderDetail();

            } else {
                orderId = getArguments().getString(ORDER_ID, null);
                displayOrderInfo();
            }
        }
    }

    /**
     * The current status goes in tvOrderStatus and the next step in tvSelectStatus. For example,
     * status "2" shows ready to ship and offers shipped. Status "1" and any status other than "1"
     * to "4" are coloured green, while "2" to "4" are blue.
     */
    void updateStatusViews() {
        int color;

        if (mOrderDetails.getOrderStatus().equalsIgnoreCase("1")) {
            mBinder.tvSelectStatus.setText(mActivity.getString(R.string.order_ready_to_ship));
            mBinder.tvOrderStatus.setText(getResources().getString(R.string.order_confirmed));
            color = ContextCompat.getColor(mContext, R.color.appGreen);
        } else if (mOrderDetails.getOrderStatus().equalsIgnoreCase("2")) {
            mBinder.tvSelectStatus.setText(mActivity.getString(R.string.order_shipped));
            mBinder.tvOrderStatus.setText(getResources().getString(R.string.order_ready_to_ship));
            color = ContextCompat.getColor(mContext, R.color.appBlue);
        } else if (mOrderDetails.getOrderStatus().equalsIgnoreCase("3")) {
            mBinder.tvSelectStatus.setText(mActivity.getString(R.string.order_in_transit));
            mBinder.tvOrderStatus.setText(getResources().getString(R.string.order_shipped));
            color = ContextCompat.getColor(mContext, R.color.appBlue);
        } else if (mOrderDetails.getOrderStatus().equalsIgnoreCase("4")) {
            mBinder.tvSelectStatus.setText(mActivity.getString(R.string.order_delivered));
            mBinder.tvOrderStatus.setText(getResources().getString(R.string.order_in_transit));
            color = ContextCompat.getColor(mContext, R.color.appBlue);
        } else {
            mBinder.tvSelectStatus.setText(mActivity.getString(R.string.order_delivered));
            mBinder.tvOrderStatus.setText(mActivity.getString(R.string.order_delivered));
            color = ContextCompat.getColor(mContext, R.color.appGreen);
        }
        mBinder.tvOrderStatus.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        // tvSelectStatus moves the order forward one step, from "1" to "2" and on up to "4" to
        // "5". Status "11" only shows a toast, and any other status checks the user order status
        // for "13" before showing the cancelled toast.
        switch (v.getId()) {
            case R.id.tvSelectStatus:

                if (mOrderDetails.getOrderStatus() != null) {
                    if (mOrderDetails.getOrderStatus().equalsIgnoreCase("1")) {
                        APIChangeOrderStatus("2");
                    } else if (mOrderDetails.getOrderStatus().equalsIgnoreCase("2")) {
                        APIChangeOrderStatus("3");
                    } else if (mOrderDetails.getOrderStatus().equalsIgnoreCase("3")) {
                        APIChangeOrderStatus("4");
                    }else if (mOrderDetails.getOrderStatus().equalsIgnoreCase("4")){
                        APIChangeOrderStatus("5");
                    }else if (mOrderDetails.getOrderStatus().equalsIgnoreCase("11")){
                        showToastLong(getResources().getString(R.string.no_option));
                    }else if (mOrderDetails.getUser_order_status().equalsIgnoreCase("13")){
                        showToastLong(getResources().getString(R.string.order_cancel));
                    }

                }

                break;

            case R.id.rbPendingOrderDetail:
                // Tapping the button that is already selected sends nothing; only a real change
                // reaches the server.
                if (paymentPending) {
                    return;
                }
                APIChangePaymentStatus(true);
                break;
            case R.id.rbReceivedOrderDetail:
                if (!paymentPending) {
                    return;
                }
                APIChangePaymentStatus(false);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so inflation, argument loading and the fetch
        // happen only on first creation. The click listener and toolbar are set up again for each
        // new view.
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, container, false);
            loadArguments();
            APIGetOrderDetail();
        }

        mBinder.tvSelectStatus.setOnClickListener(this);
        setupToolBarWithBackArrowBlack(mBinder.toolbarFragmentOrderDetail.toolbar);
        setHasOptionsMenu(false);

        return mBinder.getRoot();
    }
}
