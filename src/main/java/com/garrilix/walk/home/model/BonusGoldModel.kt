package com.garrilix.walk.home.model

import com.garrilix.common.network.ApiClient
import unnamed.HomeContract

/**
 * Claims a task's bonus gold, once a day for each task.
 */
class BonusGoldModel(private val listener: HomeContract) {

    fun requestBonus(taskId: String) {
        ApiClient.getApi(this).homeGold("bonus", taskId, listener.goldReply())
    }
}
