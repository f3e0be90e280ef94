/*
 * Loads and shows one rewarded-video ad through the openadsdk mediation API, and calls a caller's
 * RewardCallback once the reward is earned. An ad is preloaded when the instance is built.
 * showRewardVideo resets the state for each request, then either grants the reward at once or goes
 * to showRewardAd. showRewardAd shows the cached ad if its mediation manager is ready; otherwise
 * it opens a loading dialog, sets pendingShow and reloads, so that onRewardVideoCached shows the
 * ad later. notifySuccess grants the reward only once isRewardVerify is set, and playCompleted
 * keeps it to one grant per request. CountDownTimers guard against stalls, and all state sits in
 * fields of this one instance, so each request overwrites the previous activity and callback.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.common.app.App
import com.garrilix.common.app.AppExitHelper
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.music.SoundEffectPlayer
import com.garrilix.common.utils.AdUtils
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.common.utils.ToastUtils

import unnamed.ActivityUtils
import unnamed.AdConfig
import unnamed.AdIdProvider
import unnamed.Analytics
import unnamed.EcpmReporter
import unnamed.LogUtils
import unnamed.SpHelper
import unnamed.TTAdManagerHolder

/**
 * The constructor is private, so instances come through the companion; the Activity given here is
 * used until showRewardVideo replaces it.
 */
class RewardXrhlSinglePresenter private constructor(activity: Activity){
    private val TAG = "RewardXrhlVideoSinglePresenter"

    private var adNative: TTAdNative? = null
    private var currentAd: TTRewardVideoAd? = null
    private var loadedAd: TTRewardVideoAd? = null

    /**
     * Counts requests in the current load cycle; onError stops retrying once it passes 2, and a
     * successful load or cache resets it.
     */
    private var loadTryCount = 0
    /**
     * Counts how often showRewardAd fell back to loading during one showRewardVideo call; it is
     * reset to 0 there and caps that fallback at four passes.
     */
    private var loadRetryCount = 0
    private var callback: RewardCallback? = null
    private var showTimer: CountDownTimer? = null
    private var loadingTimer: CountDownTimer? = null

    private var loadingDialog: LoadingDialog? = null
    private lateinit var moduleType: String
    private var activity: Activity

    private var ecpmReporter: EcpmReporter? = null
    private lateinit var requestId: String
    private var oldUser = false

    private var timeoutTimer: CountDownTimer? = null

    /**
     * Set by onRewardVideoAdLoad and onRewardVideoCached, and cleared on error, on show and on
     * timeouts; showRewardAd needs it true before it shows.
     */
    private var loadSuccess = false
    /**
     * Marks that a show is waiting for a load; onRewardVideoCached consumes it by calling
     * showRewardAd.
     */
    private var pendingShow = false

    /**
     * When true, a loading timeout keeps pendingShow, so the ad still appears once it is cached;
     * it is cleared after a show or a loading timeout.
     */
    private var forceShow = false

    /**
     * Keeps the show-type eCPM report ("1") to one per showRewardVideo call, whether it comes from
     * onAdShow or from the ks timeout.
     */
    private var showReported = false

    /**
     * Gate for notifySuccess: set by onRewardVerify, by a non-ks close or by a bypassed request,
     * and cleared when the reward is granted or a new show starts.
     */
    private var isRewardVerify = false
    /**
     * The caller's request type from showRewardVideo; updateModuleType maps it to the module label
     * sent with eCPM reports.
     */
    private var callBackType = 0
    init {
        this.activity = activity
        moduleType = ""
        requestId = ""
        adNative = TTAdManagerHolder.get().createAdNative(AppExitHelper.getInstance().appContext)
        tryLoad()
    }

    /**
     * Set by notifySuccess and reset per request; the close, verify and timeout paths check it, so
     * the callback fires at most once.
     */
    private var playCompleted = false

    /**
     * Returns this, so the call can be chained before showRewardVideo on the companion instance.
     */
    fun withForceShow(show: Boolean): RewardXrhlSinglePresenter {
        this.forceShow = show
        return this
    }

