/*
 * Retrofit service with two generic POST calls that take the endpoint through @Url, caller-built
 * headers, and either form-encoded fields or multipart parts; both return the raw ResponseBody for
 * JSONCallback to parse.
 */
package com.veltemex.service.retrofit;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface APIInterface {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postMethod(@Url String endPoint, @HeaderMap HashMap<String, String> headers, @FieldMap HashMap<String, String> params);

    @Multipart
    @POST
    Call<ResponseBody> postMethodMultipart(@Url String endPoint, @HeaderMap HashMap<String, String> headers, @PartMap HashMap<String, RequestBody> params);
}
