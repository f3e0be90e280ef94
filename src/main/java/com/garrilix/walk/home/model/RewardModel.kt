package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.network.ApiClient
import com.google.gson.JsonObject
import unnamed.HomeModelCallback
import unnamed.QdRequestHelper

/**
 * The reward of a home tab: tab 1 gives the day's sign-in reward (a SignRewardBean under
 * signCode), the others their browsing reward (a FlowRewardBean under flowCode).
 */
class RewardModel(private val callback: HomeModelCallback<Any>) {

    fun signCode(): Int = 104

    fun flowCode(): Int = 105

    fun requestRewardAmount(uid: String, tabId: String) {
        val code = if (tabId == "1") signCode() else flowCode()
        ApiClient.getApi(this).rewardAmount(tabId, object : QdRequestHelper.RequestCallback<JsonObject?> {
            override fun onSuccess(data: JsonObject?, status: Int, msg: String?) {
                val type = if (code == signCode()) SignRewardBean::class.java else FlowRewardBean::class.java
                callback.onResponse(data?.let { PageItems.gson.fromJson(it, type) }, code)
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                callback.onDataResult(msg, code)
            }
        })
    }
}
