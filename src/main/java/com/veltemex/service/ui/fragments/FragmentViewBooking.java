/*
 * Shows one booking to a service provider and lets them change its booking status and payment
 * status, and reply to the customer's note. onCreateView inflates the binding once, reads the
 * booking id from the arguments and asks servicer/bookingdetail for the booking. Gson parses the
 * response into mBookingDetails, and displayBookingInfo draws it. Radio buttons and the reply
 * button go through onClick to three update calls, each posting to its own endpoint with the
 * session token. The bookingConfirmed and paymentPending flags hold the state last drawn. They
 * stop clicks from resending that state, and they let the change helpers restore the radio buttons
 * when an update fails.
 */
package com.veltemex.service.ui.fragments;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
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
import com.veltemex.service.adapters.SelectServiceListAdapter;
import com.veltemex.service.databinding.FragmentBookingDetailsBinding;
import com.veltemex.service.models.BookingDetail;
import com.veltemex.service.models.BookingSummary;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseFragment;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Listens to clicks on its own radio buttons and reply button; displayBookingInfo registers those
 * listeners after it has drawn a booking.
 */
public class FragmentViewBooking extends BaseFragment implements View.OnClickListener {

    /*Data*/
    public static final String BOOKING_ID = "booking_id";
    /**
     * Argument key read by loadBookingArguments; a missing value counts as true, so the booking id
     * is taken from BOOKING_ID.
     */
    public static final String IS_FROM_PUSH = "is_from_push";
    public static final String IS_FROM_NOTIFICATION = "is_from_noti";
    private boolean isFromPush = false;
    /**
     * Set true by displayBookingInfo for statuses "1" and "12". onClick lets the completed button
     * send an update only while this is true, and the confirmed button only while it is false.
     */
    private boolean bookingConfirmed;
    /**
     * Mirrors a payment_status of "P" in the last drawn booking, and after a successful payment
     * update it holds the requested state; changePaymentStatus checks the matching radio button
     * from it.
     */
    private boolean paymentPending;

    /**
     * Id sent to the detail endpoint; it comes from BOOKING_ID on the push path and from the
     * "bookingId" argument otherwise.
     */
    private String bookingID;
    /**
     * Kept across view recreation, so a fragment coming back from the back stack reuses the
     * inflated layout and the drawn data instead of fetching again.
     */
    private FragmentBookingDetailsBinding mBinder;
    /**
     * Null until a detail request succeeds; the three update calls read its booking id from here.
     */
    private BookingDetail mBookingDetails;
    /**
     * Created only on the first draw of a booking without a reply, so later redraws don't add a
     * second text watcher to the same field.
     */
    private EditTextErrorResolver mReplyErrorResolver;

    /**
     * Inflation, argument reading and the first fetch run only when no binding exists yet. The
     * toolbar and options menu are set on every call, including when the cached root is returned
     * again.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinder == null) {
            mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_details, container, false);
            loadBookingArguments();
            APIGetBookingDetail();
        }
        setupToolBarWithBackArrowBlack(mBinder.toolbarFragmentBookingDetail.toolbar);
        setHasOptionsMenu(false);
        return mBinder.getRoot();
    }

    /**
     * Decides where the booking id comes from; a missing IS_FROM_PUSH flag defaults to true. The
     * push path stores BOOKING_ID and requests the detail. The other path stores "bookingId" and
     * calls displayBookingInfo, which draws nothing until mBookingDetails has been loaded. With no
     * arguments at all, bookingID stays null and the detail request is not sent.
     */
    void loadBookingArguments() {
        if (getArguments() != null) {
            if (getArguments().getBoolean(IS_FROM_PUSH, true)) {
                isFromPush = true;
                bookingID = getArguments().getString(BOOKING_ID);
                APIGetBookingDetail();
            } else {
                bookingID = getArguments().getString("bookingId", null);
                displayBookingInfo();
            }
        }
    }

