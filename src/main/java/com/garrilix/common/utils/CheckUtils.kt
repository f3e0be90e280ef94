package com.garrilix.common.utils

import unnamed.AdConfig

/**
 * The app config's switches over the withdraw checks: the phone check before a withdraw
 * ("phone_verify") and the dialog telling why a transfer failed ("fail_dialog"); both on unless
 * the config turns them off.
 */
object CheckUtils {
    @JvmStatic
    fun isPhoneVerifyEnabled(): Boolean = AdConfig.appConfig.getSwitches()["phone_verify"] != false

    @JvmStatic
    fun isFailDialogEnabled(): Boolean = AdConfig.appConfig.getSwitches()["fail_dialog"] != false
}
