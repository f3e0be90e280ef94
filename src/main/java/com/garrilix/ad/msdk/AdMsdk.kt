package com.garrilix.ad.msdk

import unnamed.AdConfig

/**
 * The ad module's switches as the app config sets them.
 */
class AdMsdk private constructor() {
    /** The config's kill switch for all ads. */
    val isCloseAllAd: Boolean
        get() = AdConfig.appConfig.isCloseAllAd()

    companion object {
        private val adMsdk = AdMsdk()

        @JvmStatic
        fun getInstance(): AdMsdk = adMsdk
    }
}
