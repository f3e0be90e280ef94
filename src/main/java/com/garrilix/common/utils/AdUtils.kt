package com.garrilix.common.utils

import android.os.SystemClock
import unnamed.AdConfig
import unnamed.LogUtils
import unnamed.SpHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

    /** The SP keys under which the day of a once-a-day ad is kept: 7 the life ad, 8 the red-packet one. */
    private val dayKeys = mapOf(7 to "KEY_CP_AD_LIFE", 8 to "KEY_CP_AD_PASS_RED")

    /** Today, as the value the once-a-day ads store when they have been shown. */
    @JvmStatic
    fun getDayKey(): String = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())

    /** True when the once-a-day ad of this type was already shown today. */
    @JvmStatic
    fun isLimited(type: Int): Boolean {
        val key = dayKeys[type] ?: return false
        return SpHelper.getString(key, "") == getDayKey()
    }

    /** True while the app config lets ads of this type show (all are off under closeAllAd). */
    @JvmStatic
    fun isAdEnabled(type: Int): Boolean = !AdConfig.appConfig.isCloseAllAd

    @JvmStatic
    fun onAdCached() {
        LogUtils.d("AdUtils", "ad cached")
    }

    /** Today's date, "yyyy-MM-dd", which daily flags are saved under. */
    @JvmStatic
    fun getDate(): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
}
