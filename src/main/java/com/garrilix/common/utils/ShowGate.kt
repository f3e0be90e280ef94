package com.garrilix.common.utils

import unnamed.AdConfig

/**
 * Whether the answer page may show its reward and withdraw dialogs: not while the app config
 * turns ads off (review mode), since those dialogs lead to reward videos.
 */
object ShowGate {
    private fun rewardsOn(): Boolean = !AdConfig.appConfig.isCloseAllAd

    @JvmStatic
    fun canShowGuide(): Boolean = true

    @JvmStatic
    fun canShowRandomRedPack(): Boolean = rewardsOn()

    @JvmStatic
    fun canShowRedPack(): Boolean = rewardsOn()

    @JvmStatic
    fun canShowTxTask(): Boolean = rewardsOn()

    @JvmStatic
    fun canShowRules(): Boolean = true

    @JvmStatic
    fun canShowAddLife(): Boolean = true
}
