package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.MainHeaderTaskBeanList
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.network.ApiClient
import com.google.gson.JsonObject
import unnamed.HomeModelCallback
import unnamed.QdRequestHelper

/**
 * The charge home's page: its header, the header task slots (as a MainHeaderTaskBeanList) and its
 * rows, answered under pageCode; then, when the backend asks for it, the seconds until the next
 * automatic load under timerCode.
 */
class NewHomeStepModel(private val callback: HomeModelCallback<Any>) {

    fun pageCode(): Int = 101

    fun timerCode(): Int = 102

    fun loadPageData(uid: String) {
        ApiClient.getApi(this).homePage("charge", object : QdRequestHelper.RequestCallback<JsonObject?> {
            override fun onSuccess(data: JsonObject?, status: Int, msg: String?) {
                if (data == null) {
                    callback.onDataResult(msg, pageCode())
                    return
                }
                val page = mutableListOf<Any?>()
                page.add(PageItems.gson.fromJson(data.get("user_info"), NewHomeMainUserInfo::class.java))
                PageItems.headerTasks(data.get("header_tasks"))?.let { page.add(MainHeaderTaskBeanList(it)) }
                page.addAll(PageItems.parse(data.get("items")))
                callback.onResponse(page, pageCode())
                val refresh = data.get("refresh_time")?.asInt ?: 0
                if (refresh > 0) callback.onResponse(refresh, timerCode())
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                callback.onDataResult(msg, pageCode())
            }
        })
    }
}
