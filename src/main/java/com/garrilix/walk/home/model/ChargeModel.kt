package com.garrilix.walk.home.model

import com.garrilix.common.network.ApiClient
import unnamed.HomeContract

/**
 * Claims the gold that charging has earned.
 */
class ChargeModel(private val listener: HomeContract) {

    fun requestCharge() {
        ApiClient.getApi(this).homeGold("charge", "", listener.goldReply())
    }
}
