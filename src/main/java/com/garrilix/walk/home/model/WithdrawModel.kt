/*
 * Fetches the withdraw offer; reply delivers it, or a failure, under withdrawCode.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.network.ApiClient
import unnamed.HomeModelCallback

/**
 * The money the home offers to withdraw.
 */
class WithdrawModel(private val callback: HomeModelCallback<Any>) {

    /**
     * A shared callback routes answers by this code, so it must stay distinct.
     */
    fun withdrawCode(): Int = 107

    fun requestWithdrawInfo() {
        ApiClient.getApi(this).withdrawInfo(callback.reply<HomeWithdrawMoneyInfo>(withdrawCode()))
    }
}
