/*
 * Sends a refreshed push token to the servicer/updatedeviceid endpoint while a user is logged in,
 * and records whether the registration succeeded. onTokenRefresh passes the new token to
 * sendRegistrationToServer, which sets up the session and calls API_UpdateDeviceId. The request
 * body uses the token read again from FirebaseInstanceId. The passed deviceId is the value stored
 * under device_id, with is_token_register set to false, whenever the server rejects it or the
 * request fails.
 */
package com.veltemex.service.fcm;

import android.content.DialogInterface;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.veltemex.service.R;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.SessionManager;

import java.util.HashMap;

import org.json.JSONObject;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {
    private static final String TAG = "MyInstanceIDLS";
    SessionManager sessionManager;

    @Override
    public void onTokenRefresh() {
        sendRegistrationToServer(FirebaseInstanceId.getInstance().getToken());
    }

    private void sendRegistrationToServer(String token) {
        // The session must be assigned before API_UpdateDeviceId runs, because the request header
        // and every callback read this field.
        this.sessionManager = new SessionManager(getApplicationContext());
        if (this.sessionManager.isLoggedIn()) {
            API_UpdateDeviceId(token);
        }
    }

    private void API_UpdateDeviceId(final String deviceId) {
        // The token is read again here rather than taken from deviceId, and a null token is sent
        // as an empty string.
        String token = FirebaseInstanceId.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        if (token == null) {
            token = "";
        }
        map.put("device_id", token);
        map.put("device_type", "A");
        try {
            Retrofit.with(getApplicationContext())
                    .setAPI("servicer/updatedeviceid")
                    .setParameters(map)
                    .setHeader(this.sessionManager.getToken())
                    .setCallBackListener(new JSONCallback(this) {
                @Override
                protected void onError(int status, String msg) {
                    // A failed request keeps the token under device_id so it can be sent later,
                    // the same as a rejected response.
                    MyInstanceIDListenerService.this.sessionManager.setFlagFromKey("is_token_register", false);
                    MyInstanceIDListenerService.this.sessionManager.storeDataByKey("device_id", deviceId);
                }

                @Override
                protected void onSuccess(int status, JSONObject object) {
                    try {
                        // Success is judged by the code field in the JSON body, compared as a
                        // string. Any other value counts as a rejection, including a missing
                        // field, for which optString gives "".
                        if (object.optString("code").equals("200")) {
                            MyInstanceIDListenerService.this.sessionManager.setFlagFromKey("is_token_register", true);
                            return;
                        }
                        MyInstanceIDListenerService.this.sessionManager.setFlagFromKey("is_token_register", false);
                        MyInstanceIDListenerService.this.sessionManager.storeDataByKey("device_id", deviceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception je) {
            // If the request cannot be started, a dialog offers to retry with the same deviceId,
            // which calls this method again. Where the dialog cannot be shown, the token is kept
            // for a later attempt, as on a failed request.
            try {
                new MessageDialog(this).setMessage(je.getMessage()).setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        MyInstanceIDListenerService.this.API_UpdateDeviceId(deviceId);
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            } catch (Exception e) {
                this.sessionManager.setFlagFromKey("is_token_register", false);
                this.sessionManager.storeDataByKey("device_id", deviceId);
            }
        }
    }
}
