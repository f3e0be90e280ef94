package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.ApiClient
import unnamed.HomeModelCallback

/**
 * The user's daily gold subsidy, granted by the first request of the day; later requests are
 * refused.
 */
class UserInfoModel(private val callback: HomeModelCallback<Any>) {

    fun userCode(): Int = 111

    fun requestUserInfo(uid: String) {
        ApiClient.getApi(this).homeGold("subsidy", "", callback.reply<GoldBean>(userCode()))
    }
}
