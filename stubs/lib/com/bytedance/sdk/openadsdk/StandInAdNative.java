// Stand-in for the Pangle/CSJ ad SDK (see TTAdSdk): serves each load on the main thread. The stand-in
// fetches no mediation config, so a splash comes from the fallback network its request names (whose
// app id must be the one the SDK was set up with), the other ads from the code id. Answers come at
// once, well inside any timeout.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

import java.util.Collections;

final class StandInAdNative implements TTAdNative {
    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        TTAdSdk.post(() -> {
            CSJAdError error = TTAdSdk.loadError(adSlot);
            MediationSplashRequestInfo fallback = adSlot.getMediationAdSlot() == null ? null
                    : adSlot.getMediationAdSlot().getMediationSplashRequestInfo();
            if (error == null && fallback != null && !TextUtils.equals(fallback.getAppId(), TTAdSdk.appId())) {
                error = new CSJAdError(40016, "app id does not match the slot id");
            }
            if (error != null) {
                listener.onSplashLoadFail(error);
                return;
            }
            CSJSplashAd ad = fallback == null ? new CSJSplashAd(new AdState("pangle", adSlot.getCodeId()))
                    : new CSJSplashAd(new AdState(fallback.getAdnName(), fallback.getAdnSlotId()));
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTAdSdk.post(() -> {
            CSJAdError error = TTAdSdk.loadError(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(new AdState("pangle", adSlot.getCodeId()),
                    adSlot.getRewardName(), adSlot.getRewardAmount());
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        TTAdSdk.post(() -> {
            CSJAdError error = TTAdSdk.loadError(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(new AdState("pangle", adSlot.getCodeId()));
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        TTAdSdk.post(() -> {
            CSJAdError error = TTAdSdk.loadError(adSlot);
            if (error != null) {
                listener.onError(error.getCode(), error.getMsg());
                return;
            }
            listener.onNativeExpressAdLoad(Collections.singletonList(
                    new TTNativeExpressAd(new AdState("pangle", adSlot.getCodeId()))));
        });
    }
}
