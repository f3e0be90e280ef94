package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiClient
import unnamed.HomeModelCallback

/**
 * Binds a pay account (its number and holder) for withdrawing.
 */
class PhoneBindModel(private val callback: HomeModelCallback<Any>) {
    val requestCode = 110

    fun bindPhone(uid: String, accountNumber: String?, account: String?) {
        ApiClient.getApi(this).bindPhone(accountNumber ?: "", account ?: "", callback.reply<WithdrawResult>(requestCode))
    }
}
