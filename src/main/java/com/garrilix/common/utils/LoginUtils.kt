package com.garrilix.common.utils

import com.garrilix.common.app.App

/**
 * Whether the user has signed in (a WeChat login saved the user id).
 */
object LoginUtils {
    @JvmStatic
    fun isLogin(): Boolean = App.instance.userId.isNotEmpty()
}
