package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.network.ApiClient
import unnamed.HomeModelCallback

/**
 * The charge home's header task slots, with their cooldowns as of now.
 */
class TaskListModel(private val callback: HomeModelCallback<Any>) {

    fun taskListCode(): Int = 103

    fun requestTaskList(uid: String) {
        ApiClient.getApi(this).headerTasks("charge", callback.reply<List<MainHeaderTaskBean>>(taskListCode()))
    }
}
