package com.garrilix.common.utils

import com.garrilix.common.app.App
import com.garrilix.walk.R

/**
 * The app store channel this build is published on (the app_channel setting).
 */
object ChannelUtils {
    private fun channel(): String = App.instance.getString(R.string.app_channel)

    @JvmStatic
    fun isXiaomi(): Boolean = channel() == "xiaomi"

    @JvmStatic
    fun isHuawei(): Boolean = channel() == "huawei"

    @JvmStatic
    fun isOppo(): Boolean = channel() == "oppo"

    @JvmStatic
    fun isVivo(): Boolean = channel() == "vivo"
}
