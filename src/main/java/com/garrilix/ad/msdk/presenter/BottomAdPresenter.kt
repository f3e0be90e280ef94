package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.widget.FrameLayout

/**
 * The native ad at the bottom of a dialog or page, at a position and module set before show.
 */
class BottomAdPresenter(activity: Activity) {
    private val sdkAd = SdkAdPresenter.getInstance(activity)
    private var position = 0
    private var module = ""

    fun setAdPosition(position: Int, module: String) {
        this.position = position
        this.module = module
    }

    fun show(container: FrameLayout, activity: Activity) {
        sdkAd.loadAd(false, module, position.toString())
        sdkAd.showAd(activity, container)
    }
}
