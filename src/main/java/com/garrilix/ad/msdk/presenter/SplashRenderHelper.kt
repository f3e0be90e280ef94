package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.LogUtils

/**
 * Told by InnerSplashPresenter when an in-app splash ad has rendered.
 */
object SplashRenderHelper {
    fun onRenderSuccess(activity: Activity?) {
        LogUtils.d("SplashRenderHelper", "splash rendered for ${activity?.javaClass?.simpleName}")
    }
}
