package com.garrilix.common.utils

import java.util.Locale

/**
 * Counts of seconds as clock times: format gives "mm:ss", formatSeconds "hh:mm:ss". Null or
 * negative counts show as zero.
 */
object TimeFormatter {
    @JvmStatic
    fun format(seconds: Number?): String {
        val s = seconds?.toLong()?.coerceAtLeast(0) ?: 0
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    @JvmStatic
    fun formatSeconds(seconds: Number?): String {
        val s = seconds?.toLong()?.coerceAtLeast(0) ?: 0
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }
}
