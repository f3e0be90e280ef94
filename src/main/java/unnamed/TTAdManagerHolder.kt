package unnamed

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Sets up the ad SDK with this app's id (App does it at start) and hands out its manager.
 */
object TTAdManagerHolder {
    @JvmStatic
    fun init(context: Context) {
        TTAdSdk.init(context, TTAdConfig.Builder().appId(AdIdProvider.getAppKey()).build())
    }

    @JvmStatic
    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
