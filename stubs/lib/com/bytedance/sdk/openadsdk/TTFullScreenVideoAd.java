// Stand-in for the Pangle/CSJ ad SDK's TTFullScreenVideoAd (see TTAdSdk): showing it plays the video
// at once, without a screen of its own: show, complete, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {
    private final AdState state;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdState state) {
        this.state = state;
    }

    public MediationBaseManager getMediationManager() {
        return state.manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (!state.manager.isReady() || activity == null || activity.isFinishing()) return;
        state.shown = true;
        TTAdSdk.post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
