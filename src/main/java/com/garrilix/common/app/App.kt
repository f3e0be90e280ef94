package com.garrilix.common.app

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.garrilix.common.network.ApiClient
import com.garrilix.common.receiver.BatteryChangeReceiver
import com.garrilix.walk.R
import com.zzxy.httplibrary.HttpManager
import me.hgj.jetpackmvvm.base.Ktx
import unnamed.AdConfig
import unnamed.SpHelper
import unnamed.SuccessObserver
import unnamed.TTAdManagerHolder

/**
 * The application: points the network layer at the backend and loads the app config that the
 * screens read through AdConfig.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        Ktx.app = this
        registerActivityLifecycleCallbacks(AppExitHelper.getInstance())
        TTAdManagerHolder.init(this)
        HttpManager.getInstance().init(getString(R.string.api_base_url))
        BatteryChangeReceiver.register(this)
        ApiClient.getApi(this).getAppConfig(SuccessObserver { config ->
            config?.let { AdConfig.appConfig = it }
        })
    }

    /** The signed-in user (saved at WeChat login), empty before. */
    val userId: String
        get() = SpHelper.getString("user_id", "")

    /** Whether an ad, or a reward video in particular, is on screen. */
    var isAdShowing = false
    var isRewardShowing = false

    private var rewardAdType = 0

    fun setRewardAdType(type: Int) {
        rewardAdType = type
    }

    /**
     * While the config locks rewards, reward videos grant their reward without being shown.
     */
    fun isRewardLocked(): Boolean = AdConfig.appConfig.isRewardLocked()

    /**
     * Whether the "set as phone ringtone" action is hidden; a setting of this build.
     */
    fun isPhoneRingDisabled(): Boolean = resources.getBoolean(R.bool.phone_ring_disabled)

    /** Whether the user is a VIP, as the backend's user data says. */
    fun isVip(): Boolean = AdConfig.appConfig.userData.isVip

    /** Set while an Alipay binding started from a withdraw popup is under way. */
    var zfbSignInPending = false

    /** Whether the config holds back the new-user red packet's close button for a moment. */
    fun isRedPacketEnabled(): Boolean = AdConfig.appConfig.isRed_packet_enabled

    /** Whether the config turns every ad off (closeAllAd). */
    fun isAdClosed(): Boolean = AdConfig.appConfig.isCloseAllAd

    companion object {
        private var splashVisible = false
        private var launchFlag = 0

        fun setAdShowing(showing: Boolean) {
            instance.isAdShowing = showing
        }

        fun setSplashVisible(visible: Boolean) {
            splashVisible = visible
        }

        fun setLaunchFlag(flag: Int) {
            launchFlag = flag
        }

        @JvmStatic
        lateinit var instance: App

        @JvmField
        var context: Context? = null

        /**
         * Whether login must wait for the agreement tick; a setting of this build.
         */
        @JvmStatic
        fun isAgreementRequired(): Boolean = instance.resources.getBoolean(R.bool.agreement_required)

        /**
         * Whether this build is the one sent for app-store review, which hides some entries; a
         * setting of this build.
         */
        @JvmStatic
        fun isAuditMode(): Boolean = instance.resources.getBoolean(R.bool.audit_mode)
        /** 1 while an ad the app asked for is on screen, 0 when none is. */
        @JvmStatic
        fun setAdStatus(status: Int) {
            instance.isAdShowing = status == 1
        }

        /** Whether a long check (a captcha) is under way. */
        private var loading = false

        @JvmStatic
        fun setLoading(loading: Boolean) {
            this.loading = loading
        }

        /** Whether this is a debuggable build. */
        @JvmStatic
        fun isDebug(): Boolean = instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
