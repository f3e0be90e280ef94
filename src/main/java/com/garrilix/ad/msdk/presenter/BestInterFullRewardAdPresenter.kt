/*
 * Keeps at most one loaded reward video and one request waiting for it. showAd plays a cached
 * video if it is ready; otherwise it parks the request and starts a load. When the load caches a
 * video, showAd runs again for the parked request, and when the load fails, the parked request is
 * failed. During playback, per-play flags record reward and skip, and on close they decide between
 * the reward event and the skip callback. The fields are read and written without locks.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.garrilix.common.app.App
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.utils.SingletonHolder
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityUtils
import unnamed.AdIdProvider
import unnamed.AdRequest
import unnamed.EcpmReporter
import unnamed.LogUtils
import unnamed.TTAdManagerHolder

/**
 * Shows reward videos for the screens' ad requests. A video that grants its reward posts
 * TaskContinueEvent(request type, request code); a skipped one goes to AdCallback.skip, a failed
 * one to AdCallback.onError, and both are told to the request's listener.
 */
class BestInterFullRewardAdPresenter private constructor(activity: Activity) {
    private val TAG = "BestInterFullRewardAd"
    /**
     * Built from the application context, so this long-lived object does not keep the first
     * activity.
     */
    private val adNative: TTAdNative = TTAdManagerHolder.get().createAdNative(activity.applicationContext)
    /**
     * Taken and set back to null by showAd before playing, so each loaded video is shown only
     * once.
     */
    private var cachedAd: TTRewardVideoAd? = null
    /**
     * Stops a second load from starting while one is already in flight, whether it came from
     * preload or showAd.
     */
    private var isLoading = false
    /**
     * Holds a single request. A second showAd during a load replaces the first, and the replaced
     * request gets no callback.
     */
    private var waiting: Waiting? = null

    private class Waiting(val activity: Activity, val request: AdRequest, val callback: AdCallback)

    /** Loads a video ahead, so the next showAd can play it at once. */
    fun preload() {
        if (cachedAd == null && !isLoading) load()
    }

    fun showAd(activity: Activity, request: AdRequest, callback: AdCallback) {
        val ad = cachedAd
        // A cached video that is not ready is kept until the next load's cached callback
        // overwrites it.
        if (ad != null && ad.mediationManager.isReady) {
            cachedAd = null
            play(activity, ad, request, callback)
        } else {
            waiting = Waiting(activity, request, callback)
            if (!isLoading) load()
        }
    }

    private fun load() {
        isLoading = true
        val adSlot = AdSlot.Builder()
            .setCodeId(AdIdProvider.getRewardCodeId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setUserID(App.instance.userId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).build())
            .build()
        adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                isLoading = false
                LogUtils.e(TAG, "load error $code $message")
                // A load started by preload has no waiting request, so the error is only logged.
                val pending = waiting ?: return
                waiting = null
                fail(pending.request, pending.callback, code, message)
            }

            // Ignored, so play starts only once the video is cached.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {}

            override fun onRewardVideoCached() {}

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                isLoading = false
                cachedAd = ad
                val pending = waiting ?: return
                waiting = null
                // Goes back through showAd, so readiness is checked again. A null or unready video
                // parks the request again and starts a new load.
                showAd(pending.activity, pending.request, pending.callback)
            }
        })
    }

    private fun play(activity: Activity, ad: TTRewardVideoAd, request: AdRequest, callback: AdCallback) {
        // A finished or destroyed activity drops the request silently: neither the callback nor
        // the listener is told.
        if (!ActivityUtils.isActivityAlive(activity)) return
        var rewarded = false
        var skipped = false
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                EcpmReporter().report(ad.mediationManager.showEcpm, "激励视频", "1", request.adId().toString())
            }

            override fun onAdVideoBarClick() {}

            // Reward takes priority. A play that was both verified and skipped posts the reward
            // event, and a close with neither flag does nothing.
            override fun onAdClose() {
                if (rewarded) {
                    EventBus.getDefault().post(TaskContinueEvent(request.adType(), request.adId()))
                } else if (skipped) {
                    callback.skip(request.adId())
                    request.listener?.onAdEvent("onSkippedVideo")
                }
            }

            override fun onVideoComplete() {}

            override fun onVideoError() {
                // -1 marks a playback error, as opposed to a load error code from the ad SDK.
                fail(request, callback, -1, "video error")
            }

            override fun onRewardVerify(
                rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?
            ) {
                rewarded = rewardVerify
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {}

            override fun onSkippedVideo() {
                skipped = true
            }
        })
        ad.showRewardVideoAd(activity)
    }

    /**
     * The callback is told first, then the request's listener, if it has one, gets the event name.
     */
    private fun fail(request: AdRequest, callback: AdCallback, code: Int, message: String?) {
        callback.onError(code, message)
        request.listener?.onAdEvent("RewardVideoErrorFull")
    }

    interface AdCallback {
        /**
         * Both methods have empty defaults, so a caller overrides only the outcomes it handles.
         */
        fun onError(errorCode: Int, errorMsg: String?) {}

        fun skip(adId: Int) {}
    }

    /**
     * The constructor is private, so instances come only from the companion, which passes the
     * constructor reference to SingletonHolder.
     */
    companion object : SingletonHolder<BestInterFullRewardAdPresenter, Activity>(::BestInterFullRewardAdPresenter)
}
