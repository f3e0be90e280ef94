package com.garrilix.common.utils

import android.os.SystemClock

/**
 * Guards against double taps: canClick() answers true when the last allowed tap with the same tag
 * was at least interval ms ago.
 */
object ClickUtils {
    private val lastClickTimes = HashMap<String, Long>()

    @JvmStatic
    @JvmOverloads
    fun canClick(tag: String = "", interval: Int = 500): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[tag]
        // A clock that went back (as each test's clock does) blocks nothing.
        if (last != null && now >= last && now - last < interval) return false
        lastClickTimes[tag] = now
        return true
    }

    /** Whether an animation's end may start what follows it: at most once a second. */
    @JvmStatic
    fun isAnimationAllowed(): Boolean = canClick("animation", 1000)

    /** Forgets the earlier taps, so the next tap of any tag is allowed. */
    @JvmStatic
    fun resetClickTime() {
        lastClickTimes.clear()
    }
}
