/*
 * Loads splash ads through a TTAdNative and shows each as an inflated overlay in the current
 * activity's content view, with a loading dialog while no ready ad exists. The constructor starts
 * the first load, so an ad may already be rendered when showSplash is called. showSplash resets
 * the per-request flags and either attaches the rendered ad or shows the dialog, starts a 20 s
 * timer and loads. A render that arrives while isLoading is set attaches the ad itself and starts
 * the next preload. A close, a render failure or a used-up retry budget ends in releaseAd, which
 * hides the layout, destroys pendingAd and calls the destroy listener.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.msdk.AdMsdk
import com.garrilix.ad.msdk.R
import com.garrilix.common.app.App
import com.garrilix.common.app.AppExitHelper
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.music.SoundEffectPlayer
import com.garrilix.common.utils.DensityUtils
import com.garrilix.common.utils.SingletonHolder
import unnamed.ActivityUtils
import unnamed.AdConfig
import unnamed.AdIdProvider
import unnamed.Analytics
import unnamed.EcpmReporter
import unnamed.LogUtils
import unnamed.SpHelper
import unnamed.TTAdManagerHolder

/**
 * The constructor is private, so instances come only from the companion SingletonHolder, built
 * from an Activity.
 */
class InnerSplashPresenter private constructor(activity: Activity) {

    private val TAG = "InnerSplashPresenter"

    /**
     * Each load failure uses one unit, and nothing here restores it. Every load this instance
     * makes shares the same two reloads.
     */
    private var maxRetry = 2
    /**
     * Passed as the last argument of each eCPM report.
     */
    private var slotName = "内部开屏"

    private var activity: Activity? = null
    private var adNative: TTAdNative? = null

    private var sdkSwitched = false
    private var isWaitingShow = false
    /**
     * Set while a show request waits for a load. The render callback attaches an ad only while
     * this is true; otherwise it just stores the ad.
     */
    private var isLoading = false

    private var destroyListener: SplashDestroyListener? = null
    private var ecpmReporter: EcpmReporter? = null
    private var splashView: View? = null
    private var retryCount = 0
    private var isAdClicked = false
    private var csjSplashAd: CSJSplashAd? = null
    private var loadingTimer: CountDownTimer? = null
    /**
     * Set by a successful render. It is cleared when the ad is shown, on a load failure, by the
     * video timeout, and at the start of loadSplashAd unless isVideoMode is set.
     */
    private var loadSuccess: Boolean = false
    private var isOldUser: Boolean = false
    private var showCount: Int = 0
    private var loadAttempts = 0
    /**
     * Started only for ads whose show eCPM names the "ks" network. It runs 30 s.
     */
    private var timeoutTimer: CountDownTimer? = null


    /**
     * When true, loadSplashAd keeps loadSuccess as it is, so a rendered ad stays flagged while a
     * new load runs.
     */
    private var isVideoMode = false
    private var isRendered = false
    private var forceShow = false

    private var isSplashShown = false

    private var loadingDialog: LoadingDialog? = null

    private var isShowReady: Boolean = false
    private var pendingAd: CSJSplashAd? = null

    init {
        this.activity = activity
        // The native loader is created for AppExitHelper's current activity, not the activity
        // passed to the constructor.
        this.adNative = TTAdManagerHolder.get()
            .createAdNative(AppExitHelper.getInstance().currentActivity)

        countLoadAttempt()
    }

