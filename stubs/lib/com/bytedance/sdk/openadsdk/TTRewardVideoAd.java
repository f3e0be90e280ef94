// Stand-in for the Pangle/CSJ ad SDK's TTRewardVideoAd (see TTAdSdk): showing it plays the video at
// once, without a screen of its own: show, complete, reward verified and arrived, close, in the
// order the SDK reports them. An ad shown twice or on a finishing activity reports a video error.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {
    private final AdState state;
    private final String rewardName;
    private final int rewardAmount;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdState state, String rewardName, int rewardAmount) {
        this.state = state;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public MediationBaseManager getMediationManager() {
        return state.manager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        boolean playable = state.manager.isReady() && activity != null && !activity.isFinishing();
        if (playable) state.shown = true;
        TTAdSdk.post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            if (!playable) {
                l.onVideoError();
                return;
            }
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, rewardAmount, rewardName, 0, "");
            l.onRewardArrived(true, 0, new Bundle());
            l.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
