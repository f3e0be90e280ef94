package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.SingletonHolder

/**
 * The ad shown after a task reward is claimed: a full-screen interstitial at the given code.
 */
class TaskAdPresenter private constructor(activity: Activity) {
    private val interFull = InterFullSinglePresenter.getInstance(activity)

    fun showAd(activity: Activity, code: Int) {
        interFull.showAd(code, activity)
    }

    companion object {
        private val holder = SingletonHolder<TaskAdPresenter, Activity>(::TaskAdPresenter)

        @JvmStatic
        fun getInstance(activity: Activity): TaskAdPresenter = holder.getInstance(activity)
    }
}
