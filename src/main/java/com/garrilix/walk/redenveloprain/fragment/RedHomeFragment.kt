package com.garrilix.walk.redenveloprain.fragment

import android.os.Bundle
import com.garrilix.common.utils.DialogUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.databinding.FragmentRedHomeBinding
import com.garrilix.walk.dialog.RedHomeDialog
import com.garrilix.walk.redenveloprain.viewmodel.RedRainViewModel

/**
 * The red-envelope rain's landing page: its popup (RedHomeDialog) offers a round at once, the start
 * button does too; a round the backend starts opens the rain itself (RedEnvelopRainFallFragment).
 */
class RedHomeFragment : BaseDbFragment<RedRainViewModel, FragmentRedHomeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleTv.text = "红包雨"
        mDatabind.subtitleTv.text = "红包雨限时掉落，点中的红包越多，金币越多"
        mDatabind.backIv.setOnClickListener { mActivity.finish() }
        mDatabind.secondaryButton.setOnClickListener { mActivity.finish() }
        mDatabind.primaryButton.setOnClickListener { mViewModel.start() }
        if (savedInstanceState == null) {
            DialogUtils.createBuilder(mActivity).asCustom(RedHomeDialog(mActivity) { mViewModel.start() }).show()
        }
    }

    override fun createObserver() {
        mViewModel.round.observe(viewLifecycleOwner) { round ->
            startFragment(RedEnvelopRainFallFragment.newInstance(round))
            mActivity.finish()
        }
    }
}
