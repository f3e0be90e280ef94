/*
 * Both getters read this app's package info afresh on each call; versionCode is deprecated in
 * favour of a long version code, hence the suppression.
 */
package com.garrilix.common.utils

import com.garrilix.common.app.App

/**
 * The installed app's version, from its package info.
 */
object AppUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionCode

    @JvmStatic
    fun getVersionName(): String =
        App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName ?: ""
}
