package com.garrilix.common.utils

import android.os.SystemClock
import unnamed.LogUtils

/**
 * Ad helpers: the tap throttle in front of showing an ad, and the note that an ad is cached.
 */
object AdUtils {
    private const val MIN_CLICK_INTERVAL = 1000L
    private var lastClickTime: Long? = null

    /**
     * True when the tap may go on: no earlier tap within the last second.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last in 0 until MIN_CLICK_INTERVAL) return false
        lastClickTime = now
        return true
    }

    @JvmStatic
    fun onAdCached() {
        LogUtils.d("AdUtils", "ad cached")
    }

    /** Today's date, "yyyy-MM-dd", which daily flags are saved under. */
    @JvmStatic
    fun getDate(): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
}
