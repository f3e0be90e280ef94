package com.garrilix.walk.redenveloprain.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.garrilix.common.bean.RedRainRoundBean
import com.garrilix.common.utils.DialogUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallBinding
import com.garrilix.walk.dialog.RedFallResultDialog
import com.garrilix.walk.redenveloprain.viewmodel.RedRainViewModel
import unnamed.StatusBarPaddingHelper
import unnamed.StatusBarUtils

/**
 * One round of the red-envelope rain: a 3-2-1 count (readyGroup), then the packets fall for the
 * round's seconds and each tap counts (timeGroup), then the count goes to the backend and its gold
 * shows (resultGroup, RedFallResultDialog), whose confirm closes the rain.
 */
class RedEnvelopRainFallFragment : BaseDbFragment<RedRainViewModel, FragmentRedEnvelopRainFallBinding>() {
    private var count = 0
    private var secondsLeft = 0
    private val tick = Runnable { onTick() }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarPaddingHelper.applyPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(mActivity))
        mDatabind.backIv.setOnClickListener { mActivity.finish() }
        mDatabind.redFallingView.onPacketClick = { x, y ->
            count++
            mDatabind.redTipView.show(x, y, "+1")
        }
        mDatabind.readyGroup.visibility = View.VISIBLE
        mDatabind.timeGroup.visibility = View.GONE
        mDatabind.resultGroup.visibility = View.GONE
        secondsLeft = READY_SECONDS
        mDatabind.readyDescTv.text = "$secondsLeft"
        mDatabind.root.postDelayed(tick, 1000)
    }

    private fun onTick() {
        secondsLeft--
        if (mDatabind.readyGroup.visibility == View.VISIBLE) {
            if (secondsLeft > 0) {
                mDatabind.readyDescTv.text = "$secondsLeft"
            } else {
                startRain()
                return
            }
        } else {
            mDatabind.leftTimeTv.text = "$secondsLeft"
            if (secondsLeft <= 0) {
                endRain()
                return
            }
        }
        mDatabind.root.postDelayed(tick, 1000)
    }

    private fun startRain() {
        val duration = requireArguments().getInt(KEY_DURATION)
        mDatabind.readyGroup.visibility = View.GONE
        mDatabind.timeGroup.visibility = View.VISIBLE
        secondsLeft = duration
        mDatabind.leftTimeTv.text = "$secondsLeft"
        mDatabind.redFallingView.start(requireArguments().getInt(KEY_PACKETS), duration * 1000L)
        mDatabind.root.postDelayed(tick, 1000)
    }

    private fun endRain() {
        mDatabind.redFallingView.stop()
        mDatabind.timeGroup.visibility = View.GONE
        mDatabind.resultGroup.visibility = View.VISIBLE
        mDatabind.totalCoinLabelTv.text = "抢到${count}个红包"
        mViewModel.finish(requireArguments().getString(KEY_ROUND_ID) ?: "", count)
    }

    override fun createObserver() {
        mViewModel.result.observe(viewLifecycleOwner) { bean ->
            DialogUtils.createBuilder(mActivity).dismissOnTouchOutside(false)
                .asCustom(RedFallResultDialog(mActivity, bean) { mActivity.finish() }).show()
        }
    }

    override fun onDestroyView() {
        mDatabind.root.removeCallbacks(tick)
        super.onDestroyView()
    }

    companion object {
        private const val READY_SECONDS = 3
        private const val KEY_ROUND_ID = "round_id"
        private const val KEY_DURATION = "duration"
        private const val KEY_PACKETS = "packets"

        fun newInstance(round: RedRainRoundBean): RedEnvelopRainFallFragment {
            val fragment = RedEnvelopRainFallFragment()
            fragment.arguments = bundleOf(KEY_ROUND_ID to round.round_id, KEY_DURATION to round.duration, KEY_PACKETS to round.packets)
            return fragment
        }
    }
}
