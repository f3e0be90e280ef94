/*
 * Builds a three-tab charging-sound settings screen. initView binds the view model and an empty
 * click proxy, and sets a titled bar whose back button closes the host activity. initData fills
 * parallel lists of tab titles and detail fragments, puts the fragments in the ViewPager2 and
 * binds the indicator to it with the titles.
 */
package com.garrilix.cdxcr.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.cdxcr.databinding.ToolFragmentBatteryVoiceSettingBinding
import com.garrilix.cdxcr.viewmodel.ToolBatteryVoiceSettingViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ext.init

class ToolBatteryVoiceSettingFragment : BaseDbFragment<ToolBatteryVoiceSettingViewModel,ToolFragmentBatteryVoiceSettingBinding>() {
    /**
     * Kept index-aligned with titles: the fragment at position i is shown under the title at
     * position i.
     */
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    override fun initData() {
            titles.add("连接时")
            titles.add("断开时")
            titles.add("充满时")

            // Arguments 1, 2 and 3 follow the order of the three titles added above.
            fragments.add(ToolBatteryVoiceSettingDetailFragment.newInstance(1))
            fragments.add(ToolBatteryVoiceSettingDetailFragment.newInstance(2))
            fragments.add(ToolBatteryVoiceSettingDetailFragment.newInstance(3))

            mDatabind.vpNews.init(this,fragments)
            mDatabind.magicIndicator.bindViewPager2(mDatabind.vpNews, titles,true, 3)
            // With three pages, a limit of 2 keeps the other two pages created whichever tab is
            // selected.
            mDatabind.vpNews.offscreenPageLimit = 2
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        mDatabind.includeTitle.titleBar.setTitle("充电提示音")
        mDatabind.includeTitle.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }

    @Suppress("RedundantOverride")
    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ProxyClick() {

    }
}
