/*
 * Turns each public request method into an asynchronous Retrofit call and reports its outcome
 * through a RequestCallback. Each public method builds a parameter map with RequestParams and
 * headers with RequestParams.buildHeaders. It then gets an endpoint from ApiService or
 * CommonApiService through HttpManager and hands the resulting Call to enqueueCall. enqueueCall
 * files the callback in the shared pendingCalls map, guarded by synchronizing on that map, and
 * then enqueues the call; on completion takeCallback pulls the callback back out before any result
 * method runs. Outcomes fall into three kinds: a transport failure, an HTTP failure or empty body,
 * and a server reply that QdResponse marks as success or business error.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrilix.common.R;
import com.garrilix.common.app.App;
import com.garrilix.common.network.CommonApiService;
import com.garrilix.common.network.RequestParams;
import com.zzxy.httplibrary.HttpManager;
import com.zzxy.httplibrary.QdResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An instance holds only pendingCalls, so every request started from one instance shares that map,
 * with each entry keyed by its own Call object.
 */
public class QdRequestHelper {

    // Callbacks waiting for their call to finish; each one is taken out once and delivered at most once.
    private Map<Call<QdResponse>, RequestCallback> pendingCalls = new HashMap<>();

    /**
     * Receives one request's outcome. This class uses the interface without a type argument, so
     * data arrives as whatever QdResponse returns from getResult or getData.
     */
    public interface RequestCallback<T> {
        /**
         * Called only when the HTTP reply is 2xx with a body and QdResponse.isSuccess() is true;
         * status and msg are copied from that QdResponse.
         */
        void onSuccess(T data, int status, String msg);

        /**
         * When isBizError is true, code is the server's status from QdResponse; when false, code
         * is the HTTP status, or -1 when no HTTP response arrived at all.
         */
        void onFailed(boolean isBizError, int code, String msg);
    }

