package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.ApiClient
import unnamed.QdRequestHelper

/**
 * The RTA withdraw: withdraw() asks the backend to pay the RTA amount, and withdrawResult gets the
 * payout, or null when it was refused.
 */
class LoginViewModel : ViewModel() {
    val withdrawResult = MutableLiveData<TargetWithdrawResultBean?>()

    fun withdraw() {
        ApiClient.getApi(this).rtaWithdraw(object : QdRequestHelper.RequestCallback<TargetWithdrawResultBean?> {
            override fun onSuccess(data: TargetWithdrawResultBean?, status: Int, msg: String?) {
                withdrawResult.value = data
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                withdrawResult.value = null
            }
        })
    }
}
