package com.garrilix.common.utils

/**
 * Whether a text is a mainland mobile number: 11 digits starting with 13 to 19.
 */
object PhoneValidator {
    private val PHONE = Regex("1[3-9]\\d{9}")

    @JvmStatic
    fun isValid(phone: String): Boolean = PHONE.matches(phone)
}
