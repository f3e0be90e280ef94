package com.garrilix.walk.home.model

import com.garrilix.common.network.ApiClient
import unnamed.HomeContract

/**
 * Claims the new-device gold, once for each device id.
 */
class DeviceModel(private val listener: HomeContract) {

    fun requestDeviceInfo(uid: String, did: String) {
        ApiClient.getApi(this).homeGold("device", did, listener.goldReply())
    }
}
