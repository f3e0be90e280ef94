/*
 * Each call sends one backend request and posts its outcome to a LiveData the sign-in screen
 * observes. Nothing here toasts, so showing errors is up to the observer. Failures post null or
 * false, except captcha checks, which carry the backend's message into yiDunVerifyError.
 * onCaptchaFailed sends no request but posts the same refusal shape locally. Every write uses
 * value, so the callbacks must run on the main thread.
 */
package com.garrilix.cddn.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean as VerifyAnswer
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.network.ApiClient
import unnamed.QdRequestHelper

/**
 * The daily cash sign-in against the backend: signInResult gets each withdraw step's result (null
 * when refused), phoneVerifyResult the phone check, yiDunVerifyResult a passed captcha and
 * yiDunVerifyError a refused one, rtaStatus whether the user is an RTA target.
 */
class SignInViewModel : ViewModel() {
    val signInResult = MutableLiveData<NewSignInResultBean?>()
    val phoneVerifyResult = MutableLiveData<Boolean>()
    val yiDunVerifyResult = MutableLiveData<YiDunVerifyBean.Result?>()
    val yiDunVerifyError = MutableLiveData<YiDunVerifyErrorBean.Result?>()
    val rtaStatus = MutableLiveData<Boolean>()

    /**
     * All five strings go to signInCashOut unchanged. On failure the message and code are dropped,
     * which leaves observers only a null.
     */
    fun withdraw(type: String, money: String, withdrawId: String, payType: String, deviceType: String) {
        ApiClient.getApi(this).signInCashOut(type, money, withdrawId, payType, deviceType,
            object : QdRequestHelper.RequestCallback<NewSignInResultBean?> {
                override fun onSuccess(data: NewSignInResultBean?, status: Int, msg: String?) {
                    signInResult.value = data
                }

                override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                    signInResult.value = null
                }
            })
    }

    fun verifyPhone(token: String, accessCode: String) {
        ApiClient.getApi(this).verifyPhone(token, accessCode, object : QdRequestHelper.RequestCallback<VerifyAnswer?> {
            override fun onSuccess(data: VerifyAnswer?, status: Int, msg: String?) {
                // Only an explicit true counts; a null body also reads as false.
                phoneVerifyResult.value = data?.isResult == true
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                phoneVerifyResult.value = false
            }
        })
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        ApiClient.getApi(this).verifyCaptcha(validate, captchaId, object : QdRequestHelper.RequestCallback<VerifyAnswer?> {
            override fun onSuccess(data: VerifyAnswer?, status: Int, msg: String?) {
                // The flag is passed unconverted, so a null body gives a Result built from null.
                yiDunVerifyResult.value = YiDunVerifyBean.Result(data?.isResult)
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                // A failed request lands in the error field with the backend's message, and
                // yiDunVerifyResult gets nothing, so observers of that field alone see no answer.
                yiDunVerifyError.value = YiDunVerifyErrorBean.Result(false, msg)
            }
        })
    }

    /** A captcha that gave no validate token: told as a refused check. */
    fun onCaptchaFailed() {
        yiDunVerifyError.value = YiDunVerifyErrorBean.Result(false, "验证失败，请重新验证")
    }

    fun requestRtaStatus() {
        ApiClient.getApi(this).rtaTarget(object : QdRequestHelper.RequestCallback<RtaIsTargetBean?> {
            override fun onSuccess(data: RtaIsTargetBean?, status: Int, msg: String?) {
                // Any successful reply means true; the RtaIsTargetBean body isn't read.
                rtaStatus.value = true
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                // A failed request, whatever the reason, reads as not a target.
                rtaStatus.value = false
            }
        })
    }
}
