package com.garrilix.ad.msdk.presenter

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

/**
 * The fallback network is fixed to "pangle"; loadSplashAd passes appKey and slotId from
 * AdIdProvider. The SDK takes (adnName, adnSlotId, appId, appKey).
 */
class SplashRequestInfo(appKey: String, slotId: String) : MediationSplashRequestInfo(
    "pangle", slotId, appKey, ""
)
