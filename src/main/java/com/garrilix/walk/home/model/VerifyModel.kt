package com.garrilix.walk.home.model

import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.network.ApiClient
import unnamed.HomeModelCallback

/**
 * The captcha check: whether the user has passed it, and checking a captcha's answer.
 */
class VerifyModel(private val callback: HomeModelCallback<Any>) {
    val requestCode = 108

    fun requestState() {
        ApiClient.getApi(this).verify("", "", callback.reply<YiDunVerifyBean>(requestCode))
    }

    fun requestVerify(validate: String, captchaId: String) {
        ApiClient.getApi(this).verify(validate, captchaId, callback.reply<YiDunVerifyBean>(requestCode))
    }
}
