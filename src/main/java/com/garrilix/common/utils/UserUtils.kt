package com.garrilix.common.utils

import com.garrilix.common.app.App

object UserUtils {
    /**
     * True when a user has signed in (WeChat login saved a user id); otherwise asks them to.
     */
    fun checkLogin(): Boolean {
        if (App.instance.userId.isNotEmpty()) return true
        ToastUtils.showToast("请先登录")
        return false
    }
}
