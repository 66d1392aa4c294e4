/*
 * Each instance builds one POST: the setters fill per-call state, and setCallBackListener reads
 * that state and sends, so setters called after it have no effect. Every instance shares one
 * service interface held in static fields, which is rebuilt only when the resolved base URL
 * changes, and callbacks are delivered on the main thread.
 */
package com.veltemex.service.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request builder: Retrofit.with(context).setAPI(path).setParameters(params)[.setFileParameters(files)]
 * .setHeader(token).setCallBackListener(callback). Form posts go through postMethod, posts with
 * files through postMethodMultipart. The base URL is the system property veltemex.base_url, or
 * APIs.BASE_URL when it is not set.
 */
public class Retrofit {

    private static String baseUrl;
    private static APIInterface apiInterface;

    private String api;
    private final HashMap<String, String> parameters = new HashMap<>();
    private HashMap<String, File> fileParameters;
    private final HashMap<String, String> headers = new HashMap<>();

    public static Retrofit with(Context context) {
        return new Retrofit();
    }

    /**
     * Synchronized because the static baseUrl and apiInterface are read and replaced together. A
     * slash is appended because retrofit2 rejects a base URL path without a trailing slash; a
     * value ending in /api becomes /api/, which then equals the cached baseUrl, so later calls
     * reuse the interface.
     */
    private static synchronized APIInterface getAPIInterface() {
        String url = System.getProperty("veltemex.base_url", APIs.BASE_URL);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (apiInterface == null || !url.equals(baseUrl)) {
            baseUrl = url;
            // The callback executor posts to the main looper, so the enqueued callback runs on the
            // UI thread and may touch views.
            apiInterface = new retrofit2.Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(APIInterface.class);
        }
        return apiInterface;
    }

    public Retrofit setAPI(String api) {
        this.api = api;
        return this;
    }

    /**
     * Null values are left out (Retrofit rejects them).
     */
    public Retrofit setParameters(HashMap<String, String> parameters) {
        // Clearing first means each call replaces rather than merges earlier parameters; for
        // example {name: null, expert: x} keeps only expert.
        this.parameters.clear();
        if (parameters != null) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                if (entry.getValue() != null) {
                    this.parameters.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    /**
     * The token ("Bearer abc"); a null token sends no Authorization header.
     */
    public Retrofit setHeader(String token) {
        if (token != null) {
            headers.put("Authorization", token);
        } else {
            headers.remove("Authorization");
        }
        return this;
    }

    /**
     * The map is stored as given, not copied, and any non-null map, even an empty one, switches
     * the call to multipart.
     */
    public Retrofit setFileParameters(HashMap<String, File> fileParameters) {
        this.fileParameters = fileParameters;
        return this;
    }

    public void setCallBackListener(JSONCallback callback) {
        // Without files the call is a form post; headers holds at most the Authorization entry,
        // since setHeader is the only code that changes it.
        if (fileParameters == null) {
            getAPIInterface().postMethod(api, headers, parameters).enqueue(callback);
            return;
        }
        HashMap<String, RequestBody> parts = new HashMap<>();
        // Each text parameter becomes a text/plain part so it travels in the same multipart body
        // as the files.
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        for (Map.Entry<String, File> entry : fileParameters.entrySet()) {
            File file = entry.getValue();
            // The part name carries the file name, so the part is sent as a file upload.
            parts.put(entry.getKey() + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        getAPIInterface().postMethodMultipart(api, headers, parts).enqueue(callback);
    }
}
