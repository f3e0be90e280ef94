package com.garrilix.walk.utils

/**
 * Money for display: yuan with two decimals; empty when the value is not a number.
 */
object MoneyUtils {
    @JvmStatic
    fun format(money: String?): String {
        val value = money?.trim()?.toDoubleOrNull() ?: return ""
        return String.format(java.util.Locale.US, "%.2f", value)
    }
}
