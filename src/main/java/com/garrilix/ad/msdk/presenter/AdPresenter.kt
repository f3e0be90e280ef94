package com.garrilix.ad.msdk.presenter

import android.app.Activity

/**
 * Starts loading the ads that the next screens show, so they are ready when asked for: the reward
 * video (building its presenter starts the load) that the new-user gift after sign-in plays.
 */
object AdPresenter {
    @JvmStatic
    fun loadAd(activity: Activity) {
        RewardXrhlSinglePresenter.getInstance(activity)
    }
}
