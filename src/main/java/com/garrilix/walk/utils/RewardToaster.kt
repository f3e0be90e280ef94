package com.garrilix.walk.utils

import android.app.Activity
import com.garrilix.common.utils.ToastUtils
import unnamed.ActivityUtils

/**
 * Tells the user about a reward while the screen is still open.
 */
object RewardToaster {
    @JvmStatic
    fun show(activity: Activity, msg: String) {
        if (ActivityUtils.isActivityAlive(activity)) ToastUtils.showToast(msg)
    }
}
