/*
 * Each call sends one request and turns its callback into a value on one LiveData the task screen
 * observes, and the calls are independent. Only loadDailyTasks keeps the failure message, inside a
 * Resource; the other calls post false or null on failure, drop the message, and none of them
 * toasts. Captcha outcomes split across two fields: a reply goes to captchaResultData, a failed
 * request to captchaErrorData, and onCaptchaFailed posts locally to captchaResultData. Every write
 * uses value, so callbacks must arrive on the main thread.
 */
package com.garrilix.cddn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.YiDunVerifyBean as VerifyAnswer
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.Resource
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.QdRequestHelper

/**
 * The task tab against the backend: dailyTaskData gets the task list (or its error),
 * taskTakenData whether a task was taken, verifyPhoneData the phone check, captchaResultData a
 * captcha's outcome and captchaErrorData a refused one, withdrawResultData each withdraw step's
 * result (null when refused), adGoldData the gold of a watched reward video (null when refused).
 */
class TaskViewModel : BaseViewModel() {
    val dailyTaskData = MutableLiveData<Resource<DailyTaskBean>?>()
    val taskTakenData = MutableLiveData<Boolean>()
    val verifyPhoneData = MutableLiveData<Boolean>()
    val captchaResultData = MutableLiveData<YiDunVerifyBean.Result>()
    val captchaErrorData = MutableLiveData<YiDunVerifyErrorBean.Result?>()
    val withdrawResultData = MutableLiveData<WithdrawResult?>()
    val adGoldData = MutableLiveData<GoldBean?>()

    /**
     * Success and failure both post a Resource, so an observer sees exactly one state per load.
     */
    fun loadDailyTasks() {
        ApiClient.getApi(this).dailyTasks(object : QdRequestHelper.RequestCallback<DailyTaskBean?> {
            override fun onSuccess(data: DailyTaskBean?, status: Int, msg: String?) {
                dailyTaskData.value = Resource.success(data)
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                dailyTaskData.value = Resource.error(msg)
            }
        })
    }

    /**
     * Any success counts as taken; the body, typed Any, isn't read.
     */
    fun takeTask(ruleId: String) {
        ApiClient.getApi(this).takeTask(ruleId, object : QdRequestHelper.RequestCallback<Any?> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                taskTakenData.value = true
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                taskTakenData.value = false
            }
        })
    }

    /**
     * The four strings go through unchanged, so the caller decides which step of the withdraw this
     * is.
     */
    fun submitWithdraw(type: String, step: String, ruleId: String, money: String) {
        ApiClient.getApi(this).taskWithdraw(type, step, ruleId, money, object : QdRequestHelper.RequestCallback<WithdrawResult?> {
            override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
                withdrawResultData.value = data
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                withdrawResultData.value = null
            }
        })
    }

    /** Claims the gold of a watched reward video, as the home's AdGoldModel does. */
    fun claimAdGold() {
        ApiClient.getApi(this).homeGold("ad", "", object : QdRequestHelper.RequestCallback<GoldBean?> {
            override fun onSuccess(data: GoldBean?, status: Int, msg: String?) {
                // The body goes straight through, so a success without a body looks the same to
                // the observer as a failure.
                adGoldData.value = data
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                adGoldData.value = null
            }
        })
    }

    fun verifyPhone(token: String, carrier: String) {
        ApiClient.getApi(this).verifyPhone(token, carrier, object : QdRequestHelper.RequestCallback<VerifyAnswer?> {
            override fun onSuccess(data: VerifyAnswer?, status: Int, msg: String?) {
                // Only an explicit true counts; a null body reads as false.
                verifyPhoneData.value = data?.isResult == true
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                verifyPhoneData.value = false
            }
        })
    }

    fun verifyCaptcha(validate: String, captchaId: String) {
        ApiClient.getApi(this).verifyCaptcha(validate, captchaId, object : QdRequestHelper.RequestCallback<VerifyAnswer?> {
            override fun onSuccess(data: VerifyAnswer?, status: Int, msg: String?) {
                // The flag is passed unconverted, null included.
                captchaResultData.value = YiDunVerifyBean.Result(data?.isResult)
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                // The backend's message travels with the refusal. Nothing is posted to
                // captchaResultData on this path.
                captchaErrorData.value = YiDunVerifyErrorBean.Result(false, msg)
            }
        })
    }

    /** A captcha that gave no validate token: told as a failed check. */
    fun onCaptchaFailed() {
        // Posted to captchaResultData rather than captchaErrorData, so the screen meets a captcha
        // with no token as a check that came back false.
        captchaResultData.value = YiDunVerifyBean.Result(false)
    }
}
