/*
 * Builds a "my favorites" screen with two tabs, ringtones and videos, shown through a ViewPager2
 * and a tab indicator. initData fills the titles and the fragments in matching order, so tab i
 * shows fragment i. It then binds the pager and the indicator to those lists. initView wires data
 * binding and makes the title bar's back button close the hosting activity.
 */
package com.garrilix.cdxcr.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.cdxcr.databinding.ToolFragmentMyFavoriteBinding
import com.garrilix.cdxcr.viewmodel.ToolMyFavoriteViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ext.init

class ToolMyFavoriteFragment : BaseDbFragment<ToolMyFavoriteViewModel, ToolFragmentMyFavoriteBinding>() {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun initData() {
        titles.add("铃声")
        titles.add("视频")

        // 在viewpager中添加两个fragment
        fragments.add(ToolFavoriteSoundFragment())
        fragments.add(ToolFavoriteVideoFragment())

        // The titles list must keep the same size and order as this fragments list, or tab labels
        // will not match their pages.
        mDatabind.vpNews.init(this, fragments)

        mDatabind.magicIndicator.bindViewPager2(mDatabind.vpNews, titles, true, 3)
        // With only two pages, a limit of 2 keeps the other page built while one is shown, so
        // swiping does not recreate it.
        mDatabind.vpNews.offscreenPageLimit  = 2
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()
        mDatabind.includeTitle.titleBar.setTitle("我的收藏")
        mDatabind.includeTitle.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // Back finishes the whole activity rather than popping this fragment.
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    inner class ProxyClick {

    }
}
