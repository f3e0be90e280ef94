package com.garrilix.walk.utils

/**
 * Money for display: yuan with two decimals; empty when the value is not a number. Gold counts
 * too: 10000 gold make 1 yuan.
 */
object MoneyUtils {
    @JvmStatic
    fun format(money: String?): String {
        val value = money?.trim()?.toDoubleOrNull() ?: return ""
        return String.format(java.util.Locale.US, "%.2f", value)
    }

    /** A gold count from its text; 0 when it is not a number. */
    @JvmStatic
    fun parseGold(gold: String?): Int = gold?.trim()?.toIntOrNull() ?: 0

    /** Gold in yuan, two decimals. */
    @JvmStatic
    fun format(gold: Int): String = String.format(java.util.Locale.US, "%.2f", gold / 10000.0)
}
