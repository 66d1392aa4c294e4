/*
 * Shows the payment-completed screen. Its OK button opens MainActivity and finishes this activity,
 * so it is not left beneath the main screen. The class also holds a logout request that posts to
 * the logout endpoint with the session token. A 200 reply clears the session, opens LoginActivity
 * and finishes this screen, and an exception while sending offers a retry dialog.
 */
package com.veltemex.service.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltemex.service.R;
import com.veltemex.service.databinding.ActivityPaymentCompletedBinding;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.MessageDialog;

import java.util.HashMap;

import org.json.JSONObject;

public class PaymentCompletedActivity extends BaseActivity {

    private ActivityPaymentCompletedBinding mBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_payment_completed);
        mBinder.btnOKPaymentCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PaymentCompletedActivity.this,MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Sends an empty parameter map; the only data attached is the session token header.
     */
    private void APILogout() {

        final HashMap<String, String> params = new HashMap<>();


        try {
            Retrofit.with(this)
                    .setAPI("servicer/logout")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {

                        @Override
                        protected void onError(int requestCode, String messsage) {
                            hideProgressBar();
                            showToastLong(messsage);
                        }

                        @Override
                        protected void onSuccess(int requestCode, JSONObject requestParams) {
                            hideProgressBar();
                            try {

                                // Only code 200 acts; any other reply just hides the progress bar.
                                if (requestParams.optString("code").equals("200")) {


                                    // The session is cleared before LoginActivity starts and this
                                    // screen finishes.
                                    session.clearSession();
                                    Intent intent = new Intent(PaymentCompletedActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (final Exception e) {
            // Catches exceptions raised while building or sending the request. Retry calls
            // APILogout again, and Cancel only closes the dialog.
            hideProgressBar();
            new MessageDialog(this).setMessage(e.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    APILogout();
                }
            }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }



    }
}