    /**
     * Passes the private constructor to SingletonHolder, which takes an Activity argument.
     */
    companion object : SingletonHolder<RewardXrhlSinglePresenter, Activity>(::RewardXrhlSinglePresenter)

    /**
     * Every load goes through here, so each request, including each retry, is counted against the
     * onError limit.
     */
    private fun tryLoad() {
        loadTryCount++
        requestAd()
    }

    /**
     * Builds a vertical reward slot for the current reward code id and user, then starts an
     * asynchronous load whose listener updates the shared flags.
     */
    private fun requestAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(AdIdProvider.getRewardCodeId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName("金币")
            .setRewardAmount(3)
            .setUserID(App.instance.userId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0f)
                    .setBidNotify(true)
                    .setUseSurfaceView(false)
                    .setExtraObject("pangle", "pangle media_extra")
                    .setExtraObject("gdt", "gdt custom data")
                    .setExtraObject("ks", "ks custom data")
                    .setExtraObject("gromoreExtra", AdIdProvider.getRewardCodeId())
                    .build()
            )
            .build()

        // Tags the load event "old" or "new"; oldUser is refreshed by showRewardVideo and
        // showRewardAd, so the first load in init reports "new".
        Analytics.getInstance().reportEvent(App.instance, "count_reward_video_load", if (oldUser) "old" else "new")
        adNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                loadSuccess = false
                // With the counter starting at 1, three failed requests in a row end the cycle: 1
                // and 2 retry, 3 resets to 0, closes any pending loading dialog and reports the
                // failure.
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    if (pendingShow) {
                        dismissDialog()
                    }
                    Analytics.getInstance().reportEvent(App.instance, "count_reward_video_load_fail", "$code $message")
                } else {
                    tryLoad()
                }
                Log.e(TAG, "load RewardVideo ad error : $code, $message loadTryCount = $loadTryCount")
            }

            // The cache callback is the one that ends the loading timer and starts a waiting show.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                loadTryCount = 0
                Analytics.getInstance().reportEvent(App.instance, "count_reward_video_load_success", if (oldUser) "old" else "new")
                Log.d(TAG, "onRewardVideoCached....缓存成功")
                AdUtils.onAdCached()
                loadSuccess = true
                // Show the ad that was requested while nothing was cached yet
                if (pendingShow) {
                    pendingShow = false
                    showRewardAd()
                }
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}

            // Keeps the ad for showRewardAd; the multi-bidding entries are only logged and skipped
            // when null.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                loadedAd = ad
                loadSuccess = true
                loadTryCount = 0
                Log.e(TAG, "load RewardVideo ad success !")
                loadedAd?.mediationManager?.let { mediationManager ->
                    mediationManager.multiBiddingEcpm?.let { bList ->
                        if (!bList.isEmpty()) {
                            bList.forEach {
                                if (it != null) {
                                    LogUtils.d(TAG, "多阶+client相关信息 " +
                                            "AdNetworkPlatformId" + it.slotId +
                                            "  ReqBiddingType:" + it.reqBiddingType +
                                            "  ecpm:" + it.ecpm +
                                            "  LevelTag:" + it.levelTag +
                                            "  ErrorMsg:${it.errorMsg}"
                                    )
                                }
                            }
                        }
                    }

                    LogUtils.i(TAG, "reward ad loadinfos: ${mediationManager.adLoadInfo}")
                }
            }
        })
    }

    /**
     * Refreshes the user type and module label before showing, because both are attached to the
     * analytics and eCPM reports sent from the listener callbacks.
     */
    private fun showRewardAd() {
        if(!ActivityUtils.isActivityAlive(activity)){
            LogUtils.i(TAG,"showRewardAd 设置缓存失效 loadSuccess = false")
        }
        SoundEffectPlayer.pauseBgm()
        App.instance.isRewardShowing = true
        App.instance.isAdShowing = true
        oldUser = AdIdProvider.isOldUser()
        moduleType = ""
        App.instance.setRewardAdType(0)
        updateModuleType()
        LogUtils.i(TAG,"showRewardAd loadSuccess = $loadSuccess")
        currentAd = loadedAd
        // Shows only when a load succeeded and the mediation manager reports isReady; any other
        // state falls through to the load-and-wait branch.
        if (loadSuccess && currentAd != null && currentAd!!.mediationManager != null && currentAd!!.mediationManager.isReady) {
            LogUtils.d(TAG, "showRewardAd 展示")

            val ad = loadedAd ?: return
            ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        isRewardVerify = false
                        cancelShowTimer()
                        dismissDialog()
                        Analytics.getInstance().reportEvent(App.instance, "count_reward_video_load_show", if (oldUser) "old" else "new")
                        // Clearing loadSuccess here makes a later showRewardAd wait for a fresh
                        // load instead of reusing an ad that was already shown.
                        loadSuccess = false
                        // Keeps a running count of shows in SpHelper under KEY_SHOW_VIDEO_TIMES.
                        var showTimes = SpHelper.getInt("KEY_SHOW_VIDEO_TIMES", 0)
                        showTimes += 1
                        SpHelper.put("KEY_SHOW_VIDEO_TIMES", showTimes)
                        LogUtils.d(TAG, "onRewardedAdShow showTimes = $showTimes")

                        ad.mediationManager.showEcpm?.let {
                            LogUtils.d(TAG, "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = ${it.reqBiddingType}")
                            if (!showReported) {
                                showReported = true
                                reportEcpm(it, "1")
                            }
                        }
                        SoundEffectPlayer.pauseBgm()
                        pendingShow = false

                        // When the SDK cache option is off, the next ad is requested as soon as
                        // this one appears, so a later request can show without waiting.
                        if(! AdConfig.appConfig.isUseRewardSdkCache) {
                            tryLoad()
                        }
                    }

                    override fun onAdVideoBarClick() {}
                    // For networks other than "ks", the reward is granted on close. isRewardVerify
                    // is set first because notifySuccess returns early unless it is true; a "ks"
                    // close leaves it, so the timeout grants nothing for an unverified ad.
                    // playCompleted stops a second grant.
                    override fun onAdClose() {
                        LogUtils.d(TAG, "onRewardedAdClosed")
                        ad.mediationManager?.showEcpm?.let {
                            if(it.sdkName != "ks"){
                                isRewardVerify = true
                                if (!playCompleted) {
                                    notifySuccess()
                                    reportWatchFinish()
                                }
                            }
                        }
                    }

                    override fun onVideoComplete() {}
                    // A playback error turns into a pending show: the reload's onRewardVideoCached
                    // calls showRewardAd again while a fresh loading dialog is displayed.
                    override fun onVideoError() {
                        pendingShow = true
                        tryLoad()
                        dismissDialog()
                        showLoadingDialog()
                        LogUtils.d(TAG, "onRewardedAdShowFail message = ")
                    }

                    // For the ks network the grant happens here rather than on close; other
                    // networks only get isRewardVerify set, and their grant waits for onAdClose.
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        isRewardVerify = true
                        LogUtils.d(TAG, "onRewardVerify")
                        ad.mediationManager?.showEcpm?.let {
                            if(it.sdkName == "ks"){
                                if (!playCompleted) {
                                    notifySuccess()
                                    reportWatchFinish()
                                }
                            }
                        }
                    }

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {}
                    override fun onSkippedVideo() {}
                }
            )
            //4.设置 TTRewardVideoAd.RewardAdInteractionListener回调，展示广告
            ad.showRewardVideoAd(activity)
            // The timer depends on the network that served the ad: ks gets the 30 s timeout that
            // can grant the reward, the others the 20 s show timer that onAdShow cancels.
            ad.mediationManager?.showEcpm?.let {
                if (it.sdkName == "ks") {
                    startTimeout()
                } else {
                    startShowTimer()
                }
                forceShow = false
                LogUtils.d(TAG, "showRewardAd adNetworkPlatformId: ${it.sdkName}   adNetworkRitId：${it.slotId}   ecpm: ${it.ecpm}")
            }
        } else {
            // The load-and-wait branch: currentAd is cleared, and the loading timer bounds how
            // long the dialog waits for onRewardVideoCached.
            showLoadingDialog()
            LogUtils.d(TAG, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            currentAd = null
            // Values 0 to 3 pass, so at most four reload attempts run per showRewardVideo call
            // before this returns with the dialog still open.
            if (loadRetryCount > 3) {
                LogUtils.i(TAG,"---广告加载失败重试次数大于3次---")
                return
            }
            loadRetryCount++
            startLoadingTimer()
            //主动加载广告，在onRewardVideoCached回调中show住处视频
            pendingShow = true
            tryLoad()
        }
    }

    /**
     * The guard and reset happen first, so a second path arriving at the same moment returns
     * early; the callback is nulled so a stale listener is never called again.
     */
    private fun notifySuccess() {
        if (!isRewardVerify) {
            LogUtils.i(TAG, "setCallback isRewardVerify = false")
            return
        }
        isRewardVerify = false
        App.instance.isRewardShowing = false
        playCompleted = true
        LogUtils.i(TAG, "setCallback moduleType = $moduleType")
        Analytics.getInstance().reportEvent(App.instance, "count_reward_video_play_complete", if (oldUser) "old" else "new")
        LogUtils.i(TAG, "rewardVideoAd Callback")
        callback?.success()
        callback = null
    }

    /**
     * The null check stops a second timer from starting while one is running.
     */
    private fun startShowTimer() {
        if (showTimer != null) {
            return
        }
        LogUtils.d(TAG, "Video startShowTimeOut")
        showTimer = object : CountDownTimer(20 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // Reached only if onAdShow did not cancel the timer within 20 s: the show is
            // abandoned, no reward is granted and a fresh load starts.
            override fun onFinish() {
                cancelShowTimer()
                Analytics.getInstance().reportEvent(App.instance, "count_reward_video_time_out", if (oldUser) "old" else "new")
                loadSuccess = false
                pendingShow = false
                dismissDialog()
                tryLoad()
            }
        }.start()
    }

    private fun cancelShowTimer() {
        LogUtils.d(TAG, "Video cancelShowTimer")
        showTimer?.cancel()
        showTimer = null
    }

    /**
     * Sends the finish-type report ("3") for the ad stored in currentAd by showRewardAd.
     */
    private fun reportWatchFinish() {
        currentAd?.mediationManager?.showEcpm?.let {
            LogUtils.i(TAG, "adReportVideoWatchFinish adReport click id = " + it.slotId)
            reportEcpm(it, "3")
        }
    }

    /**
     * Creates the reporter on first use and tags each report with the current moduleType.
     */
    private fun reportEcpm(v: MediationAdEcpmInfo?, type: String) {
        if (ecpmReporter == null) ecpmReporter = EcpmReporter()
        ecpmReporter?.report(v, "激励视频", type, moduleType)
    }

    interface RewardCallback {
        fun success()
    }

    /**
     * Runs for ks ads only, and onAdShow does not cancel it, so it always fires 30 s after the
     * show and starts a reload.
     */
    private fun startTimeout() {
        if (timeoutTimer != null) {
            return
        }
        LogUtils.d(TAG, "Video startTimeOut")
        timeoutTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                loadSuccess = false
                pendingShow = false
                tryLoad()
                // If the reward was not granted yet, a missing show report is sent; notifySuccess
                // then grants only when onRewardVerify has set isRewardVerify.
                if (!playCompleted) {
                    reportShowEcpm()
                    notifySuccess()
                }
                dismissDialog()
                cancelTimeout()
            }
        }.start()
    }

    private fun reportShowEcpm() {
        currentAd?.mediationManager?.showEcpm?.let {
            // Skips the report when the info has no slotId or onAdShow has sent it.
            if(!showReported && !TextUtils.isEmpty(it.slotId)){
                showReported = true
                reportEcpm(it, "1")
            }
        }
    }

    private fun cancelTimeout() {
        LogUtils.d(TAG, "Video cancelTimerOut")
        timeoutTimer?.cancel();
        timeoutTimer = null
    }

    /**
     * Unknown types leave the label empty, e.g. a callBackType other than SIGN_WITHDRAW or
     * NEW_USER reports "".
     */
    private fun updateModuleType() {
        moduleType = ""
        if (callBackType == LimitSqhbEvent.SIGN_WITHDRAW){
            moduleType = "签到提现弹窗"
        }else if (callBackType == LimitSqhbEvent.NEW_USER){
            moduleType = "新人好礼"
        }
        Log.d(TAG, "setModuleType  module_type = $moduleType callBackType = $callBackType")
    }


    /**
     * Started only from the load-and-wait branch; onRewardVideoCached cancels it, so it fires only
     * when no ad was cached within 20 s.
     */
    private fun startLoadingTimer() {
        if (loadingTimer != null) {
            return
        }

        LogUtils.d(TAG, "Video startLoadingTimeOut")

        loadingTimer = object : CountDownTimer(20 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // With forceShow the user only gets a toast and pendingShow stays set, so a late cache
            // still shows the ad; without it the pending show is dropped.
            override fun onFinish() {
                if(this@RewardXrhlSinglePresenter.forceShow){
                    ToastUtils.showToast("正在加载视频，请稍等");
                }else {
                    pendingShow = false
                }
                LogUtils.d(TAG, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                this@RewardXrhlSinglePresenter.forceShow = false
                cancelLoadingTimer()
                dismissDialog()
            }
        }.start()
    }

    private fun cancelLoadingTimer() {
        LogUtils.d(TAG, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    private fun showLoadingDialog()  {

        LogUtils.d(TAG, "initDialog show 0");

        if (!ActivityUtils.isActivityAlive(
                activity
            )
        )
            return


        // dismissDialog nulls the field, so a new dialog is built for the current activity after
        // each dismissal.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(
                activity, "加载中,请稍候...", false, true
            )
        }

        // A dialog that is already showing is dismissed and shown again rather than stacked.
        loadingDialog?.let { dialog ->

            if (dialog.isShowing) {
                dialog.dismiss()
            }

            dialog.show()

            LogUtils.d(TAG, "initDialog show 1");
        }
    }

    /**
     * Nulling the field makes showLoadingDialog build a new dialog next time.
     */
    private fun dismissDialog() {
        loadingDialog?.dismissDialog()
        loadingDialog = null

        LogUtils.d(TAG, "shutDialog onDismiss")
    }

    /**
     * Public entry point; every call replaces the activity and callback, so only the latest caller
     * is notified.
     */
    fun showRewardVideo(
        activity: Activity,
        callBackType: Int,
        callBackListener: RewardCallback
    ) {
        LogUtils.d(TAG, "showRewardVideo callBackType = $callBackType");
        // Returns early only when AdUtils.isFastClick() is false and the reward is not locked; a
        // locked reward always passes.
        if (!AdUtils.isFastClick() && !App.instance.isRewardLocked()) {
            LogUtils.d(TAG, "2 点击太快 showType = ");
            return;
        }
        // Clears the flags for this request, so the show report, the retry cap and the single
        // grant all start fresh.
        isRewardVerify = false
        oldUser = AdIdProvider.isOldUser()
        this.activity = activity
        showReported = false
        loadRetryCount = 0
        playCompleted = false
        this.callBackType = callBackType
        callback = callBackListener
        // With the reward locked or rewardGoldAdSwitch equal to 1, no ad is shown: isRewardVerify
        // is set so that notifySuccess passes its gate and calls the callback at once.
        if(App.instance.isRewardLocked()||AdConfig.appConfig.rewardGoldAdSwitch == 1) {
            isRewardVerify = true
            notifySuccess()
        }else{
            showRewardAd()
        }

    }

}
