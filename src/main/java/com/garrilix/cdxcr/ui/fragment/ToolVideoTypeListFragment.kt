/*
 * Shows one video category as a two-column staggered grid with pull-to-refresh and load-more,
 * backed by VideoTypeListViewModel. initView reads the category from the arguments before it wires
 * up the list and the refresh callbacks. Every refresh or load-more goes through requestVideoList,
 * and results come back through videoListResult, which also updates the page kept here. Tapping an
 * item passes the category, the page, the position and a copy of the loaded items to
 * ToolVideoListFragment, and an item's ring button opens VideoRingDialog.
 */
package com.garrilix.cdxcr.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garrilix.cdxcr.R
import com.garrilix.cdxcr.databinding.ToolFragmentVideoTypeListBinding
import com.garrilix.cdxcr.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.cdxcr.ui.dialog.VideoRingDialog
import com.garrilix.cdxcr.viewmodel.VideoTypeListViewModel
import com.garrilix.common.music.MusicManager
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ext.loadListData
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.header.MaterialHeader
import unnamed.ActivityUtils

class ToolVideoTypeListFragment :
    BaseDbFragment<VideoTypeListViewModel, ToolFragmentVideoTypeListBinding>() {

    /**
     * Page reported by the latest list result, passed on when the video list screen is opened so
     * it can continue from there.
     */
    private var page = 0

    private val videoTypeListAdapter by lazy { ToolVideoTypeListAdapter() }

    /**
     * Category id sent with every request; it stays "315873" when the fragment has no TYPE
     * argument.
     */
    private var type = "315873"

    companion object {
        fun newInstance(type: String): ToolVideoTypeListFragment {
            val args = Bundle()
            val fragment = ToolVideoTypeListFragment()
            // Stores the category under "TYPE", the key that initView reads back.
            args.putString("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createObserver() {

        mViewModel.videoListResult.observe(viewLifecycleOwner) {
            page = it.page
            loadListData(it, videoTypeListAdapter, mDatabind.refreshLayout)
        }

    }

    override fun initData() {
        requestVideoList(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 绑定vm
        mDatabind.setVm(mViewModel)
        mDatabind.setClick(ProxyClick())
        arguments?.let {
            // getString falls back to the same default when the key is absent.
            type = it.getString("TYPE", "315873")
        }
        initRecyclerView()
        mDatabind.refreshLayout.run {
            setOnRefreshListener { requestVideoList(true) }
            setOnLoadMoreListener { requestVideoList(false) }

            MaterialHeader(context).apply {
                setShowBezierWave(true)
                setScrollableWhenRefreshing(true)
                setPrimaryColors(0)
            }.let { setRefreshHeader(it) }
        }
    }

    /**
     * 请求列表
     */
    private fun requestVideoList(refresh: Boolean) {
        if (refresh) {
            // Schedules the header to close after 8000 ms, so the spinner does not keep running if
            // the request yields nothing.
            mDatabind.refreshLayout.finishRefresh(8000)
        } else {
            mDatabind.refreshLayout.finishLoadMore(8000)
        }
        // The page size is always "20".
        mViewModel.getVideoTypeList(refresh, this.type, "20")
    }


    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        mDatabind.rvVideo.init(
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
            videoTypeListAdapter,
            false
        )

        // The copy made by toMutableList lets the next screen hold the items without sharing the
        // adapter's own list.
        videoTypeListAdapter.setOnItemClickListener { _, _, pos ->

            BaseReplaceFragmentActivity.start(
                ToolVideoListFragment.newInstance(
                    this.type,
                    this.page,
                    pos,
                    videoTypeListAdapter.data.toMutableList()
                ), mActivity
            )
            // Background music is paused once the video screen has been opened.
            if (MusicManager.isPlaying()) {
                MusicManager.pause()
            }
        }

        videoTypeListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvSetRing -> {
                    ProxyClick().setRing(videoTypeListAdapter.data[position].ring_url)
                }
            }
        }
    }

    /**
     * 点击事件
     */
    inner class ProxyClick {

        fun setRing(url: String) {
            // Both the click throttle and a non-empty url must pass; otherwise the tap does
            // nothing.
            if (ClickUtils.canClick() && !TextUtils.isEmpty(url)) {
                XPopup.Builder(activity)
                    .asCustom(VideoRingDialog(mActivity, url) {
                    }).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.onResume(mActivity)
        // 判断返回数据是否为空
        if (videoTypeListAdapter.data.isEmpty()) {
            requestVideoList(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
