/*
 * Loads and shows one full-screen video ad per showAd call, and reports its eCPM when it is shown
 * and when it is clicked. showAd builds a vertical slot for the interstitial code id and asks the
 * ad loader for it. The ad is shown only from onFullScreenVideoCached, not when the load finishes.
 * The code argument goes into the error log and into both reports, so each report names the place
 * that asked for the ad. Instances come from the companion's getInstance, because the constructor
 * is private.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.garrilix.common.utils.SingletonHolder
import unnamed.ActivityUtils
import unnamed.AdIdProvider
import unnamed.EcpmReporter
import unnamed.LogUtils
import unnamed.TTAdManagerHolder

/**
 * Shows a full-screen interstitial ad; the code names the place that shows it in the eCPM report.
 */
class InterFullSinglePresenter private constructor(activity: Activity) {
    private val TAG = "InterFullSinglePresenter"
    private val adNative: TTAdNative = TTAdManagerHolder.get().createAdNative(activity.applicationContext)

    fun showAd(code: Int, activity: Activity) {
        val adSlot = AdSlot.Builder()
            .setCodeId(AdIdProvider.getInterFullCodeId())
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        adNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(errorCode: Int, message: String) {
                LogUtils.e(TAG, "load error $errorCode $message code = $code")
            }

            // Nothing is shown at load time; showing waits for the cached callback below.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {}

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                // The activity may have finished while the video downloaded. In that case, or with
                // a null ad, the ad is dropped without a log line.
                if (ad == null || !ActivityUtils.isActivityAlive(activity)) return
                ad.setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        // A show and a click both send the mediation manager's show eCPM under the
                        // same label; the third argument, "1" or "2", tells them apart.
                        EcpmReporter().report(ad.mediationManager.showEcpm, "插全屏", "1", code.toString())
                    }

                    override fun onAdVideoBarClick() {
                        EcpmReporter().report(ad.mediationManager.showEcpm, "插全屏", "2", code.toString())
                    }

                    override fun onAdClose() {}
                    override fun onVideoComplete() {}
                    override fun onSkippedVideo() {}
                })
                ad.showFullScreenVideoAd(activity)
            }
        })
    }

    companion object : SingletonHolder<InterFullSinglePresenter, Activity>(::InterFullSinglePresenter)
}
