package com.garrilix.common.app

import android.app.Application
import android.content.Context
import com.garrilix.common.network.ApiClient
import com.garrilix.common.receiver.BatteryChangeReceiver
import com.garrilix.walk.R
import com.zzxy.httplibrary.HttpManager
import me.hgj.jetpackmvvm.base.Ktx
import unnamed.AdConfig
import unnamed.SuccessObserver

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
        HttpManager.getInstance().init(getString(R.string.api_base_url))
        BatteryChangeReceiver.register(this)
        ApiClient.getApi(this).getAppConfig(SuccessObserver { config ->
            config?.let { AdConfig.appConfig = it }
        })
    }

    /**
     * Whether the "set as phone ringtone" action is hidden; a setting of this build.
     */
    fun isPhoneRingDisabled(): Boolean = resources.getBoolean(R.bool.phone_ring_disabled)

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmField
        var context: Context? = null

        /**
         * Whether login must wait for the agreement tick; a setting of this build.
         */
        @JvmStatic
        fun isAgreementRequired(): Boolean = instance.resources.getBoolean(R.bool.agreement_required)
    }
}
