package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.LogUtils

/**
 * Told by InnerSplashPresenter, while the config's ssp_is_view switch is on, that a rendered splash
 * may show the SSP view.
 */
object SspViewHelper {
    fun showView(activity: Activity?) {
        LogUtils.d("SspViewHelper", "ssp view for ${activity?.javaClass?.simpleName}")
    }
}
