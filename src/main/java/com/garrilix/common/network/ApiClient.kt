package com.garrilix.common.network

import com.garrilix.common.app.App
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.model.callshow.StoreMusicBean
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

        @FormUrlEncoded
        @POST("ring/soundType")
        fun getSoundType(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SoundTypeBean.Result>>

        @FormUrlEncoded
        @POST("ring/soundList")
        fun getSoundTypeList(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SoundTypeListBean.Result>>

        @FormUrlEncoded
        @POST("ring/store")
        fun storeMusic(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<StoreMusicBean>>

        @FormUrlEncoded
        @POST("ring/cancelStore")
        fun cancelStoreMusic(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<StoreMusicBean>>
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

    /** The sound categories, page px of ps categories. */
    fun getSoundType(px: String, ps: String, callback: QdRequestHelper.RequestCallback<SoundTypeBean.Result?>) =
        enqueue(service.getSoundType(headers(), mapOf("px" to px, "ps" to ps)), callback)

    /** Page `page` (from 0) of category id's sounds, ps a page. */
    fun getSoundTypeList(id: String, page: String, ps: String, callback: QdRequestHelper.RequestCallback<SoundTypeListBean.Result?>) =
        enqueue(service.getSoundTypeList(headers(), mapOf("id" to id, "page" to page, "ps" to ps)), callback)

    /** Adds the item (its JSON) to the user's favourites of the type ("3" sounds, "1" videos). */
    fun storeMusic(json: String, type: String, callback: QdRequestHelper.RequestCallback<StoreMusicBean?>) =
        enqueue(service.storeMusic(headers(), mapOf("json" to json, "type" to type)), callback)

    fun cancelStoreMusic(id: String, type: String, callback: QdRequestHelper.RequestCallback<StoreMusicBean?>) =
        enqueue(service.cancelStoreMusic(headers(), mapOf("id" to id, "type" to type)), callback)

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
