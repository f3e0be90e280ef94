package com.garrilix.walk.utils

/**
 * The query of a task url: what follows its first "?", such as "rewardVideo" in
 * "walk://task?rewardVideo".
 */
object UrlUtils {
    @JvmStatic
    fun hasQuery(url: String?): Boolean = getQuery(url).isNotEmpty()

    @JvmStatic
    fun getQuery(url: String?): String {
        val index = url?.indexOf('?') ?: -1
        return if (index < 0) "" else url!!.substring(index + 1)
    }
}
