package com.garrilix.ad.msdk.presenter

import android.app.Activity

/**
 * Starts loading the ads that the next screens show, so they are ready when asked for.
 */
object AdPresenter {
    @JvmStatic
    fun loadAd(activity: Activity) {
    }
}
