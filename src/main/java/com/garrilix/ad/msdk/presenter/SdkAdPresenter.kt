/*
 * Holds one native express ad and one target container, and puts the ad into the container once
 * both are known. loadAd records the module, destroys any earlier ad and starts a new load; showAd
 * records the container. Each of them then calls render, which returns at once until both an ad
 * and a container are present, so the two calls may come in either order. render attaches a
 * listener that reports show and click eCPM under the module, and it adds the ad view only when
 * rendering succeeds, replacing the container's children.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.garrilix.common.utils.SingletonHolder
import unnamed.AdIdProvider
import unnamed.EcpmReporter
import unnamed.LogUtils
import unnamed.TTAdManagerHolder

/**
 * A native express (feed) ad in a container of a screen: loadAd fetches it for a module, showAd
 * names the container; it appears there once both have happened.
 */
class SdkAdPresenter private constructor(activity: Activity) {
    private val TAG = "SdkAdPresenter"
    private val adNative: TTAdNative = TTAdManagerHolder.get().createAdNative(activity.applicationContext)
    private var expressAd: TTNativeExpressAd? = null
    private var container: ViewGroup? = null
    private var module = ""

    fun loadAd(muted: Boolean, module: String, position: String) {
        this.module = module
        // The old ad is destroyed and cleared before the new load. Until the new ad arrives, a
        // showAd call finds expressAd null and renders nothing.
        expressAd?.destroy()
        expressAd = null
        LogUtils.d(TAG, "loadAd module = $module position = $position")
        val adSlot = AdSlot.Builder()
            .setCodeId(AdIdProvider.getExpressCodeId())
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(muted).build())
            .build()
        adNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                LogUtils.e(TAG, "load error $code $message module = $module")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // Only the first ad of the batch is kept. An empty list leaves expressAd null, so
                // render does nothing.
                expressAd = ads.firstOrNull()
                render()
            }
        })
    }

    fun showAd(activity: Activity, container: ViewGroup) {
        this.container = container
        render()
    }

    private fun render() {
        // Either one missing means this call waits; the other of loadAd and showAd will call
        // render again.
        val ad = expressAd ?: return
        val parent = container ?: return
        // The module is copied now, so a later loadAd with another module does not change what
        // this ad's click and show reports carry.
        val adModule = module
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                EcpmReporter().report(ad.mediationManager.showEcpm, "信息流", "2", adModule)
            }

            override fun onAdShow(view: View?, type: Int) {
                EcpmReporter().report(ad.mediationManager.showEcpm, "信息流", "1", adModule)
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LogUtils.e(TAG, "render error $code $msg")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // Clearing first leaves the new ad view as the container's only child, even if
                // render runs more than once.
                parent.removeAllViews()
                parent.addView(view)
            }
        })
        ad.render()
    }

    companion object {
        private val holder = SingletonHolder<SdkAdPresenter, Activity>(::SdkAdPresenter)

        @JvmStatic
        fun getInstance(activity: Activity): SdkAdPresenter = holder.getInstance(activity)
    }
}
