/*
 * Declares forty Retrofit endpoints that all share one shape: a form-encoded POST to a path under
 * api/, with the caller's header map sent as HTTP headers and its field map as the form body,
 * returning an unsent Call whose body is read as QdResponse. The interface checks nothing about
 * which headers or fields an endpoint needs; those keys come wholly from the caller. Each method
 * name matches its last path segment, but the path string in @POST is what the server sees, so
 * renaming a method leaves the request unchanged.
 */
package unnamed;

import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/** The app backend endpoints under api/, each a form POST with headers and fields. */
public interface ApiService {

    /**
     * Each header map entry becomes one request header; Retrofit rejects a null map or a null key
     * or value with an exception when the method is invoked.
     */
    @FormUrlEncoded
    @POST("api/fetchByPair")
    Call<QdResponse> fetchByPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Field keys and values are URL-encoded by Retrofit because encoded is left false, so a value
     * a b is sent as a+b; null entries are rejected as with headers.
     */
    @FormUrlEncoded
    @POST("api/fetchWithBlankMiddle")
    Call<QdResponse> fetchWithBlankMiddle(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The path has no leading slash, so it resolves against the base URL's path: a base whose path
     * ends in /v1/ sends this to /v1/api/fetchDefault.
     */
    @FormUrlEncoded
    @POST("api/fetchDefault")
    Call<QdResponse> fetchDefault(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByKey")
    Call<QdResponse> fetchByKey(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultList")
    Call<QdResponse> fetchDefaultList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultMap")
    Call<QdResponse> fetchDefaultMap(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * A Call runs once: execute() or enqueue() sends it, and a retry needs clone() or a new call
     * to this method.
     */
    @FormUrlEncoded
    @POST("api/fetchByToken")
    Call<QdResponse> fetchByToken(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByKeyPair")
    Call<QdResponse> fetchByKeyPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByName")
    Call<QdResponse> fetchByName(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchFirstPage")
    Call<QdResponse> fetchFirstPage(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchTriple")
    Call<QdResponse> fetchTriple(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchBySingle")
    Call<QdResponse> fetchBySingle(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultBody")
    Call<QdResponse> fetchDefaultBody(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByCode")
    Call<QdResponse> fetchByCode(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultSection")
    Call<QdResponse> fetchDefaultSection(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultOptions")
    Call<QdResponse> fetchDefaultOptions(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByPairType")
    Call<QdResponse> fetchByPairType(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultPage")
    Call<QdResponse> fetchDefaultPage(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByTag")
    Call<QdResponse> fetchByTag(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultItems")
    Call<QdResponse> fetchDefaultItems(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultInfo")
    Call<QdResponse> fetchDefaultInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * fetchFirstPage and fetchFirstPageAlt post to separate paths and are not aliases of each
     * other.
     */
    @FormUrlEncoded
    @POST("api/fetchFirstPageAlt")
    Call<QdResponse> fetchFirstPageAlt(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByNamePair")
    Call<QdResponse> fetchByNamePair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * fetchDefaultSettings and fetchDefaultSetting below differ by one letter and hit different
     * paths, so choose by the exact path string.
     */
    @FormUrlEncoded
    @POST("api/fetchDefaultSettings")
    Call<QdResponse> fetchDefaultSettings(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByBlankPair")
    Call<QdResponse> fetchByBlankPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultConfig")
    Call<QdResponse> fetchDefaultConfig(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByTwoKeys")
    Call<QdResponse> fetchByTwoKeys(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchTripleAlt")
    Call<QdResponse> fetchTripleAlt(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * fetchTriple, fetchTripleAlt and fetchTripleAltTwo each post to their own path.
     */
    @FormUrlEncoded
    @POST("api/fetchTripleAltTwo")
    Call<QdResponse> fetchTripleAltTwo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultRecord")
    Call<QdResponse> fetchDefaultRecord(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * The only path here not starting with fetch; it keeps the same form-POST shape as the rest.
     */
    @FormUrlEncoded
    @POST("api/submitTripleAlt")
    Call<QdResponse> submitTripleAlt(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultSetting")
    Call<QdResponse> fetchDefaultSetting(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByIdOnly")
    Call<QdResponse> fetchByIdOnly(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultRank")
    Call<QdResponse> fetchDefaultRank(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchSevenFields")
    Call<QdResponse> fetchSevenFields(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultCategory")
    Call<QdResponse> fetchDefaultCategory(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByReversedPair")
    Call<QdResponse> fetchByReversedPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchByLabelPair")
    Call<QdResponse> fetchByLabelPair(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchDefaultFeed")
    Call<QdResponse> fetchDefaultFeed(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * As with every endpoint here, the body is turned into QdResponse by the converter the
     * Retrofit instance was built with, so a body it cannot read fails the call.
     */
    @FormUrlEncoded
    @POST("api/fetchByTripleMap")
    Call<QdResponse> fetchByTripleMap(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);
}
