package com.garrilix.walk.gold.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.ApiClient
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import unnamed.HomeContract
import unnamed.QdRequestHelper

/**
 * The charge reward on the backend. requestChangeStatus tells it whether the phone charges ("1")
 * or not ("2") and puts the answer into NewHomeStepPresenter.chargeRewardLiveData; requestReward
 * claims the gold earned, tells the listener, and reads the state again.
 */
class NewHomeBatteryModel(private val listener: HomeContract) {

    fun requestChangeStatus(status: String) {
        ApiClient.getApi(this).chargeStatus(status, object : QdRequestHelper.RequestCallback<ChargeRewardBean?> {
            override fun onSuccess(data: ChargeRewardBean?, status: Int, msg: String?) {
                NewHomeStepPresenter.chargeRewardLiveData.value = data
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
            }
        })
    }

    fun requestReward(status: String) {
        ApiClient.getApi(this).homeGold("charge_reward", status, object : QdRequestHelper.RequestCallback<GoldBean?> {
            override fun onSuccess(data: GoldBean?, code: Int, msg: String?) {
                listener.onGoldResult(data, msg ?: "")
                requestChangeStatus(status)
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                listener.onRewardError(msg ?: "")
            }
        })
    }
}
