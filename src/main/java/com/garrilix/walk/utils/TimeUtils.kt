package com.garrilix.walk.utils

/**
 * Durations for display: "mm:ss", or "HH:mm:ss" from one hour on.
 */
object TimeUtils {
    @JvmStatic
    fun formatDuration(millis: Int): String {
        val seconds = (millis / 1000).coerceAtLeast(0)
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) "%02d:%02d:%02d".format(hours, minutes, rest) else "%02d:%02d".format(minutes, rest)
    }
}
