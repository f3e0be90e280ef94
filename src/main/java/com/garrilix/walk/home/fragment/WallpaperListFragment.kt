/*
 * Shows wallpapers in a two-column staggered grid with pull-to-refresh and load-more. initData
 * asks the view model to load once, then requests the first page. Refresh and load-more both go
 * through requestData, and pages returned on pageLiveData go to loadListData together with the
 * adapter and the refresh layout. A tap opens WallpaperDetailFragment on a copy of the loaded
 * items, positioned at the tapped index.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ext.loadListData
import com.garrilix.walk.databinding.FragmentWallpaperListBinding
import com.garrilix.walk.home.adapter.WallpaperListAdapter
import com.garrilix.walk.home.viewmodel.WallpaperListViewModel
import unnamed.StatusBarPaddingHelper
import unnamed.StatusBarUtils

/**
 * @desc 壁纸列表
 */
class WallpaperListFragment :
    BaseDbFragment<WallpaperListViewModel, FragmentWallpaperListBinding>() {

    private var ids: List<String>? = null
    private val wallpaperListAdapter by lazy {
        WallpaperListAdapter()
    }

    inner class ClickProxy {

    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.ids.observe(viewLifecycleOwner) {
            ids = it
        }
        mViewModel.pageLiveData.observe(viewLifecycleOwner) { pageData ->
            if (pageData.listData == null) return@observe
            loadListData(pageData, wallpaperListAdapter, mDatabind.refreshLayout)
        }
    }

    override fun initData() {
        mViewModel.loadInitial()
        requestData(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ClickProxy()
        StatusBarPaddingHelper.applyPadding(
            mDatabind.flTranslucent,
            StatusBarUtils.getStatusBarHeight(mActivity)
        )
        setupRecyclerView()
        mDatabind.refreshLayout.apply {
            setOnRefreshListener {
                requestData(true)
            }
            setOnLoadMoreListener {
                requestData(false)
            }
        }
    }

    private fun setupRecyclerView() {
        mDatabind.rvWallpaper.init(
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
            wallpaperListAdapter,
            false
        )
        wallpaperListAdapter.setOnItemClickListener { adapter, view, position ->
            val wallpaperList = arrayListOf<WallpaperListModel.Result.MyList>().apply {
                // The detail page gets a separate snapshot in an ArrayList, the type newInstance
                // requires. Items loaded later are not added to it.
                addAll(wallpaperListAdapter.data)
            }
            startFragment(
                WallpaperDetailFragment.newInstance(
                    position,
                    "${mViewModel.reportUrl.value}",
                    wallpaperList
                )
            )
        }
    }

    private fun requestData(isRefresh: Boolean) {
        if (isRefresh) {
            // Passes a delay of 8000 ms to finish the refresh indicator, so the spinner does not
            // hang if no page comes back.
            mDatabind.refreshLayout.finishRefresh(8000)
        } else {
            mDatabind.refreshLayout.finishLoadMore(8000)
        }
        // true reloads from the first page; false fetches the next one.
        mViewModel.loadPage(isRefresh)
    }
}