    /**
     * Every radio branch first checks the current flag, so tapping the option that is already
     * selected sends no request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnReplyBookingDetail:
                // An empty reply puts the error on the input layout and focuses the field instead
                // of posting.
                if (Validations.isEditTextEmpty(mBinder.etReplyBookingDetail)) {
                    mBinder.tilReplyBookingDetail.setError(getString(R.string.v_reply));
                    mBinder.etReplyBookingDetail.requestFocus();
                } else {
                    APIAddReply();
                }
                break;
            case R.id.rbCompletedBookingDetail:
                if (bookingConfirmed) {
                    APIChangeBookingStatus("11");
                }
                break;
            case R.id.rbConfirmedBookingDetail:
                // Moving back from the completed state depends on the loaded status: "11" sends
                // "1", "12" sends "12", and any other status sends nothing.
                if (!bookingConfirmed) {
                    if (mBookingDetails.getBooking_status().equalsIgnoreCase("11")) {
                        APIChangeBookingStatus("1");
                    } else if (mBookingDetails.getBooking_status().equalsIgnoreCase("12")) {
                        APIChangeBookingStatus("12");

                    }

                }
                break;
            case R.id.rbPendingBookingDetail:
                // Pending is sent (pending=true) only from the received state; below, received is
                // sent only from the pending state.
                if (!paymentPending) {
                    APIChangePaymentStatus(true);
                }
                break;
            case R.id.rbReceivedBookingDetail:
                if (paymentPending) {
                    APIChangePaymentStatus(false);
                }
                break;

        }
    }

    /**
     * Re-checks the booking radio button that matches bookingConfirmed. The update callbacks use
     * it to undo the check the tap already made when a request fails, and to show the stored state
     * before a reload.
     */
    private void changeBookingStatus() {
        if (bookingConfirmed) {
            mBinder.rbConfirmedBookingDetail.setChecked(true);
        } else {
            mBinder.rbCompletedBookingDetail.setChecked(true);
        }
    }

    /**
     * Re-checks the payment radio button that matches paymentPending, with the same undo role for
     * failed payment updates.
     */
    private void changePaymentStatus() {
        if (paymentPending) {
            mBinder.rbPendingBookingDetail.setChecked(true);
        } else {
            mBinder.rbReceivedBookingDetail.setChecked(true);
        }
    }

