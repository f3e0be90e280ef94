package unnamed

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.common.app.App

/**
 * Reports the eCPM info of an ad that was shown ("1"), clicked ("2") or watched to the end ("3"),
 * with the kind of ad and the module that showed it.
 */
class EcpmReporter {
    fun report(info: MediationAdEcpmInfo?, adType: String, reqPos: String, module: String) {
        info ?: return
        Analytics.getInstance().reportEvent(
            App.instance, "ad_ecpm",
            "$adType|$reqPos|$module|${info.sdkName}|${info.slotId}|${info.ecpm}|${info.reqBiddingType}"
        )
    }
}
