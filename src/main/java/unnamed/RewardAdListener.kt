/*
 * Reward-ad callback that keeps the presenter's default handling and adds to it. Errors are
 * reported through compat with its ad type, id and source. Skips post an AdSkipEvent on the
 * default EventBus.
 */
package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.event.AdSkipEvent

// 激励视频广告监听
open class RewardAdListener(var compat: AdRequest) : BestInterFullRewardAdPresenter.AdCallback {
    override fun onError(errorCode: Int, errorMsg: String?) {
        super.onError(errorCode, errorMsg)
        compat.report(compat.adType(), compat.adId(), compat.adSource(), errorMsg)
    }

    override fun skip(adId: Int) {
        super.skip(adId)
        // The event carries compat.adId(), not the adId passed to skip.
        org.greenrobot.eventbus.EventBus.getDefault().post(AdSkipEvent(compat.adId()))
    }
}