    /**
     * Draws each section of mBookingDetails into the binding and then registers the click
     * listeners; it does nothing while no booking is loaded. It runs again after every successful
     * reload, so each draw rebuilds the service list and recomputes the summary text.
     */
    private void displayBookingInfo() {
        if (mBookingDetails != null) {
            mBinder.tvCustomerNameBookingDetail.setText(mBookingDetails.getBookingUserName());
            // Date text joins the timestamp formatted as "dd, MMM yyyy", a " - " separator and the
            // booking time field.
            mBinder.tvDateBookingDetail.setText(Validations.getDateFromTimestamp(mBookingDetails.getBooking_datetime(), "dd, MMM yyyy") + " - " + mBookingDetails.getBooking_ime());
            // The id is shown with a "#B_" prefix, e.g. id 57 becomes "#B_57".
            mBinder.tvBookingIdBookingDetail.setText("#B_" + mBookingDetails.getBooking_id());
            Calendar currentDate = Calendar.getInstance();
            Calendar bookingDate = Calendar.getInstance();
            currentDate.setTimeInMillis(System.currentTimeMillis());
            bookingDate.setTimeInMillis(mBookingDetails.getBooking_datetime() * 1000L);
            mBinder.tvDurationBookingDetail.setText(mBookingDetails.getDuration() + " " + getResources().getString(R.string.minute));
            // show the status views for a completed, confirmed or cancelled booking
            if (mBookingDetails.getBooking_status().equalsIgnoreCase("11")) {
                // Status "11" hides the status radio group and shows only tvComplete.
                mBinder.rgOrderStatusBookingDetail.setVisibility(View.GONE);
                mBinder.tvCancelled.setVisibility(View.GONE);
                mBinder.tvRescedule.setVisibility(View.GONE);
                mBinder.tvComplete.setVisibility(View.VISIBLE);
            } else if (mBookingDetails.getBooking_status().equalsIgnoreCase("1")) {
                // Statuses "1" and "12" both show the radio group with the confirmed button
                // checked, and both set bookingConfirmed.
                mBinder.rgOrderStatusBookingDetail.setVisibility(View.VISIBLE);
                mBinder.tvCancelled.setVisibility(View.GONE);
                mBinder.tvRescedule.setVisibility(View.GONE);
                mBinder.rbConfirmedBookingDetail.setChecked(true);
                bookingConfirmed = true;
            } else if (mBookingDetails.getBooking_status().equalsIgnoreCase("12")) {
                mBinder.rgOrderStatusBookingDetail.setVisibility(View.VISIBLE);
                mBinder.tvCancelled.setVisibility(View.GONE);
                mBinder.tvRescedule.setVisibility(View.GONE);
                mBinder.rbConfirmedBookingDetail.setChecked(true);
                bookingConfirmed = true;
            } else if (mBookingDetails.getBooking_status().equalsIgnoreCase("13")) {
                // Status "13" hides the group and shows tvCancelled; any other status leaves these
                // views as they were.
                mBinder.rgOrderStatusBookingDetail.setVisibility(View.GONE);
                mBinder.tvCancelled.setVisibility(View.VISIBLE);
                mBinder.tvRescedule.setVisibility(View.GONE);
            }
            /*Services Info*/
            mBinder.tvNoOfServicesBookingDetail.setText(mBookingDetails.getNo_of_servicebooked().concat(" ").concat(getString(R.string.services_in_this_booking)));
            // A new adapter is built on each draw, so a reload replaces the service list rather
            // than updating it in place.
            SelectServiceListAdapter selectAdd_On = new SelectServiceListAdapter(mActivity, mBookingDetails.getBooking_services());
            selectAdd_On.setBookingDetail(true);
            mBinder.rvBookingDetail.setAdapter(selectAdd_On);
            mBinder.rvBookingDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            mBinder.rvBookingDetail.setItemAnimator(new DefaultItemAnimator());

            /*Notes and Replies*/
            mBinder.tvNoteBookingDetail.setText(mBookingDetails.getNote());
            // An existing reply turns the field into read-only text. Its background is dropped
            // (View.setBackground needs API 16, hence the version check), focus and clicks are
            // switched off, and the send button is disabled and greyed.
            if (!Validations.isEditTextEmpty(mBookingDetails.getNote_reply())) {
                mBinder.etReplyBookingDetail.setText(mBookingDetails.getNote_reply());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mBinder.etReplyBookingDetail.setBackground(null);
                }
                mBinder.etReplyBookingDetail.setFocusable(false);
                mBinder.etReplyBookingDetail.setFocusableInTouchMode(false);
                mBinder.etReplyBookingDetail.setClickable(false);
                mBinder.etReplyBookingDetail.setLongClickable(false);
                mBinder.tilReplyBookingDetail.setHintEnabled(false);
                mBinder.btnReplyBookingDetail.setEnabled(false);
                mBinder.btnReplyBookingDetail.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.appGrayLight));
            } else {
                // The null guard keeps a single watcher on the field across redraws.
                if (mReplyErrorResolver == null) {
                    mReplyErrorResolver = new EditTextErrorResolver(mBinder.etReplyBookingDetail, mBinder.tilReplyBookingDetail);
                    mBinder.etReplyBookingDetail.addTextChangedListener(mReplyErrorResolver);
                }
            }

            /*Address Info*/
            mBinder.tvCustomerNameAddressBookingDetail.setText(mBookingDetails.getCustomer_name());
            // The address and the contact number go in one view, with the number on a new line
            // after "M: ".
            mBinder.tvAddressBookingDetail.setText(mBookingDetails.getCustomer_address() + "\nM: " + mBookingDetails.getContactNumber());

            /*BookingSummary Info*/
            BookingSummary booking_summary = mBookingDetails.getBooking_summary();
            if(booking_summary!=null){

                // The refund amount is compared as text, so only exactly "0" counts as no refund;
                // "0.00" takes this branch. Here the refund value view shows the cancel fee, and
                // the grand total line is hidden.
                if (!booking_summary.getRefundAmount().equalsIgnoreCase("0")) {

                    mBinder.tvCancelAmount.setVisibility(View.VISIBLE);
                    mBinder.tvRefundAmountValue.setVisibility(View.VISIBLE);
                    mBinder.view.setVisibility(View.GONE);
                    mBinder.tvTotalAmount.setVisibility(View.GONE);
                    mBinder.tvGrandTotalBookingDetail.setVisibility(View.GONE);

                    // Each amount is printed with two decimals after the booking's currency icon,
                    // or after the session's currancy_symbol when the icon is null or empty. For
                    // example, a cancel fee of 12.5 becomes the icon followed by "12.50".
                    DecimalFormat decim = new DecimalFormat("0.00");
                    if(mBookingDetails.getCurrancyIcon()!=null&&!mBookingDetails.getCurrancyIcon().equalsIgnoreCase("")){
                        mBinder.tvRefundAmountValue.setText(mBookingDetails.getCurrancyIcon() + decim.format(Double.parseDouble(String.valueOf(booking_summary.getCancelFee()))));
                    }else{
                        mBinder.tvRefundAmountValue.setText(session.getDataByKey("currancy_symbol") + decim.format(Double.parseDouble(String.valueOf(booking_summary.getCancelFee()))));
                    }



                } else {

                    mBinder.tvCancelAmount.setVisibility(View.GONE);
                    mBinder.tvRefundAmountValue.setVisibility(View.GONE);
                    mBinder.view.setVisibility(View.VISIBLE);
                    mBinder.tvTotalAmount.setVisibility(View.VISIBLE);
                    mBinder.tvGrandTotalBookingDetail.setVisibility(View.VISIBLE);
                }

                // The reschedule fee uses the same text rule: only exactly "0" hides its label and
                // value.
                if (!booking_summary.getRescheduleFee().equalsIgnoreCase("0")) {
                    mBinder.tvResceduleAmountValue.setVisibility(View.VISIBLE);
                    mBinder.tvResceduleAmount.setVisibility(View.VISIBLE);
                    DecimalFormat decim = new DecimalFormat("0.00");
                    if(mBookingDetails.getCurrancyIcon()!=null&&!mBookingDetails.getCurrancyIcon().equalsIgnoreCase("")){
                        mBinder.tvResceduleAmountValue.setText(mBookingDetails.getCurrancyIcon() + decim.format(Double.parseDouble(String.valueOf(booking_summary.getRescheduleFee()))));
                    }else{
                        mBinder.tvResceduleAmountValue.setText(session.getDataByKey("currancy_symbol") + decim.format(Double.parseDouble(String.valueOf(booking_summary.getRescheduleFee()))));
                    }



                } else {
                    mBinder.tvResceduleAmountValue.setVisibility(View.GONE);
                    mBinder.tvResceduleAmount.setVisibility(View.GONE);
                }



                // An empty subtotal prints as 0.00 with the same prefix. Any other text must parse
                // as a double, or Double.parseDouble throws NumberFormatException. The offer,
                // points and grand total fields below follow the same pattern.
                if (!booking_summary.getSubtotal().equals(""))
                {
                    // DecimalFormat rounds half-even by default, so a value of 0.125 prints as
                    // "0.12".
                    DecimalFormat decim = new DecimalFormat("0.00");
                    if(mBookingDetails.getCurrancyIcon()!=null&&!mBookingDetails.getCurrancyIcon().equalsIgnoreCase("")){
                        mBinder.tvSubTotalBookingDetail.setText(mBookingDetails.getCurrancyIcon() + decim.format(Double.parseDouble(booking_summary.getSubtotal())));
                    }else{
                        mBinder.tvSubTotalBookingDetail.setText(session.getDataByKey("currancy_symbol") + decim.format(Double.parseDouble(booking_summary.getSubtotal())));
                    }

                }else {
                    DecimalFormat decim = new DecimalFormat("0.00");
                    if(mBookingDetails.getCurrancyIcon()!=null&&!mBookingDetails.getCurrancyIcon().equalsIgnoreCase("")){
                        mBinder.tvSubTotalBookingDetail.setText(mBookingDetails.getCurrancyIcon() + decim.format(Double.parseDouble("0.00")));
                    }else{
                        mBinder.tvSubTotalBookingDetail.setText(session.getDataByKey("currancy_symbol") + decim.format(Double.parseDouble("0.00")));
                    }
                }
                // Promotional offer amount: empty text prints as 0.00.
                if (!booking_summary.getPromotional_offer().equals(""))
                {
                    DecimalFormat decim = new DecimalFormat("0.00");
                    if(mBookingDetails.getCurrancyIcon()!=null&&!mBookingDetails.getCurrancyIcon().equalsIgnoreCase("")){
                        mBinder.tvOfferBookingDetail.setText(mBookingDetails.getCurrancyIcon() + decim.format(Double.parseDouble(booking_summary.getPromotional_offer())));
                    }else{
                        mBinder.tvOfferBookingDetail.setText(session.getDataByKey("currancy_symbol") + decim.format(Double.parseDouble(booking_summary.getPromotional_offer())));
                    }

                }else {
                    DecimalFormat decim = new DecimalFormat("0.00");
                    if(mBookingDetails.getCurrancyIcon()!=null&&!mBookingDetails.getCurrancyIcon().equalsIgnoreCase("")){
                        mBinder.tvOfferBookingDetail.setText(mBookingDetails.getCurrancyIcon() + decim.format(Double.parseDouble("0.00")));
                    }else{
                        mBinder.tvOfferBookingDetail.setText(session.getDataByKey("currancy_symbol") + decim.format(Double.parseDouble("0.00")));
                    }
                }
                // Redeemed points amount: empty text prints as 0.00.
                if (!booking_summary.getPoint_redeeme().equals(""))
                {
                    DecimalFormat decim = new DecimalFormat("0.00");
                    if(mBookingDetails.getCurrancyIcon()!=null&&!mBookingDetails.getCurrancyIcon().equalsIgnoreCase("")){

                        mBinder.tvPointsBookingDetail.setText(mBookingDetails.getCurrancyIcon() +decim.format(Double.parseDouble(booking_summary.getPoint_redeeme())));
                    }else{
                        mBinder.tvPointsBookingDetail.setText(session.getDataByKey("currancy_symbol") + decim.format(Double.parseDouble(booking_summary.getPoint_redeeme())));
                    }

                }else {
                    DecimalFormat decim = new DecimalFormat("0.00");
                    if(mBookingDetails.getCurrancyIcon()!=null&&!mBookingDetails.getCurrancyIcon().equalsIgnoreCase("")){

                        mBinder.tvPointsBookingDetail.setText(mBookingDetails.getCurrancyIcon() +decim.format(Double.parseDouble("0.00")));
                    }else{
                        mBinder.tvPointsBookingDetail.setText(session.getDataByKey("currancy_symbol") + decim.format(Double.parseDouble("0.00")));
                    }
                }

                // The grand total is written even when the refund branch above has hidden its
                // view.
                if (!booking_summary.getGrand_total().equals(""))
                {
                    DecimalFormat decim = new DecimalFormat("0.00");
                    if(mBookingDetails.getCurrancyIcon()!=null&&!mBookingDetails.getCurrancyIcon().equalsIgnoreCase("")){

                        mBinder.tvGrandTotalBookingDetail.setText(mBookingDetails.getCurrancyIcon() + decim.format(Double.parseDouble(booking_summary.getGrand_total())));
                    }else{
                        mBinder.tvGrandTotalBookingDetail.setText(session.getDataByKey("currancy_symbol") + decim.format(Double.parseDouble(booking_summary.getGrand_total())));
                    }
                } else {
                    DecimalFormat decim = new DecimalFormat("0.00");
                    if(mBookingDetails.getCurrancyIcon()!=null&&!mBookingDetails.getCurrancyIcon().equalsIgnoreCase("")){

                        mBinder.tvGrandTotalBookingDetail.setText(mBookingDetails.getCurrancyIcon() + decim.format(Double.parseDouble("0.00")));
                    }else{
                        mBinder.tvGrandTotalBookingDetail.setText(session.getDataByKey("currancy_symbol") + decim.format(Double.parseDouble("0.00")));
                    }
                }
            }

            /*Payment Info*/
            if (mBookingDetails.getPayment_mode().equals("4")) {
                mBinder.ivPaymentBookingDetail.setImageResource(R.drawable.ic_cash);
                mBinder.tvPaymentBookingDetail.setText(getResources().getString(R.string.cash));
            } else {
                mBinder.ivPaymentBookingDetail.setImageResource(R.drawable.ic_cash);
                mBinder.tvPaymentBookingDetail.setText(getResources().getString(R.string.online));
            }

            /*Change payment status*/
            if (mBookingDetails.getPayment_status().equalsIgnoreCase("P")) {
                mBinder.rbPendingBookingDetail.setChecked(true);
                mBinder.rgPaymentStatusBookingDetail.setVisibility(View.VISIBLE);
                mBinder.tvRecived.setVisibility(View.GONE);
                paymentPending = true;
            } else {
                mBinder.rgPaymentStatusBookingDetail.setVisibility(View.GONE);
                mBinder.tvRecived.setVisibility(View.VISIBLE);
                mBinder.rbReceivedBookingDetail.setChecked(true);
                paymentPending = false;
            }

            // Click handling is wired only here, after a booking has been drawn; the scroll view
            // is made visible as the last step.
            mBinder.rbConfirmedBookingDetail.setOnClickListener(this);
            mBinder.rbCompletedBookingDetail.setOnClickListener(this);
            mBinder.rbPendingBookingDetail.setOnClickListener(this);
            mBinder.rbReceivedBookingDetail.setOnClickListener(this);
            mBinder.btnReplyBookingDetail.setOnClickListener(this);
            mBinder.svBookingDetail.setVisibility(View.VISIBLE);
        }
    }

    /*API Get Booking Detail*/
    private void APIGetBookingDetail() {
        // Sends the request only when Validations reports the id as non-empty. A response holding
        // booking_detail is parsed by Gson and drawn; otherwise the response's message is shown in
        // a snackbar.
        if (!Validations.isEditTextEmpty(bookingID)) {
            HashMap<String, String> jsonParams = new HashMap<>();
            jsonParams.put("booking_id", bookingID);
            try {
                // showProgressBar() runs before the callback is built, and its result is passed to
                // the callback; both callback branches hide the progress bar again.
                Retrofit.with(mContext).setAPI("servicer/bookingdetail").setParameters(jsonParams).setHeader(session.getToken()).setCallBackListener(new JSONCallback(mContext, showProgressBar()) {
                    @Override
                    protected void onError(int code, @NonNull String errorMessage) {
                        hideProgressBar();
                        showToastLong(errorMessage);
                    }

                    @Override
                    protected void onSuccess(int code, @NonNull JSONObject response) {
                        hideProgressBar();
                        if (response.has("booking_detail")) {
                            // The booking_detail object is serialised back to a string so Gson can
                            // map it onto BookingDetail; the result replaces any booking loaded
                            // before.
                            mBookingDetails = new Gson().fromJson(response.optJSONObject("booking_detail").toString(), new TypeToken<BookingDetail>() {
                            }.getType());
                            displayBookingInfo();
                        } else {
                            showSnackbar(mBinder.getRoot(), response.optString("message"), Snackbar.LENGTH_LONG);
                        }
                    }
                });
            } catch (Exception e) {
                // A failure while building or sending the request opens a dialog whose retry
                // button calls this method again with the same bookingID.
                hideProgressBar();
                new MessageDialog(mContext).setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        APIGetBookingDetail();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        }
    }

    /**
     * Posts a new status for the loaded booking to servicer/bookingstatus. Success means the
     * body's "code" is 200. In that case the radio buttons are reset from bookingConfirmed, and
     * the booking is fetched and redrawn with the server's status.
     */
    private void APIChangeBookingStatus(final String status) {
        HashMap<String, String> jsonParams = new HashMap<>();
        jsonParams.put("booking_id", mBookingDetails.getBooking_id());
        jsonParams.put("status", status);
        try {
            Retrofit.with(mActivity).setAPI("servicer/bookingstatus").setParameters(jsonParams).setHeader(session.getToken()).setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                @Override
                protected void onError(int statusCode, @NonNull String errorMessage) {
                    hideProgressBar();
                    if (!Validations.isEditTextEmpty(errorMessage)) {
                        Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                    // Restores the radio buttons to bookingConfirmed, undoing the check that the
                    // user's tap had already applied.
                    changeBookingStatus();
                }

                @Override
                protected void onSuccess(int code, @NonNull JSONObject response) {
                    hideProgressBar();
                    try {
                        // optString turns a numeric code into text, so both 200 and "200" in the
                        // body match.
                        String code1 = response.optString("code");
                        if (code1.equals("200")) {
                            changeBookingStatus();
                            APIGetBookingDetail();
                            showToastShort(getResources().getString(R.string.booking_statuss_update_msg));
                        } else {
                            showToastShort("Can not change status right now");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            hideProgressBar();
            // Restores the radio buttons here too, before the retry dialog is shown.
            changeBookingStatus();
            new MessageDialog(mActivity).setMessage(e.getMessage()).setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Retry sends the same requested status again.
                    APIChangeBookingStatus(status);
                }
            }).setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Posts "p" for pending or "r" for received to servicer/paymentstatus for the loaded booking.
     */
    private void APIChangePaymentStatus(final boolean pending) {
        HashMap<String, String> jsonParams = new HashMap<>();
        jsonParams.put("booking_id", mBookingDetails.getBooking_id());
        jsonParams.put("status", pending ? "p" : "r");
        try {
            Retrofit.with(mActivity).setAPI("servicer/paymentstatus").setParameters(jsonParams).setHeader(session.getToken()).setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                @Override
                protected void onError(int statusCode, @NonNull String errorMessage) {
                    hideProgressBar();
                    if (!Validations.isEditTextEmpty(errorMessage)) {
                        Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                    // Puts the payment radio buttons back to paymentPending after a failed
                    // request.
                    changePaymentStatus();
                }

                @Override
                protected void onSuccess(int code, @NonNull JSONObject response) {
                    hideProgressBar();
                    try {
                        if (response.optString("code").equals("200")) {
                            // The flag is set before changePaymentStatus so the requested option
                            // stays checked until the reload redraws from the server's
                            // payment_status.
                            paymentPending = pending;
                            showToastShort(getResources().getString(R.string.payment_ststus_chng_successfully));
                            APIGetBookingDetail();
                            changePaymentStatus();
                            // A non-empty server message is logged and shown after the fixed
                            // success toast.
                            if (response.has("message")) {
                                String message = response.optString("message");
                                if (!Validations.isEditTextEmpty(message)) {
                                    Logger.v(message);
                                    showToastShort(message);
                                }
                            }
                        } else {
                            showToastShort("Can not change status right now");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            hideProgressBar();
            changePaymentStatus();
            new MessageDialog(mActivity).setMessage(e.getMessage()).setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Retry sends the same pending or received choice again.
                    APIChangePaymentStatus(pending);
                }
            }).setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Sends the trimmed reply text for the loaded booking to servicer/replynote; onClick calls it
     * only after the field has passed the empty check.
     */
    private void APIAddReply() {
        HashMap<String, String> jsonParams = new HashMap<>();
        jsonParams.put("booking_id", mBookingDetails.getBooking_id());
        jsonParams.put("message", mBinder.etReplyBookingDetail.getText().toString().trim());
        try {
            Retrofit.with(mActivity).setAPI("servicer/replynote").setParameters(jsonParams).setHeader(session.getToken()).setCallBackListener(new JSONCallback(mActivity, showProgressBar()) {
                @Override
                protected void onError(int statusCode, @NonNull String errorMessage) {
                    hideProgressBar();
                    if (!Validations.isEditTextEmpty(errorMessage)) {
                        Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected void onSuccess(int code, @NonNull JSONObject response) {
                    hideProgressBar();
                    try {
                        String code1 = response.optString("code");
                        String message = "";
                        // Success again depends on the body's "code" field rather than on the HTTP
                        // code passed to the callback.
                        if (code1.equals("200")) {
                            if (response.has("message")) {
                                message = response.optString("message");
                                if (!Validations.isEditTextEmpty(message)) {
                                    Logger.v(message);
                                    showToastShort(message);
                                }
                            }

                            // After an accepted reply, the field is disabled and the send button
                            // hidden directly, since no reload follows this request.
                            mBinder.etReplyBookingDetail.setEnabled(false);
                            mBinder.btnReplyBookingDetail.setVisibility(View.GONE);
                            mBinder.tilReplyBookingDetail.setHintEnabled(false);
                        } else {
                            showToastShort("Can not change status right now");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Retry calls the method again, which reads the field's current text again.
            hideProgressBar();
            new MessageDialog(mActivity).setMessage(e.getMessage()).setPositiveButton(mActivity.getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    APIAddReply();
                }
            }).setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }
}
