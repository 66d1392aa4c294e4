/*
 * Retrofit callback that reads a raw ResponseBody as JSON and routes it to two abstract hooks:
 * onSuccess for 2xx bodies and onError for all other outcomes. Transport failures reach onError
 * with code 0, while a 401 carrying a JSON body shows its message and then clears the session back
 * to LoginActivity.
 */
package com.veltemex.service.retrofit;

import android.content.Context;
import android.content.DialogInterface;

import com.veltemex.service.R;
import com.veltemex.service.ui.activity.LoginActivity;
import com.veltemex.service.utility.Logger;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.ProgressDialog;
import com.veltemex.service.utility.SessionManager;
import com.veltemex.service.utility.Utils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class JSONCallback implements Callback<ResponseBody> {

    private Context context;
    private ProgressDialog dialog;

    public JSONCallback(Context context) throws Exception {
        this(context, null);
    }

    /**
     * Shows the dialog before checking connectivity, then throws with the localized no-internet
     * text when offline, so callers must create the callback inside a try block before enqueueing.
     */
    public JSONCallback(Context context, ProgressDialog dialog) throws Exception {

        this.context = context;
        this.dialog = dialog;

        if (dialog != null) {
            dialog.show();
        }

        if (!Utils.isConnectingToInternet(context)) {
            throw new Exception(context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Only the 401 branch dismisses the dialog here, and it never calls onError; the session is
     * cleared only when the user taps OK. Any other code goes to onError with the body's "message"
     * field, which optString turns into "" when absent.
     */
    private void onFailure(int code, JSONObject jsonObject) {

        switch (code) {
            case 401:

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Unauthorized: show the message, then clear the session and return to login
                new MessageDialog(context).setMessage(jsonObject.optString("message")).setPositiveButton(context.getString(R.string.ok), (DialogInterface dialogInterface, int which) -> {
                    dialogInterface.dismiss();
                    new SessionManager(context).clearSession(context, LoginActivity.class);
                }).show();
                break;
            default:
                onError(code, jsonObject.optString("message"));
        }
    }

    protected abstract void onError(int code, String errorMessage);

    protected abstract void onSuccess(int code, JSONObject jsonObject);

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {

        Logger.e("Response", call.request().url().toString() + "\n" + e.toString());

        String message;

        if (Utils.isConnectingToInternet(context)) {

            // These three are IOException subclasses, so they must be tested before the
            // IOException branch; e.g. a timeout while online yields failed_to_connect_with_server
            // and onError(0, ...).
            if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                message = context.getString(R.string.failed_to_connect_with_server);
            } else if (e instanceof IOException) {
                message = context.getString(R.string.no_internet_connection);
            } else {
                message = e.getMessage();
            }
        } else {
            message = context.getString(R.string.no_internet_connection);
        }

        onError(0, message);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        String stringResponse = null;

        try {

            if (response.isSuccessful()) {

                // string() consumes the body, which OkHttp allows only once, so the text is kept
                // in stringResponse for parsing and for the catch block.
                stringResponse = response.body().string();

                JSONObject jsonObject = new JSONObject(stringResponse);

                Logger.e("Response", call.request().url().toString() + "\n" + jsonObject.toString());

                onSuccess(response.code(), jsonObject);
            } else {

                stringResponse = response.errorBody().string();

                // An empty error body falls back to the HTTP reason phrase and skips the 401
                // logout path, so a 401 without a body reaches onError directly.
                if (stringResponse.isEmpty()) {
                    String message = response.raw().message();

                    Logger.e("Response", call.request().url().toString() + "\n" + message);

                    onError(response.code(), message);

                } else {
                    JSONObject jsonObject = new JSONObject(stringResponse);
                    Logger.e("Response", call.request().url().toString() + "\n" + jsonObject.toString());
                    onFailure(response.code(), jsonObject);
                }
            }
        } catch (JSONException | IOException e) {
            // Reached when a body is unreadable or not valid JSON; stringResponse is still null
            // only if reading failed, so only text that was read gets logged before the crash
            // report and a generic onError carrying the HTTP code.
            e.printStackTrace();

            if (stringResponse != null) {
                Logger.e(stringResponse);
            }

            Utils.generateCrashReport(context, call, stringResponse);

            onError(response.code(), context.getString(R.string.something_went_wrong));
        }
    }
}
