package unnamed;

import com.garrilix.common.bean.GoldBean;

/**
 * What a screen is told by the models and ad requests it started. Each member has a default body,
 * since every listener takes only the ones it needs.
 */
public interface HomeContract {
    /**
     * An ad event of the request this listens to, by name: "onSkippedVideo" when the video was
     * skipped, "RewardVideoErrorFull" when it could not be loaded or played.
     */
    default void onAdEvent(String whichAd) {
    }

    /** A gold grant arrived (bean null when the answer carried none), with the backend's message. */
    default void onGoldResult(GoldBean bean, String msg) {
    }

    /** A gold grant was refused or failed. */
    default void onRewardError(String msg) {
    }

    /** Gold was received for the event type named. */
    default void onGoldReceived(GoldBean bean, String eventType) {
    }

    default void onError(String errMsg) {
    }

    /** The gold a reward brought, with the name of the ad that brought it. */
    default void onAdReward(GoldBean goldBean, String whichAd) {
    }
}
