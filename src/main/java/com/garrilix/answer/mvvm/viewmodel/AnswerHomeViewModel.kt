/*
 * A view model that turns each backend call into a LiveData update for the screens to observe.
 * Most calls go through posting(), which writes the data or null. The home and rank calls wrap the
 * outcome in Resource, and the withdraw and phone calls post true or false. Calls can be made in
 * any order, but the sign-in info depends on refreshHome(): it is fetched only inside that call's
 * first success.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.Resource
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.QdRequestHelper

/**
 * The idiom-quiz home's data: the home figures (with the day's sign-in, fetched once after the
 * first home), the rolling lines, the challenge's enrolling and result, free energy, the ranks, the
 * sign-in, the game tasks and the challenge money's withdraw. A failed request posts null (false for
 * the yes/no results) and toasts the backend's message.
 */
class AnswerHomeViewModel : BaseViewModel() {
    val homeResult = MutableLiveData<Resource<AnswerHomeBean.Result>?>()
    /**
     * Holds the response's bm_status entry, or an empty string when the map or the key is missing;
     * a failed enrolment posts nothing here.
     */
    val bmStatus = MutableLiveData<String>()
    val signInResult = MutableLiveData<AnswerSignInBean.Result?>()
    val signInSubmitResult = MutableLiveData<SignInResultBean.Result?>()
    val rollingResult = MutableLiveData<AnswerRollingBean.Result?>()
    val qyResult = MutableLiveData<AnswerQYResultBean.Result?>()
    val alipayAuthResult = MutableLiveData<AlipayAuthBean.Result?>()
    val takeLivesResult = MutableLiveData<TakeLivesBean.Result?>()
    val withdrawResult = MutableLiveData<Boolean>()
    val bindPhoneResult = MutableLiveData<Boolean>()
    val rankResult = MutableLiveData<Resource<RankBean.Result>>()
    val gameTasksResult = MutableLiveData<List<GameTaskBean>?>()
    val taskRewardResult = MutableLiveData<TakeLivesBean.Result?>()
    val sendCodeResult = MutableLiveData<Any?>()
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()

    /**
     * Set on the first home success, so later refreshes do not fetch the sign-in info again. A
     * failed home call leaves it false, and the next refresh tries again.
     */
    private var signInLoaded = false

    fun refreshHome() {
        ApiClient.getApi(this).answerHome(object : QdRequestHelper.RequestCallback<AnswerHomeBean.Result?> {
            override fun onSuccess(data: AnswerHomeBean.Result?, status: Int, msg: String?) {
                homeResult.value = Resource.success(data)
                // The flag is set before the request starts, so a second home success arriving
                // meanwhile does not fetch it twice.
                if (!signInLoaded) {
                    signInLoaded = true
                    ApiClient.getApi(this).answerSignInfo(posting(signInResult))
                }
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                // The error resource carries the backend's message; this path shows no toast.
                homeResult.value = Resource.error(msg)
            }
        })
    }

    fun refreshQyStatus() {
        loadQyResult()
    }

    fun showQyResult() {
        loadQyResult()
    }

    /**
     * Shared by refreshQyStatus() and showQyResult(); both post the challenge result into
     * qyResult.
     */
    private fun loadQyResult() {
        ApiClient.getApi(this).answerQyResult(posting(qyResult))
    }

    fun loadRolling() {
        ApiClient.getApi(this).answerRolling(posting(rollingResult))
    }

    fun enrollChallenge() {
        ApiClient.getApi(this).answerEnroll(object : QdRequestHelper.RequestCallback<Map<String, String>?> {
            override fun onSuccess(data: Map<String, String>?, status: Int, msg: String?) {
                bmStatus.value = data?.get("bm_status") ?: ""
            }

            // A failed enrolment only toasts; bmStatus keeps its old value.
            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                ToastUtils.showToast(msg)
            }
        })
    }

    fun takeLives() {
        ApiClient.getApi(this).answerTakeLives(posting(takeLivesResult))
    }

    fun loadRank(type: String) {
        // type is passed to the backend as given, and the response lands in rankResult as a
        // success or an error.
        ApiClient.getApi(this).answerRank(type, object : QdRequestHelper.RequestCallback<RankBean.Result?> {
            override fun onSuccess(data: RankBean.Result?, status: Int, msg: String?) {
                rankResult.value = Resource.success(data)
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                // Unlike posting(), this shows no toast; the error message travels in the
                // Resource.
                rankResult.value = Resource.error(msg)
            }
        })
    }

    fun signIn() {
        ApiClient.getApi(this).answerSignIn(posting(signInSubmitResult))
    }

    fun loadGameTasks() {
        ApiClient.getApi(this).answerTasks(posting(gameTasksResult))
    }

    /**
     * The claimed reward goes to its own LiveData, separate from takeLivesResult, so observers of
     * takeLivesResult are not triggered by a task claim.
     */
    fun takeTaskReward(id: String) {
        ApiClient.getApi(this).answerTaskReward(id, posting(taskRewardResult))
    }

    fun requestAlipayAuth() {
        ApiClient.getApi(this).answerAlipayAuth(posting(alipayAuthResult))
    }

    /** Withdraws the challenge money to WeChat ("1") or Alipay ("2"). */
    fun withdraw(type: String) {
        ApiClient.getApi(this).answerWithdraw(type, object : QdRequestHelper.RequestCallback<Any?> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                // Any success counts, whatever the data.
                withdrawResult.value = true
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                ToastUtils.showToast(msg)
                withdrawResult.value = false
            }
        })
    }

    /** Sends an SMS code to the phone; sendCodeResult is null when it was not sent. */
    fun requestSmsCode(phone: String) {
        ApiClient.getApi(this).sendSmsCode(phone, object : QdRequestHelper.RequestCallback<Any?> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                // A success with null data posts the phone instead, so observers can tell success
                // (non-null) from failure (null).
                sendCodeResult.value = data ?: phone
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                ToastUtils.showToast(msg)
                sendCodeResult.value = null
            }
        })
    }

    /** Binds the phone by the SMS code sent to it; bindPhoneResult tells whether the code was right. */
    fun verifyPhone(phone: String, code: String) {
        ApiClient.getApi(this).checkSmsCode(phone, code, object : QdRequestHelper.RequestCallback<Any?> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                bindPhoneResult.value = true
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                ToastUtils.showToast(msg)
                bindPhoneResult.value = false
            }
        })
    }

    /**
     * Builds a callback for a nullable LiveData. Success writes the data, which may itself be
     * null; failure toasts the message and writes null. So a null alone does not show which one
     * happened.
     */
    private fun <T> posting(target: MutableLiveData<T?>) = object : QdRequestHelper.RequestCallback<T?> {
        override fun onSuccess(data: T?, status: Int, msg: String?) {
            // The value is set directly, which LiveData allows only on the main thread.
            target.value = data
        }

        override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
            ToastUtils.showToast(msg)
            target.value = null
        }
    }
}
