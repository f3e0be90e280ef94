package com.garrilix.common.network

import com.garrilix.common.app.App
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.walk.R
import com.zzxy.httplibrary.HttpManager
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import unnamed.AppConfigBean
import unnamed.QdRequestHelper

/**
 * The app's typed backend calls. Each call reports through exactly one of the callback's two
 * methods, with the same rules as QdRequestHelper: "result" is preferred over "data".
 */
object ApiClient {
    private interface Service {
        @FormUrlEncoded
        @POST("app/config")
        fun getAppConfig(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AppConfigBean>>

        @FormUrlEncoded
        @POST("user/wechatLogin")
        fun wechatLogin(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WechatBean>>
    }

    private val service: Service by lazy { HttpManager.getInstance().create(Service::class.java) }

    /**
     * The owner (a view model or a screen) is the one asking; calls are not tied to its life.
     */
    @JvmStatic
    fun getApi(owner: Any?): ApiClient = this

    fun getAppConfig(callback: QdRequestHelper.RequestCallback<AppConfigBean?>) =
        enqueue(service.getAppConfig(headers(), mapOf()), callback)

    fun wechatLogin(code: String, callback: QdRequestHelper.RequestCallback<WechatBean?>) =
        enqueue(service.wechatLogin(headers(), mapOf("code" to code)), callback)

    private fun headers(): Map<String, String> = RequestParams.buildHeaders(true, false)

    private fun <T> enqueue(call: Call<QdResponse<T>>, callback: QdRequestHelper.RequestCallback<T?>) {
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                callback.onFailed(false, -1, App.instance.getString(R.string.network_error))
            }

            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                val body = response.body()
                when {
                    !response.isSuccessful || body == null -> callback.onFailed(false, response.code(), response.message())
                    body.isSuccess() -> callback.onSuccess(body.result ?: body.data, body.status, body.msg)
                    else -> callback.onFailed(true, body.status, body.msg)
                }
            }
        })
    }
}
