package com.garrilix.walk.home.model

import com.garrilix.common.network.ApiClient
import unnamed.HomeContract

/**
 * Claims the gold for viewing a task's detail, once for each task.
 */
class TaskDetailModel(private val listener: HomeContract) {

    fun requestDetail(uid: String, taskId: String) {
        ApiClient.getApi(this).homeGold("detail", taskId, listener.goldReply())
    }
}
