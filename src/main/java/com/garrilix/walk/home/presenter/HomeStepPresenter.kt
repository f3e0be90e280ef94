package com.garrilix.walk.home.presenter

import android.app.Activity
import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.garrilix.common.network.ApiClient
import com.garrilix.walk.home.model.PageItems
import com.garrilix.walk.home.view.HomeStepView
import com.google.gson.JsonObject
import unnamed.HomeStepCallback
import unnamed.LogUtils
import unnamed.QdRequestHelper

/**
 * The step home's presenter: builds its HomeStepView and loads its page, the header first, then
 * its rows and its header task slots.
 */
class HomeStepPresenter(activity: Activity, callback: HomeStepCallback) {
    val stepView = HomeStepView(activity, this, callback)

    /** type 1 is a pull refresh, 2 any other load. */
    fun loadData(type: Int) {
        LogUtils.d("HomeStepPresenter", "loadData type = $type")
        ApiClient.getApi(this).homePage("step", object : QdRequestHelper.RequestCallback<JsonObject?> {
            override fun onSuccess(data: JsonObject?, status: Int, msg: String?) {
                if (data == null) {
                    stepView.onLoadFailed(msg)
                    return
                }
                val page = mutableListOf<Any>()
                PageItems.gson.fromJson(data.get("user_info"), HomeMainUserInfo::class.java)?.let { page.add(it) }
                page.addAll(PageItems.parse(data.get("items")))
                stepView.showHomeData(page)
                stepView.onHeaderTasks(PageItems.headerTasks(data.get("header_tasks")))
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                stepView.onLoadFailed(msg)
            }
        })
    }
}
