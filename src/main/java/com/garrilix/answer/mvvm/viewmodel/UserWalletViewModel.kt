/*
 * Each public call sends one request through ApiClient and turns its callback into a value on one
 * LiveData field, which the screen observes. No call reads another's result, so they can run in
 * any order. Plain results go through posting, which forwards the body or null, and binding WeChat
 * goes through yesNo, which reduces the reply to true or false. The two check calls wrap the
 * reply's isResult flag instead, and requestWxAuth sends no backend request at all: it hands an
 * auth request to the WeChat app. Every field is written with value, so each callback has to
 * arrive on the main thread.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.YiDunVerifyBean as VerifyAnswer
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.Resource
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.QdRequestHelper

/**
 * The quiz wallet's data: the wallet with its rules, the two withdraw rounds, binding WeChat, the
 * phone and captcha checks, joining the limited challenge and free energy. A failed request posts
 * null (false for the yes/no results) and toasts the backend's message.
 */
class UserWalletViewModel : BaseViewModel() {
    /**
     * Success carries the body and error carries the backend's message, so observers tell a loaded
     * wallet from a failed load by the Resource itself. It stays null until the first reply.
     */
    val withdrawInfoLiveData = MutableLiveData<Resource<AnswerWithdrawBean.Result>?>()
    val withdrawResultLiveData = MutableLiveData<WithdrawResultBean.Result?>()
    val joinActivityLiveData = MutableLiveData<String?>()
    val takeLivesLiveData = MutableLiveData<TakeLivesBean.Result?>()
    /**
     * True on any successful reply, whatever its body; false on failure (see yesNo).
     */
    val bindWxLiveData = MutableLiveData<Boolean>()
    val phoneVerifyLiveData = MutableLiveData<Boolean>()
    /**
     * Non-null type: a failed check still posts a Result holding false, never null.
     */
    val captchaVerifyLiveData = MutableLiveData<YiDunVerifyBean.Result>()
    /**
     * Filled by reportCaptchaFailed with the backend's reply, or null when that report itself
     * fails.
     */
    val captchaErrorLiveData = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    /**
     * No toast here, unlike the other failures: the message travels inside the Resource for the
     * screen to show.
     */
    fun loadWithdrawInfo() {
        ApiClient.getApi(this).answerWallet(object : QdRequestHelper.RequestCallback<AnswerWithdrawBean.Result?> {
            override fun onSuccess(data: AnswerWithdrawBean.Result?, status: Int, msg: String?) {
                withdrawInfoLiveData.value = Resource.success(data)
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                withdrawInfoLiveData.value = Resource.error(msg)
            }
        })
    }

    /** Round status ("1" or "2") of withdrawing the rule to WeChat (type "1") or Alipay ("2"). */
    fun withdraw(status: String, withdrawId: String, type: String) {
        // The three strings pass through unchanged; no check of their values happens here.
        ApiClient.getApi(this).walletWithdraw(status, withdrawId, type, posting(withdrawResultLiveData))
    }

    fun bindWx(code: String?) {
        // A null code from the auth reply is sent as an empty string rather than skipped.
        ApiClient.getApi(this).bindWechat(code ?: "", yesNo(bindWxLiveData))
    }

    /** Asks WeChat for an auth code, tagged with the wallet's position (it comes back as BindWXEvent). */
    fun requestWxAuth(activity: Activity) {
        // The third argument turns on the SDK's signature check, and the API is registered with
        // the same app id before any request is sent.
        val api = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.wechat_app_id), true)
        api.registerApp(activity.getString(R.string.wechat_app_id))
        // Without the WeChat app nothing is sent and only a toast asking to install it appears, so
        // no auth result will come back.
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("请先安装微信")
            return
        }
        api.sendReq(SendAuth.Req().apply {
            // snsapi_userinfo is the WeChat scope whose code lets the backend read the user's
            // profile.
            scope = "snsapi_userinfo"
            state = "" + LimitSqhbEvent.WALLET_POSITION
        })
    }

    /** Checks the phone by YiDun one-tap's token and access code. */
    fun verifyPhone(token: String, accessToken: String) {
        ApiClient.getApi(this).verifyPhone(token, accessToken, object : QdRequestHelper.RequestCallback<VerifyAnswer?> {
            override fun onSuccess(data: VerifyAnswer?, status: Int, msg: String?) {
                // Only an explicit isResult of true counts; a null body or a null flag gives
                // false.
                phoneVerifyLiveData.value = data?.isResult == true
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                ToastUtils.showToast(msg)
                phoneVerifyLiveData.value = false
            }
        })
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        ApiClient.getApi(this).verifyCaptcha(validate, captchaId, object : QdRequestHelper.RequestCallback<VerifyAnswer?> {
            override fun onSuccess(data: VerifyAnswer?, status: Int, msg: String?) {
                // Wraps the common reply's flag into the qcjb Result the screen observes; a
                // missing body or flag becomes false, as does a failed request below.
                captchaVerifyLiveData.value = YiDunVerifyBean.Result(data?.isResult == true)
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                ToastUtils.showToast(msg)
                captchaVerifyLiveData.value = YiDunVerifyBean.Result(false)
            }
        })
    }

    fun reportCaptchaFailed() {
        // The backend's reply to this report lands in captchaErrorLiveData.
        ApiClient.getApi(this).captchaFailed(posting(captchaErrorLiveData))
    }

    /** Enrolls in the limited challenge: "1" once joined. */
    fun joinActivity() {
        // The reply is a plain string map, and only its bm_status entry is read.
        ApiClient.getApi(this).answerEnroll(object : QdRequestHelper.RequestCallback<Map<String, String>?> {
            override fun onSuccess(data: Map<String, String>?, status: Int, msg: String?) {
                // Null when the body or the key is missing, the same value a failure posts, so an
                // observer can't tell the two apart.
                joinActivityLiveData.value = data?.get("bm_status")
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                ToastUtils.showToast(msg)
                joinActivityLiveData.value = null
            }
        })
    }

    fun takeLives() {
        ApiClient.getApi(this).answerTakeLives(posting(takeLivesLiveData))
    }

    /**
     * Shared callback for calls whose body goes straight to one LiveData: success posts the body
     * as is, null included, and failure toasts the message and posts null. T ties the request's
     * callback type to the target's type.
     */
    private fun <T> posting(target: MutableLiveData<T?>) = object : QdRequestHelper.RequestCallback<T?> {
        override fun onSuccess(data: T?, status: Int, msg: String?) {
            target.value = data
        }

        override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
            ToastUtils.showToast(msg)
            target.value = null
        }
    }

    /**
     * Ignores the WechatBean body: any success means true. Because it is fixed to WechatBean, it
     * only fits requests whose callback takes that type.
     */
    private fun yesNo(target: MutableLiveData<Boolean>) = object : QdRequestHelper.RequestCallback<WechatBean?> {
        override fun onSuccess(data: WechatBean?, status: Int, msg: String?) {
            target.value = true
        }

        override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
            ToastUtils.showToast(msg)
            target.value = false
        }
    }
}
