package com.garrilix.common.utils

import unnamed.AdConfig

/**
 * The backend's on/off switches from the app config, by name; a switch the config does not name
 * is off, except the click switch, which is on unless the config turns it off.
 */
object SwitchUtils {
    fun isEnabled(key: String): Boolean = AdConfig.appConfig.getSwitches()[key] == true

    /** Whether the home header's entries react to taps. */
    @JvmStatic
    fun isClickSwitchOn(): Boolean = AdConfig.appConfig.getSwitches()["click_switch"] != false

    /** Whether the home header shows its tip ad. */
    @JvmStatic
    fun isAdSwitchOn(): Boolean = isEnabled("ad_switch")
}
