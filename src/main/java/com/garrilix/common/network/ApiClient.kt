package com.garrilix.common.network

import com.garrilix.common.app.App
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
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

    /** The wallet calls: binding Alipay, phone and captcha checks, withdrawing, the 7-day sign-in. */
    private interface WithdrawService {
        @FormUrlEncoded
        @POST("user/alipayAuth")
        fun alipayAuth(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<AlipayAuthBean.Result>>

        @FormUrlEncoded
        @POST("user/bindAlipay")
        fun bindAlipay(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<Any>>

        @FormUrlEncoded
        @POST("user/verifyPhone")
        fun verifyPhone(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<YiDunVerifyBean>>

        @FormUrlEncoded
        @POST("user/verifyCaptcha")
        fun verifyCaptcha(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<YiDunVerifyBean>>

        @FormUrlEncoded
        @POST("withdraw/random")
        fun randomWithdraw(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<WithdrawResult>>

        @FormUrlEncoded
        @POST("home/rtaWithdraw")
        fun rtaWithdraw(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<TargetWithdrawResultBean>>

        @FormUrlEncoded
        @POST("sign/info")
        fun signInInfo(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<SignInDataHomeBean>>

        @FormUrlEncoded
        @POST("sign/signIn")
        fun signIn(@HeaderMap headers: Map<String, String>, @FieldMap params: Map<String, String>): Call<QdResponse<GoldBean>>
    }

    private val withdrawService: WithdrawService by lazy { HttpManager.getInstance().create(WithdrawService::class.java) }

    /** The signed request that Alipay's authorisation of the account starts with. */
    fun alipayAuth(callback: QdRequestHelper.RequestCallback<AlipayAuthBean.Result?>) =
        enqueue(withdrawService.alipayAuth(headers(), mapOf()), callback)

    /** Binds the Alipay account that Alipay authorised for authStr. */
    fun bindAlipay(authStr: String, callback: QdRequestHelper.RequestCallback<Any?>) =
        enqueue(withdrawService.bindAlipay(headers(), mapOf("auth_str" to authStr)), callback)

    /** Checks the phone number by its YiDun one-tap token; refused when it does not pass. */
    fun verifyPhone(token: String, accessCode: String, callback: QdRequestHelper.RequestCallback<YiDunVerifyBean?>) =
        enqueue(withdrawService.verifyPhone(headers(), mapOf("token" to token, "access_code" to accessCode)), callback)

    /** Checks a solved captcha (its validate token) of captchaId; refused when it does not pass. */
    fun verifyCaptcha(validate: String, captchaId: String, callback: QdRequestHelper.RequestCallback<YiDunVerifyBean?>) =
        enqueue(withdrawService.verifyCaptcha(headers(), mapOf("validate" to validate, "captcha_id" to captchaId)), callback)

    /**
     * The random withdraw of a home task: step "1" draws the amount (at most money), step "2" pays
     * it to payType ("2" Alipay); refused beyond the balance or with the account unbound.
     */
    fun randomWithdraw(type: String, money: String, withdrawId: String, payType: String, step: String,
                       callback: QdRequestHelper.RequestCallback<WithdrawResult?>) =
        enqueue(withdrawService.randomWithdraw(headers(), mapOf("type" to type, "money" to money,
            "withdraw_id" to withdrawId, "pay_type" to payType, "step" to step)), callback)

    /** Pays the RTA withdraw once; refused after. */
    fun rtaWithdraw(callback: QdRequestHelper.RequestCallback<TargetWithdrawResultBean?>) =
        enqueue(withdrawService.rtaWithdraw(headers(), mapOf()), callback)

    /** The 7 days of sign-in, today's marked. */
    fun signInInfo(callback: QdRequestHelper.RequestCallback<SignInDataHomeBean?>) =
        enqueue(withdrawService.signInInfo(headers(), mapOf()), callback)

    /** Signs today in: the day's gold and the user's new total; refused when already signed. */
    fun signIn(callback: QdRequestHelper.RequestCallback<GoldBean?>) =
        enqueue(withdrawService.signIn(headers(), mapOf()), callback)
}
