package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import com.garrilix.common.app.App

/**
 * The state of the device's connection.
 */
object NetWorkUtils {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Whether the reward videos that the quiz rests on can load: they need the connection. */
    @JvmStatic
    fun isVideoReady(): Boolean = isNetworkAvailable()
}
