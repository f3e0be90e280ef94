/*
 * Retrofit turns this interface into a client: calling a method only builds a Call, and nothing is
 * sent until that Call is executed or enqueued. Every method has the same shape, a header map and
 * a form field map, so the types do not tie an endpoint to the fields it needs. The maps
 * RequestParams builds fit both arguments. No path has a leading slash, so Retrofit resolves each
 * one against the path of the base URL the client was built with.
 */
package com.garrilix.common.network;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/** The shared backend endpoints under common/, each a form POST with headers and fields. */
public interface CommonApiService {

    /**
     * Retrofit turns each map entry into a header or a form field when it builds the request. A
     * null map, a null key or a null value in either map makes it throw IllegalArgumentException
     * at that point, before anything reaches the network.
     */
    @FormUrlEncoded
    @POST("common/submitByPair")
    Call<QdResponse> submitByPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/postFourFields")
    Call<QdResponse> postFourFields(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The params map is still required here. An empty map, such as the no-argument RequestParams
     * builders return, yields a form body with no fields.
     */
    @FormUrlEncoded
    @POST("common/fetchWithoutArgs")
    Call<QdResponse> fetchWithoutArgs(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefault")
    Call<QdResponse> submitDefault(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A Call can run only once. Executing or enqueueing it a second time throws
     * IllegalStateException, so a retry needs clone() or a fresh call to this method.
     */
    @FormUrlEncoded
    @POST("common/postDefault")
    Call<QdResponse> postDefault(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/postFourFieldsBody")
    Call<QdResponse> postFourFieldsBody(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The field count is whatever the map holds; neither Retrofit nor the signature checks how
     * many fields arrive.
     */
    @FormUrlEncoded
    @POST("common/submitTriple")
    Call<QdResponse> submitTriple(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultList")
    Call<QdResponse> submitDefaultList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/postPair")
    Call<QdResponse> postPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/postDefaultMap")
    Call<QdResponse> postDefaultMap(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitByKey")
    Call<QdResponse> submitByKey(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/fetchEmptyParams")
    Call<QdResponse> fetchEmptyParams(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/postDefaultBody")
    Call<QdResponse> postDefaultBody(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultBody")
    Call<QdResponse> submitDefaultBody(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultPage")
    Call<QdResponse> submitDefaultPage(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultInfo")
    Call<QdResponse> submitDefaultInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitFiveFields")
    Call<QdResponse> submitFiveFields(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/postDefaultInfo")
    Call<QdResponse> postDefaultInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/postFiveFields")
    Call<QdResponse> postFiveFields(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultItem")
    Call<QdResponse> submitDefaultItem(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitFiveFieldsAlt")
    Call<QdResponse> submitFiveFieldsAlt(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultOne")
    Call<QdResponse> submitDefaultOne(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultSetting")
    Call<QdResponse> submitDefaultSetting(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitByToken")
    Call<QdResponse> submitByToken(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultLog")
    Call<QdResponse> submitDefaultLog(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultRank")
    Call<QdResponse> submitDefaultRank(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * With enqueue, Retrofit on Android delivers the callback on the main thread. execute() blocks
     * the calling thread, so it must not run on the main thread.
     */
    @FormUrlEncoded
    @POST("common/fetchByIndex")
    Call<QdResponse> fetchByIndex(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultCategory")
    Call<QdResponse> submitDefaultCategory(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultTags")
    Call<QdResponse> submitDefaultTags(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitByPairAlt")
    Call<QdResponse> submitByPairAlt(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("common/submitDefaultBanner")
    Call<QdResponse> submitDefaultBanner(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * QdResponse is the body type every endpoint declares; the converter the Retrofit instance is
     * built with decides how the response body becomes one.
     */
    @FormUrlEncoded
    @POST("common/submitDefaultFeed")
    Call<QdResponse> submitDefaultFeed(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
