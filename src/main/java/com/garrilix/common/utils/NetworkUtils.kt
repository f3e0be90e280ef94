/*
 * Asks the given context's ConnectivityManager whether its active network is connected; with no
 * active network the answer is false.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network.
 */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
