/*
 * Sends a pay order to the backend and hands the outcome to a WithdrawCallback: onWithdrawResult
 * with the returned WithdrawResult, which may be null, or onFailed with the message.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiClient
import unnamed.QdRequestHelper
import unnamed.WithdrawCallback

/**
 * Places a withdraw order of money (yuan) to the pay type's account.
 */
class PayOrderModel(private val callback: WithdrawCallback) {

    fun requestPay(payType: String, prepay: String, ruleId: String, money: String) {
        ApiClient.getApi(this).payOrder(payType, prepay, ruleId, money, object : QdRequestHelper.RequestCallback<WithdrawResult?> {
            override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
                callback.onWithdrawResult(data)
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                // A missing message becomes an empty string; isBizError and status are not passed
                // on, so the callback cannot tell failure kinds apart.
                callback.onFailed(msg ?: "")
            }
        })
    }
}
