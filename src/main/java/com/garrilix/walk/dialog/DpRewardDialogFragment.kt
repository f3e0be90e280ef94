/*
 * Shows one round's gold and reports the player's choice to a RewardDialogListener. The normal
 * button calls onNormalReward and then onRewardDone, and dismisses at once. The double button only
 * calls onDoubleReward and arms waitingVideo. The view registers with the default EventBus when
 * built and unregisters when torn down, so onRewardVideo can finish the double path on the main
 * thread.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.DpRewardPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.RewardDialogListener

/**
 * The reward ball's popup: shows the gold of the round. "领取" takes it and closes; "翻倍领取"
 * plays the double reward video and closes when the video has granted its reward.
 */
class DpRewardDialogFragment : DialogFragment() {
    private var listener: RewardDialogListener? = null
    /**
     * Must be set by show before the view is built, since onCreateView formats it into the gold
     * text; an instance the system recreates starts with it empty.
     */
    private var gold = ""
    /**
     * Gate for onRewardVideo; without it, a double-type event meant for another caller would close
     * this popup.
     */
    private var waitingVideo = false

    fun setRewardListener(listener: RewardDialogListener) {
        this.listener = listener
    }

    fun show(manager: FragmentManager, tag: String, gold: String) {
        this.gold = gold
        show(manager, tag)
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_dp_reward, container, false)
        root.findViewById<TextView>(R.id.dp_reward_gold).text = getString(R.string.dp_reward_gold, gold)
        root.findViewById<View>(R.id.dp_reward_normal).setOnClickListener {
            listener?.onNormalReward()
            listener?.onRewardDone()
            dismiss()
        }
        root.findViewById<View>(R.id.dp_reward_double).setOnClickListener {
            waitingVideo = true
            listener?.onDoubleReward()
        }
        // Pairs with the unregister in onDestroyView, so the subscription lasts only while the
        // view exists.
        EventBus.getDefault().register(this)
        return root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardVideo(event: TaskContinueEvent) {
        // An event is ignored unless double was tapped and its type is DOUBLE_REWARD_TYPE; e.g. an
        // event of another type after the tap leaves the popup open.
        if (!waitingVideo || event.type != DpRewardPresenter.DOUBLE_REWARD_TYPE) return
        // Cleared before the callbacks so a second matching event cannot call onRewardDone again.
        waitingVideo = false
        listener?.onRewardDone()
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DpRewardDialogFragment = DpRewardDialogFragment()
    }
}