    private fun showSplashAd() {
        val activity = AppExitHelper.getInstance().currentActivity
        // The layout is inflated with no parent. Its root id, inner_splash_root, is what the
        // render callback uses to remove earlier copies.
        splashView = LayoutInflater.from(activity).inflate(R.layout.inner_splash_layout, null)

        SoundEffectPlayer.pauseBgm()

        App.setAdShowing(true)
        App.setSplashVisible(true)

        isOldUser = AdIdProvider.isOldUser()

        App.setLaunchFlag(0)

        LogUtils.d(TAG, "showSplashAd loadSuccess = $loadSuccess")

        LogUtils.d(TAG, "TTSplashAd = ${csjSplashAd}")

        Log.d(TAG, "showSplashAd TTSplashAd isReady = ${csjSplashAd?.mediationManager?.isReady}")

        // Both checks must pass. For example, loadSuccess true while the mediation manager reports
        // not ready takes the dialog path.
        if (loadSuccess && csjSplashAd?.mediationManager?.isReady == true) {
            LogUtils.i(TAG, "showRewardAd 展示")

            csjSplashAd?.let {
                val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)

                Log.d(TAG, "showSplashAd rootView = $rootView")

                // The listener is bound and the ad drawn into splashView before that view is
                // attached to the content view.
                showSplashAdView()
                rootView.addView(splashView)

                // Only for the "ks" network: after 30 s the flags are cleared and a new load
                // starts.
                if ("ks" == it.mediationManager?.showEcpm?.sdkName ) {
                    startVideoTimeout()
                }

                forceShow = false
                // A shown ad is used up: the next show call loads a new one.
                loadSuccess = false
            }

        } else {
            showLoadingDialog()
            LogUtils.i(TAG, "showRewardAd Loading 加载并展示 forceShow = $forceShow")

            // retryCount is reset to 0 by showSplash. Once it exceeds 3, the dialog stays up
            // with no timer and no new load.
            if (retryCount > 3) {
                LogUtils.d(TAG, "---广告加载失败重试次数大于3次---")

                return
            }

            retryCount += 1
            // Does nothing if a loading timer is already running.
            startLoadingTimer()
            isLoading = true

            // When loadSuccess is set but the ad is not ready, no load starts here. The dialog
            // then stays until the 20 s timer closes it.
            if (!loadSuccess) loadSplashAd()
        }
    }

    /**
     * With no dialog open, only the log runs.
     */
    private fun closeDialog() {
        loadingDialog?.dismissDialog()
        loadingDialog = null
        LogUtils.i(TAG, "shutDialog onDismiss")
    }

    /**
     * The public entry point for a show. The activity stored here is used by the dialog, analytics
     * and releaseAd. Views are still attached to AppExitHelper's current activity.
     */
    fun showSplash(activity: Activity, isVideoMode: Boolean) {
        this.isVideoMode = isVideoMode

        LogUtils.i(TAG, "showSplash loadSuccess = $loadSuccess")

        isOldUser = AdIdProvider.isOldUser()
        this.activity = activity
        retryCount = 0
        isAdClicked = false
        isWaitingShow = false

        showSplashAd()
    }

    /**
     * Returns this so it can be chained after the companion's getter.
     */
    fun setDestroyListener(listener: SplashDestroyListener): InnerSplashPresenter {
        this.destroyListener = listener
        return this
    }

    /**
     * Called by releaseAd after the held ad is destroyed, but only while the stored activity is
     * neither finishing nor destroyed.
     */
    interface SplashDestroyListener {
        fun onDestroy()
    }

    /**
     * Used by the constructor, after the render callback attaches an ad, and by the video timeout.
     * Each of these counts once and then loads.
     */
    private fun countLoadAttempt() {
        loadAttempts++
        loadSplashAd()
    }

    fun getSplashView(): View? {
        return splashView
    }

    fun loadSplashAd() {
        if (!isVideoMode) loadSuccess = false

        val appKey = AdIdProvider.getAppKey()
        val slotId = AdIdProvider.getFallbackSlotId()
        val mediationSplashRequestInfo = SplashRequestInfo(appKey, slotId)
        val widthPx = DensityUtils.getScreenWidth(activity)
        // The height passed is the screen height plus 90 px. For example, a 1920 px screen
        // requests 2010.
        val heightPx = DensityUtils.getScreenHeight(activity) + 90
        val adSlot = AdSlot.Builder()
            .setCodeId(AdIdProvider.getCodeId())
            .setImageAcceptedSize(widthPx, heightPx) //根据广告平台规则，传入原始View的宽高像素值
            .setMediationAdSlot(
                MediationAdSlot.Builder().setMuted(false)
                    .setVolume(1f) //开屏广告音频设置需要放到此字段中
                    .setBidNotify(true)
                    .setSplashPreLoad(true) //是否设置开屏预加载
                    .setMediationSplashRequestInfo(mediationSplashRequestInfo)
                    .build()
            )
            .build()

        // The ad is taken from onSplashRenderSuccess; onSplashLoadSuccess does nothing. The last
        // argument is a 15000 ms load timeout.
        adNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                csjSplashAd = splashAd
                loadSuccess = true
                isRendered = true

                // pendingAd keeps the first rendered ad until releaseAd destroys it, or a closed
                // ad takes its place; later renders only replace csjSplashAd.
                if (pendingAd == null) {
                    pendingAd = csjSplashAd
                }

                // The value defaults to 1. A value of 1 releases the ad unless the store switch is
                // on, and 0 releases it when all ads are closed. Any other value skips both
                // checks.
                val toMainActivity = SpHelper.getInt("KEY_TO_MAIN_ACTIVITY", 1)

                if (toMainActivity == 1) {
                    if (!AdConfig.appConfig.isStoreKpSwitch()) {
                        // releaseAd destroys pendingAd, which is this ad if no earlier ad was
                        // held.
                        releaseAd()

                        return
                    }
                } else if (toMainActivity == 0) {
                    if (AdMsdk.getInstance().isCloseAllAd) {
                        releaseAd()

                        Log.e(
                            TAG,
                            "onSplashAdLoadSuccess startHomeActivity isCloseAllAd true"
                        )

                        return
                    }
                }

                if (activity != null && !AdMsdk.getInstance().isCloseAllAd) {
                    SplashRenderHelper.onRenderSuccess(activity)

                    if (AdConfig.appConfig.isSsp_is_view()) SspViewHelper.showView(activity)
                }


                // The multi-bidding entries are only logged.
                val ecpmInfo = csjSplashAd?.mediationManager?.multiBiddingEcpm

                ecpmInfo.let {
                    it?.forEach { info ->
                        if (info != null) {
                            Log.e(
                                TAG,
                                "多阶+client相关信息 AdNetworkPlatformId" + info.slotId
                                        + "  ReqBiddingType:" + info.reqBiddingType
                                        + "  PreEcpm:" + info.ecpm
                                        + "  LevelTag:" + info.levelTag
                                        + "  ErrorMsg:" + info.errorMsg
                            )
                        }
                    }
                }


                // A show request is waiting, so the newly rendered ad is attached at once instead
                // of waiting for the next showSplash.
                if (isLoading && getSplashView() != null && csjSplashAd?.mediationManager?.isReady() == true) {
                    // Cleared before attaching, so the preload started below only stores its ad
                    // when it renders.
                    isLoading = false

                    closeDialog()

                    Log.e(TAG, "加载新的广告成功：${csjSplashAd?.mediationManager?.isReady()}")
                    Log.e(TAG, "加载新的广告成功：${csjSplashAd}")

                    val rootView =
                        AppExitHelper.getInstance().currentActivity.window.decorView.findViewById<ViewGroup>(
                            android.R.id.content
                        )

                    Log.d(TAG, "showSplashAd rootView = $rootView")

                    Log.e(
                        TAG,
                        "before-show ------isReady: ${csjSplashAd?.mediationManager?.isReady()}"
                    )
                    showSplashAdView()
                    Log.e(
                        TAG,
                        "after-show ------isReady: ${csjSplashAd?.mediationManager?.isReady()}"
                    )

                    // Drop any earlier splash layouts before attaching the new one
                    val iterator = rootView.iterator()
                    // Only the splash layouts are removed, not the screen's own content.
                    while (iterator.hasNext()) {
                        if (iterator.next().id == R.id.inner_splash_root) iterator.remove()
                    }

                    rootView.addView(getSplashView())

                    Log.e(TAG, "开始加载下一个：" )
                    // Starts the next preload; its render will find isLoading false.
                    countLoadAttempt()
                }

                Log.e(
                    TAG,
                    "开屏 load splash ad success ------isReady: ${csjSplashAd?.mediationManager?.isReady()}"
                )
                Log.e(TAG, "开屏 load splash ad success ------mTTSplashAd: $csjSplashAd")

                // Reported on every render success, including preloads that are never shown.
                Analytics.getInstance()
                    .reportEvent(
                        activity,
                        "count_splash_load_success",
                        if (isOldUser) "老" else "新"
                    )
            }

            // A render failure releases at once, without using a retry.
            override fun onSplashRenderFail(splashAd: CSJSplashAd?, csjAdError: CSJAdError?) {
                releaseAd()
            }

            override fun onSplashLoadSuccess() {
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                loadSuccess = false

                Log.e(
                    TAG,
                    "开屏 load splash ad error : ${csjAdError?.code}, ${csjAdError?.msg} reTry = $maxRetry"
                )
                // With maxRetry at 2, the first failure reloads with 1 left and the second reloads
                // with 0 left. The third failure releases and reports a load failure.
                if (maxRetry > 0) {
                    maxRetry--
                    Log.e(TAG, "开屏 onSplashAdLoadFail reload ... reTry = $maxRetry")
                    loadSplashAd()

                    // Sent after the decrement, so the reported value is the number of retries
                    // remaining.
                    Analytics.onEventWithValue(
                        activity,
                        "count_splash_re_load",
                        if (isOldUser) "old" else "new",
                        "" + maxRetry
                    )
                } else {
                    releaseAd()

                    Analytics.getInstance()
                        .reportEvent(activity, "count_splash_load_fail", if (isOldUser) "老" else "新")
                }
            }
        }, 15000)
    }

    /**
     * The listener is bound to whatever csjSplashAd holds now. splashView must already be
     * inflated, because the ad is drawn into it as a ViewGroup.
     */
    private fun showSplashAdView() {
        csjSplashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                LogUtils.d(TAG, "开屏 onAdClick")
                isShowReady = true

                // The clicked ad, not a later one that a preload has put in csjSplashAd.
                csjSplashAd.let {
                    // Without a show eCPM from the mediation layer, no click is reported.
                    val ecpmInfo = it.mediationManager.showEcpm ?: return

                    // An empty slotId only logs the fallback id; the eCPM info reported is
                    // unchanged.
                    if (TextUtils.isEmpty(ecpmInfo.slotId)) {
                        val code = AdIdProvider.getFallbackSlotId()

                        LogUtils.d(TAG, "aid == null 使用兜底  = $code")
                    }

                    // The request position is "2" for a click and "1" for a show.
                    reportEcpmInfo(ecpmInfo, "2")
                }
            }

            // closeType is not used; every close type releases the same way.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                isRendered = true
                // The closed ad is the one destroyed, not an ad preloaded while it showed.
                pendingAd = csjSplashAd
                releaseAd()
            }

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                LogUtils.d(TAG, "开屏展示 onAdShow ")

                isRendered = true

                // isWaitingShow is cleared by showSplash, so the show eCPM of the shown ad is
                // reported and the SDK flags are set once per show request.
                if (!isWaitingShow) {
                    isWaitingShow = true

                    val ecpmInfo = csjSplashAd.mediationManager.showEcpm

                    ecpmInfo?.let {
                        reportEcpmInfo(it, "1")

                        // These three names set both flags true, and any other name sets them
                        // false. With no show eCPM, the flags keep their earlier values.
                        if ("baidu" == it.sdkName || "1708" == it.sdkName || "ADbd" == it.customSdkName) {
                            isSplashShown = true
                            sdkSwitched = true
                        } else {
                            isSplashShown = false
                            sdkSwitched = false
                        }
                    }
                }


                // Outside the guard, so this is reported on every show callback.
                Analytics.getInstance()
                    .reportEvent(activity, "count_splash_show", if (isOldUser) "老" else "新")
            }
        })


        csjSplashAd?.showSplashView(getSplashView() as ViewGroup?)
    }

    /**
     * Only one loading timer exists at a time; the field is nulled again by cancelLoadingTimer.
     */
    private fun startLoadingTimer() {
        if (loadingTimer != null) return

        LogUtils.i(TAG, "Video startLoadingTimeOut")

        loadingTimer = object : CountDownTimer(20 * 1000, 1000) {
            override fun onFinish() {
                // Unless forceShow is set, a render arriving after the 20 s limit is stored but
                // not attached.
                if (!forceShow) isLoading = false

                LogUtils.i(TAG, "Video startLoadingTimeOut onFinish forceShow = $forceShow")

                forceShow = false
                // When a render has already attached the ad, this timer keeps running. At its
                // finish it only clears flags and finds no dialog.
                cancelLoadingTimer()

                closeDialog()
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }.also { it.start() }
    }

    private fun cancelLoadingTimer() {
        LogUtils.i(TAG, "Video cancelLoadingTimer")

        if (loadingTimer != null) loadingTimer!!.cancel()

        loadingTimer = null
    }

    private fun startVideoTimeout() {
        if (timeoutTimer != null) return

        LogUtils.i(TAG, "Video startTimeOut")

        timeoutTimer = object : CountDownTimer(30 * 1_000, 1_000) {
            override fun onFinish() {
                loadSuccess = false
                isLoading = false
                // A new load starts whether or not the shown ad has closed.
                countLoadAttempt()

                closeDialog()
                cancelTimeoutTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.also { it.start() }
    }

    private fun cancelTimeoutTimer() {
        LogUtils.i(TAG, "Video cancelTimerOut")

        if (timeoutTimer != null) timeoutTimer!!.cancel()

        timeoutTimer = null
    }

    private fun showLoadingDialog() {
        LogUtils.i(TAG, "initDialog show 0")
        // No dialog is made when ActivityUtils.isActivityAlive returns false for the stored
        // activity.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }

        // Any open dialog is closed first, so at most one dialog is referenced.
        closeDialog()
        loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)

        loadingDialog?.let {
            it.show()
            LogUtils.i(TAG, "initDialog show 1")
        }
    }

    private fun reportEcpmInfo(info: MediationAdEcpmInfo?, reqPos: String) {
        // The reporter is created on first use and reused for later reports.
        if (ecpmReporter == null) {
            ecpmReporter = EcpmReporter()
        }

        ecpmReporter?.report(info, "开屏", reqPos, slotName)
    }

    private fun releaseAd() {
        // A local copy allows the null check to hold. When the activity is finishing or destroyed,
        // nothing is hidden or destroyed and the listener is not called.
        val currentActivity = activity
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
            return
        }

        // rootView is used here only for the child-count log.
        val rootView =
            AppExitHelper.getInstance().currentActivity.window.decorView.findViewById<ViewGroup>(
                android.R.id.content
            )

        if (splashView != null) {
            // The layout is hidden, not removed. Earlier layouts are removed by id only when the
            // render callback attaches a new one.
            splashView!!.visibility = View.GONE
        }

        LogUtils.i(TAG, "ad-destroy-childCount-:" + rootView.childCount)

        // Only pendingAd, the closed or first rendered ad, is destroyed; csjSplashAd still
        // references the last rendered ad.
        if (pendingAd != null) {
            pendingAd?.mediationManager?.destroy()

            pendingAd = null
        }

        if (destroyListener != null) {
            destroyListener!!.onDestroy()
        }
    }

    /**
     * Instances are built through SingletonHolder from the supplied Activity.
     */
    companion object : SingletonHolder<InnerSplashPresenter, Activity>({ InnerSplashPresenter(it) })
}
