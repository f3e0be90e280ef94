package com.garrilix.common.utils

/**
 * Money amounts for display, with two decimals ("0.3" -> "0.30"); what is not a number shows as it is.
 */
object MoneyFormatUtil {
    @JvmStatic
    fun formatMoney(money: String?): String {
        val value = money?.toDoubleOrNull() ?: return money ?: "0.00"
        return String.format("%.2f", value)
    }
}
