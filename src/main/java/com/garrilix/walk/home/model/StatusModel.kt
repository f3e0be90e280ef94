package com.garrilix.walk.home.model

import com.garrilix.common.network.ApiClient
import com.google.gson.JsonObject
import unnamed.HomeModelCallback

/**
 * The user's state on the backend (gold, charging).
 */
class StatusModel(private val callback: HomeModelCallback<Any>) {

    fun statusCode(): Int = 106

    fun requestStatus() {
        ApiClient.getApi(this).homeStatus(callback.reply<JsonObject>(statusCode()))
    }
}
