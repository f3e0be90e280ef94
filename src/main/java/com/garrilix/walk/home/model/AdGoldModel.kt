package com.garrilix.walk.home.model

import com.garrilix.common.network.ApiClient
import unnamed.HomeContract

/**
 * Claims the gold of a watched ad; the ad's eCPM sets the amount.
 */
class AdGoldModel(private val listener: HomeContract) {

    fun requestAdGold(ecpm: String) {
        ApiClient.getApi(this).homeGold("ad", ecpm, listener.goldReply())
    }
}
