package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiClient
import unnamed.QdRequestHelper

/**
 * The random withdraw of a home task against the backend: randomTxResult gets each step's result
 * (the drawn amount, then the payout; null when refused), phoneVerifyResult the phone check,
 * captchaVerifyResult a passed captcha and captchaErrorResult a refused one.
 */
class HomeRandomTxViewModel : ViewModel() {
    val randomTxResult = MutableLiveData<WithdrawResult?>()
    val phoneVerifyResult = MutableLiveData<Boolean>()
    val captchaVerifyResult = MutableLiveData<YiDunVerifyBean?>()
    val captchaErrorResult = MutableLiveData<YiDunVerifyErrorBean?>()

    fun submitWithdraw(type: String, money: String, withdrawId: String, payType: String, step: String) {
        ApiClient.getApi(this).randomWithdraw(type, money, withdrawId, payType, step,
            object : QdRequestHelper.RequestCallback<WithdrawResult?> {
                override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
                    randomTxResult.value = data
                }

                override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                    randomTxResult.value = null
                }
            })
    }

    fun submitVerifyToken(token: String, accessCode: String) {
        ApiClient.getApi(this).verifyPhone(token, accessCode, object : QdRequestHelper.RequestCallback<YiDunVerifyBean?> {
            override fun onSuccess(data: YiDunVerifyBean?, status: Int, msg: String?) {
                phoneVerifyResult.value = data?.isResult == true
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                phoneVerifyResult.value = false
            }
        })
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        ApiClient.getApi(this).verifyCaptcha(validate, captchaId, object : QdRequestHelper.RequestCallback<YiDunVerifyBean?> {
            override fun onSuccess(data: YiDunVerifyBean?, status: Int, msg: String?) {
                captchaVerifyResult.value = data
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                captchaErrorResult.value = YiDunVerifyErrorBean(false, msg)
            }
        })
    }

    /** Forgets the last captcha result after a failed challenge, so a stale pass is not reused. */
    fun resetCaptcha() {
        captchaVerifyResult.value = null
    }
}
