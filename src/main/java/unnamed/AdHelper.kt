package unnamed

import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.WatchVideoEvent
import org.greenrobot.eventbus.EventBus

/**
 * Plays the ads a popup asks for by kind, through the video presenter: a reward video (its reward
 * is posted as WatchVideoEvent(param position)), an interaction ad or a full-screen video
 * (onSuccess(code) once it has been watched). The presenter reports no failure, so onFail is only
 * told when there is no screen to play on.
 */
object AdHelper {
    fun showRewardVideo(activity: FragmentActivity?, param: RewardVideoParam) {
        play(activity, param.position, { EventBus.getDefault().post(WatchVideoEvent(param.position)) }, {})
    }

    fun showInteractionAd(activity: FragmentActivity?, code: Int, onSuccess: (Int) -> Unit, onFail: (Int) -> Unit = {}) =
        play(activity, code, { onSuccess(code) }, { onFail(code) })

    fun showFullVideoAd(activity: FragmentActivity?, code: Int, onSuccess: (Int) -> Unit, onFail: (Int) -> Unit = {}) =
        play(activity, code, { onSuccess(code) }, { onFail(code) })

    private fun play(activity: FragmentActivity?, code: Int, onWatched: () -> Unit, onFail: () -> Unit) {
        if (activity == null) {
            onFail()
            return
        }
        RewardXrhlSinglePresenter.getInstance(activity).showRewardVideo(activity, code,
            object : RewardXrhlSinglePresenter.RewardCallback {
                override fun success() = onWatched()
            })
    }
}
