package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiClient
import unnamed.HomeTaskCallback
import unnamed.QdRequestHelper

/**
 * Claims a finished task row's reward; the callback gets the row as the backend now has it, or
 * null (after a toast of the reason) when the claim was refused.
 */
class TaskClickModel(private val callback: HomeTaskCallback) {

    fun requestTaskClick(bean: HomeTask.DataBean.ListBean) {
        ApiClient.getApi(this).taskClick(bean.task_id ?: "", object : QdRequestHelper.RequestCallback<HomeTask.DataBean.ListBean?> {
            override fun onSuccess(data: HomeTask.DataBean.ListBean?, status: Int, msg: String?) {
                callback.onTaskClick(data)
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                ToastHelper.show(msg ?: "")
                callback.onTaskClick(null)
            }
        })
    }
}
