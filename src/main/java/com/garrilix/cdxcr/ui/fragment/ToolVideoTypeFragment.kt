/*
 * Builds a two-tab screen whose titles and ToolVideoTypeListFragment pages are filled in matching
 * order, then binds the pager to the tab indicator. The search click opens
 * ToolSearchSoundFragment, and the status bar style is reset on each resume.
 */
package com.garrilix.cdxcr.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrilix.cdxcr.databinding.ToolFragmentVideoTypeBinding
import com.garrilix.cdxcr.viewmodel.ToolVideoTypeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ext.init
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class ToolVideoTypeFragment:BaseDbFragment<ToolVideoTypeViewModel, ToolFragmentVideoTypeBinding>() {

    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Index of the selected tab, written by the indicator callback.
     */
    private var currentPage = 0

    override fun initData() {

        titles.add("热门")

        titles.add("最新")

        fragments.add(ToolVideoTypeListFragment.newInstance("314693"))

        fragments.add(ToolVideoTypeListFragment.newInstance("314701"))

        // titles[i] labels fragments[i], so both lists must be filled in the same order before
        // binding.
        mDatabind.vpNews.init(this, fragments)

        mDatabind.magicIndicator.bindViewPager2(
            mDatabind.vpNews,
            titles,
            isShowDivider = false,
            navigatorHeight = 3
        ) { currentPage = it }
    }

    inner class SearchClick {
        fun onClick() {
            startFragment(ToolSearchSoundFragment())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setVm(mViewModel)
        mDatabind.setClick(SearchClick())
        // Gives the translucent view the status bar's height.
        ViewUtils.setHeight(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.resetStatusBarStyle(mActivity)
    }
}