    /**
     * The callback is registered before the call is enqueued. With the order reversed, a call
     * finishing on another thread before put ran would find no entry in takeCallback, and its
     * result would be dropped.
     */
    private void enqueueCall(Call<QdResponse> call, RequestCallback requestCallback) {
        // put here and remove in takeCallback lock the same map object, because HashMap itself
        // does not support concurrent mutation.
        synchronized (pendingCalls) {
            pendingCalls.put(call, requestCallback);
        }
        // Retrofit invokes exactly one of onFailure or onResponse per enqueued call, so each path
        // removes the callback itself before reporting.
        call.enqueue(new Callback<QdResponse>() {
            @Override
            public void onFailure(Call<QdResponse> call, Throwable t) {
                // The removal happens before the null check, so the map entry is cleared even when
                // no one is waiting. A null means no callback was registered for this call, and
                // the failure is then only logged.
                RequestCallback requestCallback = takeCallback(call);
                // The Throwable's message goes only to LogUtils under tag QdRequest; the caller
                // receives the generic resource text below instead.
                LogUtils.e("QdRequest", "onFailure: " + t.getLocalizedMessage());
                if (requestCallback == null) {
                    return;
                }
                // Transport failures carry isBizError false and code -1, a value no HTTP status
                // uses. The message is the network_error string resource, read through
                // App.context.
                requestCallback.onFailed(false, -1, App.context.getString(R.string.network_error));
            }

            @Override
            public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
                // Same removal as in onFailure; after this, a lookup for the same call returns
                // null.
                RequestCallback requestCallback = takeCallback(call);
                if (requestCallback == null) {
                    return;
                }
                // isSuccessful holds for HTTP codes 200 through 299. A 2xx reply with a null body,
                // such as an empty 204, goes to the HTTP-error branch below instead of being
                // parsed.
                if (response.isSuccessful()&&response.body()!=null) {
                    QdResponse qdResponse = response.body();
                    // Both branches run only for a 2xx reply with a body; which one fires depends
                    // solely on QdResponse.isSuccess().
                    if(qdResponse.isSuccess()){
                        // Prefer "result" and fall back to "data" when the server leaves it out
                        requestCallback.onSuccess(qdResponse.getResult()==null?qdResponse.getData():qdResponse.getResult(),qdResponse.getStatus(),qdResponse.getMsg());
                    }else{
                        // Business errors pass isBizError=true with the server's status. When msg
                        // is empty, "result" (or "data" when it is absent) is used as the message.
                        requestCallback.onFailed(true,qdResponse.getStatus(),TextUtils.isEmpty(qdResponse.getMsg())?String.valueOf(qdResponse.getResult()==null?qdResponse.getData():qdResponse.getResult()):qdResponse.getMsg());
                    }
                } else {
                    // Example: an HTTP 500 gives onFailed(false, 500, reason phrase), and a 204
                    // with no body gives onFailed(false, 204, ...) even though 204 is a success
                    // code.
                    requestCallback.onFailed(false,response.code(),response.message());
                }
            }
        });
    }

    /**
     * Returns and removes the callback in one step under the map lock, so two completions racing
     * on one call cannot both receive it. It returns null for a call that was never registered or
     * has already been taken.
     */
    private RequestCallback takeCallback(Call<QdResponse> call) {
        synchronized (pendingCalls) {
            return pendingCalls.remove(call);
        }
    }

    public void fetchByPair(String key1, String value1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.pairParams(key1, value1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByPair(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Uses submitPairParams and CommonApiService with buildHeaders(false, false), where
     * fetchByPair uses pairParams, ApiService and (true, false).
     */
    public void submitByPair(String key1, String value1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.submitPairParams(key1, value1);
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitByPair(RequestParams.buildHeaders(false, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Fills the middle slot of pairWithBlankParams with an empty string, so the caller supplies
     * only the first and third values.
     */
    public void fetchWithBlankMiddle(String key1, String value2, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.pairWithBlankParams(key1, "", value2);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchWithBlankMiddle(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Sends only what defaultParams builds. Many no-argument methods below reuse this builder and
     * differ only in endpoint and header flags.
     */
    public void fetchDefault(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefault(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Passes the built map's string form to LogUtils.d under tag BBZRequest before enqueueing, so
     * every field value, including value1 and value2, goes to the log call.
     */
    public void postFourFields(String key1, String value1, String key2, String value2, @NonNull RequestCallback callback) {
        Map params = RequestParams.fourFieldParams(key1, value1, key2, value2);
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).postFourFields(RequestParams.buildHeaders(false, false), params);
        LogUtils.d("BBZRequest", "postData:" + params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Same defaultParams as fetchDefault but sent to CommonApiService; here the Call is declared
     * with its QdResponse type, as in submitTriple and submitByKey.
     */
    public void fetchWithoutArgs(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call<QdResponse> apiCall = HttpManager.getInstance().create(CommonApiService.class).fetchWithoutArgs(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * defaultParams with buildHeaders(false, false); compare submitDefaultBody, which sends the
     * same map with (true, false).
     */
    public void submitDefault(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefault(RequestParams.buildHeaders(false, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * One caller value goes through keyParams; fetchBySingle, fetchByName and fetchByCode also
     * take one value but use different builders.
     */
    public void fetchByKey(String key1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.keyParams(key1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByKey(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Identical map and header flags to fetchDefault; only the ApiService endpoint differs.
     */
    public void fetchDefaultList(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultList(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultMap(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultMap(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * The token goes only into the parameter map via tokenParams; the headers are built without
     * it.
     */
    public void fetchByToken(String token, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.tokenParams(token);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByToken(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Uses postParams rather than defaultParams; submitDefaultItem shares this builder and header
     * flags.
     */
    public void postDefault(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.postParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).postDefault(RequestParams.buildHeaders(false, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * keyPairParams is shared with fetchByTwoKeys, so these two methods send identical maps to
     * different endpoints.
     */
    public void fetchByKeyPair(String key1, String value1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.keyPairParams(key1, value1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByKeyPair(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * nameParams is used only here in this class.
     */
    public void fetchByName(String key1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.nameParams(key1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByName(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * The second and third arguments to pageParams are the fixed strings "0" and "30", so callers
     * cannot choose them; fetchFirstPageAlt sends the same map elsewhere.
     */
    public void fetchFirstPage(String id, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.pageParams(id, "0", "30");
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchFirstPage(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Like postFourFields, but with fourFieldBodyParams and the postFourFieldsBody endpoint; it
     * also logs the map under BBZRequest before enqueueing.
     */
    public void postFourFieldsBody(String key1, String value1, String key2, String value2, @NonNull RequestCallback callback) {
        Map params = RequestParams.fourFieldBodyParams(key1, value1, key2, value2);
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).postFourFieldsBody(RequestParams.buildHeaders(false, false), params);
        LogUtils.d("BBZRequest", "postData:" + params.toString());
        enqueueCall(apiCall, callback);
    }

    /**
     * Header flags are (true, false) here, unlike submitByPair's (false, false).
     */
    public void submitTriple(String key1, String value1, String value2, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.submitTripleParams(key1, value1, value2);
        Call<QdResponse> apiCall = HttpManager.getInstance().create(CommonApiService.class).submitTriple(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void submitDefaultList(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultList(RequestParams.buildHeaders(false, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * keyEq and keyNull go through tripleParams; fetchTripleAlt and fetchTripleAltTwo take a
     * different third argument and use other builders.
     */
    public void fetchTriple(String id, String keyEq, String keyNull, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.tripleParams(id, keyEq, keyNull);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchTriple(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * singleParams is used only here in this class.
     */
    public void fetchBySingle(String key1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.singleParams(key1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchBySingle(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultBody(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultBody(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * codeParams is used only here in this class.
     */
    public void fetchByCode(String key1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.codeParams(key1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByCode(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Logs the built map under BBZRequest before enqueueing, as postFourFields does.
     */
    public void postPair(String key1, String value1, @NonNull RequestCallback callback) {
        Map params = RequestParams.postPairParams(key1, value1);
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).postPair(RequestParams.buildHeaders(false, false), params);
        LogUtils.d("BBZRequest", "postData:" + params.toString());
        enqueueCall(apiCall, callback);
    }

    /**
     * defaultParams sent to the fetchDefaultSection endpoint with (true, false) headers.
     */
    public void fetchDefaultSection(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultSection(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * optionsParams is used only here in this class.
     */
    public void fetchDefaultOptions(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.optionsParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultOptions(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Although it sends only defaultParams, this logs the map under BBZRequest as the field-taking
     * post methods do.
     */
    public void postDefaultMap(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).postDefaultMap(RequestParams.buildHeaders(false, false), params);
        LogUtils.d("BBZRequest", "postData:" + params.toString());
        enqueueCall(apiCall, callback);
    }

    /**
     * submitKeyParams with (false, false) headers; the Call keeps its QdResponse type argument.
     */
    public void submitByKey(String key1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.submitKeyParams(key1);
        Call<QdResponse> apiCall = HttpManager.getInstance().create(CommonApiService.class).submitByKey(RequestParams.buildHeaders(false, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * pairTypeParams is used only here in this class.
     */
    public void fetchByPairType(String key1, String value1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.pairTypeParams(key1, value1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByPairType(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * emptyParams is used only here in this class, with headers (false, false).
     */
    public void fetchEmptyParams(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.emptyParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).fetchEmptyParams(RequestParams.buildHeaders(false, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Logs the defaultParams map under BBZRequest before enqueueing.
     */
    public void postDefaultBody(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).postDefaultBody(RequestParams.buildHeaders(false, false), params);
        LogUtils.d("BBZRequest", "postData:" + params.toString());
        enqueueCall(apiCall, callback);
    }

    /**
     * Same map as submitDefault but with header flags (true, false).
     */
    public void submitDefaultBody(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultBody(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultPage(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultPage(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * tagParams is used only here in this class.
     */
    public void fetchByTag(String key1, String value1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.tagParams(key1, value1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByTag(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void submitDefaultPage(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultPage(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultItems(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultItems(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultInfo(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultInfo(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Identical map to fetchFirstPage, including the fixed "0" and "30" arguments.
     */
    public void fetchFirstPageAlt(String id, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.pageParams(id, "0", "30");
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchFirstPageAlt(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void submitDefaultInfo(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultInfo(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * namePairParams is used only here in this class.
     */
    public void fetchByNamePair(String key1, String value1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.namePairParams(key1, value1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByNamePair(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultSettings(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultSettings(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Same blank-middle map as fetchWithBlankMiddle, sent to the fetchByBlankPair endpoint.
     */
    public void fetchByBlankPair(String key1, String value2, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.pairWithBlankParams(key1, "", value2);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByBlankPair(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * fiveFieldParams takes two key/value pairs plus value3; submitFiveFieldsAlt and
     * postFiveFields hand the same five values to other builders.
     */
    public void submitFiveFields(String key1, String value1, String key2, String value2, String value3, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.fiveFieldParams(key1, value1, key2, value2, value3);
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitFiveFields(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Logs the defaultParams map under BBZRequest before enqueueing, unlike postDefault, which
     * uses postParams and logs nothing.
     */
    public void postDefaultInfo(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).postDefaultInfo(RequestParams.buildHeaders(false, false), params);
        LogUtils.d("BBZRequest", "postData:" + params.toString());
        enqueueCall(apiCall, callback);
    }

    /**
     * configParams is used only here in this class.
     */
    public void fetchDefaultConfig(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.configParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultConfig(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * postFiveFieldParams with (false, false) headers; the map is logged under BBZRequest before
     * enqueueing.
     */
    public void postFiveFields(String key1, String value1, String key2, String value2, String value3, @NonNull RequestCallback callback) {
        Map params = RequestParams.postFiveFieldParams(key1, value1, key2, value2, value3);
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).postFiveFields(RequestParams.buildHeaders(false, false), params);
        LogUtils.d("BBZRequest", "postData:" + params.toString());
        enqueueCall(apiCall, callback);
    }

    /**
     * Same keyPairParams map as fetchByKeyPair, sent to another endpoint.
     */
    public void fetchByTwoKeys(String key1, String value1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.keyPairParams(key1, value1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByTwoKeys(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Uses postParams like postDefault, with the same (false, false) headers.
     */
    public void submitDefaultItem(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.postParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultItem(RequestParams.buildHeaders(false, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * tripleAltParams is shared with fetchByTripleMap.
     */
    public void fetchTripleAlt(String id, String keyEq, String keyLt, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.tripleAltParams(id, keyEq, keyLt);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchTripleAlt(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * keyTime goes to tripleAltTwoParams as the third value.
     */
    public void fetchTripleAltTwo(String id, String keyEq, String keyTime, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.tripleAltTwoParams(id, keyEq, keyTime);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchTripleAltTwo(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * fiveFieldAltParams with (true, false) headers, where postFiveFields uses (false, false).
     */
    public void submitFiveFieldsAlt(String key1, String value1, String key2, String value2, String value3, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.fiveFieldAltParams(key1, value1, key2, value2, value3);
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitFiveFieldsAlt(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void submitDefaultOne(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultOne(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultRecord(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultRecord(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * The only submit method here that creates ApiService instead of CommonApiService.
     */
    public void submitTripleAlt(String key1, String value1, String value2, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.submitTripleAltParams(key1, value1, value2);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).submitTripleAlt(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultSetting(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultSetting(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Only the id goes into the map, through idParams.
     */
    public void fetchByIdOnly(String id, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.idParams(id);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByIdOnly(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void submitDefaultSetting(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultSetting(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Unlike fetchByToken, this uses submitTokenParams and CommonApiService.
     */
    public void submitByToken(String token, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.submitTokenParams(token);
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitByToken(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void submitDefaultLog(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultLog(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultRank(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultRank(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Header flags (false, false), while the nearby submitDefaultLog uses (true, false).
     */
    public void submitDefaultRank(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultRank(RequestParams.buildHeaders(false, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Takes four keys but three values; sevenFieldParams receives all seven in the order given.
     */
    public void fetchSevenFields(String key1, String value1, String key2, String value2, String key3, String value3, String key4, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.sevenFieldParams(key1, value1, key2, value2, key3, value3, key4);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchSevenFields(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * The map holds strings, so indexParams must turn the int index into one; any int, including
     * negative values, is passed through unchecked here.
     */
    public void fetchByIndex(String id, int index, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.indexParams(id, index);
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).fetchByIndex(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultCategory(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultCategory(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void submitDefaultCategory(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultCategory(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void submitDefaultTags(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultTags(RequestParams.buildHeaders(false, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * submitPairAltParams with (true, false) headers, where submitByPair uses (false, false).
     */
    public void submitByPairAlt(String key1, String value1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.submitPairAltParams(key1, value1);
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitByPairAlt(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * pairWithBlankParams receives the empty string first and key1 second, the reverse of
     * fetchWithBlankMiddle's slot order.
     */
    public void fetchByReversedPair(String key1, String value2, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.pairWithBlankParams("", key1, value2);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByReversedPair(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void submitDefaultBanner(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultBanner(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Builds the same map shape as fetchByReversedPair, with value1 in the third slot.
     */
    public void fetchByLabelPair(String key1, String value1, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.pairWithBlankParams("", key1, value1);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByLabelPair(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    public void fetchDefaultFeed(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchDefaultFeed(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * Same tripleAltParams map as fetchTripleAlt, sent to the fetchByTripleMap endpoint.
     */
    public void fetchByTripleMap(String id, String keyEq, String keyLt, @NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.tripleAltParams(id, keyEq, keyLt);
        Call apiCall = HttpManager.getInstance().create(ApiService.class).fetchByTripleMap(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }

    /**
     * The last defaultParams submit, using header flags (true, false).
     */
    public void submitDefaultFeed(@NonNull RequestCallback callback) {
        Map<String, String> params = RequestParams.defaultParams();
        Call apiCall = HttpManager.getInstance().create(CommonApiService.class).submitDefaultFeed(RequestParams.buildHeaders(true, false), params);
        enqueueCall(apiCall, callback);
    }
}
