/*
 * requestList asks the backend for the list and hands over, as the request's handler, the reply
 * the callback builds with baiYuanCode, 112.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.network.ApiClient
import unnamed.HomeModelCallback

/**
 * The 100-yuan red envelope's participants.
 */
class BaiYuanModel(private val callback: HomeModelCallback<Any>) {

    fun baiYuanCode(): Int = 112

    fun requestList(uid: String) {
        ApiClient.getApi(this).baiYuan(callback.reply<BaiYuanListBean>(baiYuanCode()))
    }
}
