/*
 * Shows videos as a vertical pager of ToolVideoDetailFragment pages inside a pull-to-refresh
 * layout, with each page built by the adapter from one item and the shared config. Every request
 * goes through loadVideoList to the view model's getVideoTypeList. The answer comes back through
 * pageResult to handleResult, which replaces the adapter data on a refresh and appends it
 * otherwise. In mode 0 the fragment fetches its own first page in initData, while newInstance sets
 * mode 1 and hands in loaded items, the next page number and a start position. Page selection
 * decides when to prefetch and whether refresh or load-more is allowed, and the screen is kept on
 * only while resumed.
 */
package com.garrilix.cdxcr.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.cdxcr.databinding.ToolFragmentVideoListBinding
import com.garrilix.cdxcr.ui.adapter.VideoListFragmentAdapter
import com.garrilix.cdxcr.viewmodel.ToolVideoDetailViewModel
import com.garrilix.common.R
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.video.VideoListConfig
import com.garrilix.mvvm.base.BaseDbFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ListDataUiState
import unnamed.StatusBarUtils

class ToolVideoListFragment : BaseDbFragment<ToolVideoDetailViewModel, ToolFragmentVideoListBinding>() {

    /**
     * Created in initVideoListViewPager; until then the ?. calls on it do nothing.
     */
    private var adapter: VideoListFragmentAdapter<VideoTypeListBean.Result.Data.Data_2>? = null
    /**
     * Stays 0 when the fragment is built directly, so it loads its own first page and
     * config.isFirstPage is true; newInstance sets 1.
     */
    private var mode: Int = 0
    /**
     * Copied into mViewModel.page in mode 1, so the next load continues after the handed-in items.
     */
    private var nextPage: Int = 0
    private var videoType: String = "315873"
    private var initialPosition: Int = 0
    /**
     * Filled only by newInstance and put into the adapter by initData in mode 1.
     */
    private val videoList = mutableListOf<VideoTypeListBean.Result.Data.Data_2>()

    /**
     * Handed to every detail fragment the adapter builds; its enabled and prefetchCount values
     * also steer refresh and prefetching here.
     */
    private var config: VideoListConfig = VideoListConfig()

    private val handler = Handler(Looper.getMainLooper())
    private val proxyClick by lazy { FinishClick() }
    inner class FinishClick {
        fun onClick() {
            // 防止重复点击
            if (!ClickUtils.canClick(FinishClick::class.java.name, 500)) return
            mActivity.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(mActivity)
        // Turns on hardware acceleration for the host activity's window, where the video pages are
        // drawn.
        mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        mDatabind.setVm(mViewModel)
        mDatabind.setClick(proxyClick)

        // 配置注入
        config.isFirstPage = (mode == 0)

        val types = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上版本
            arrayOf(1)

        } else {
            // Android 12 及以下版本
            arrayOf(1, 2, -1, -2)
        }
        config.types = types

        config.videoType = videoType

        initRefresh()
        initVideoListViewPager()
        mViewModel.loading.value = !config.enabled
    }

    private fun initRefresh() {
        mDatabind.refreshLayout.apply {
            // 下拉刷新回调
            setOnRefreshListener { onRefresh(it) }
            // 上拉加载回调
            setOnLoadMoreListener { onLoadMore(it) }
            setRefreshHeader(createHeader(context, this))
            setRefreshFooter(createFooter(context, this))
        }
    }

    private fun initVideoListViewPager() {
        // 创建适配器并关联生命周期
        adapter = VideoListFragmentAdapter<VideoTypeListBean.Result.Data.Data_2>(this) { position, data ->
            ToolVideoDetailFragment.newInstance(
                position,
                data,
                config
            )
        }

        mDatabind.viewPager.apply {
            adapter = this@ToolVideoListFragment.adapter
            orientation = ViewPager2.ORIENTATION_VERTICAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Starts at -1 so the first selection always counts; a repeated callback for the
                // same page is ignored.
                private var lastPage = -1
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (lastPage != position) {
                        lastPage = position
                        // 当滑动到倒数预设数量的项时，加载更多数据
                        val totalCount = this@ToolVideoListFragment.adapter?.itemCount ?: -1
                        // Prefetch runs only when the list has more than prefetchCount items and
                        // the current page is within the last prefetchCount pages or is the last
                        // one; with 20 items and prefetchCount 3, pages 17, 18 and 19 each start a
                        // load.
                        if (totalCount > config.prefetchCount && (currentItem >= totalCount - config.prefetchCount || currentItem == totalCount - 1)) {
                            loadVideoList(false,"20")
                        }
                        // 当前项是否为最后一项
                        val isNoMoreData = position == (totalCount - 1)
                        // 如果可以刷新 并且 position ==0  那么启用刷新
                        val enableRefresh = (position == 0 && config.enabled)
                        // Load-more is enabled only on the last page, e.g. position 19 of 20.
                        mDatabind.refreshLayout.setEnableLoadMore(isNoMoreData)
                        mDatabind.refreshLayout.setEnableRefresh(enableRefresh)
                    }
                }
            })

            // Keeps up to 7 pages on each side of the current one built, so nearby videos stay
            // alive while swiping.
            offscreenPageLimit = 7
        }
    }

    private fun onRefresh(layout: RefreshLayout) {
        loadVideoList(true, "20")
    }

    private fun onLoadMore(layout: RefreshLayout) {
        loadVideoList(false, "20")
    }

    private fun loadVideoList(isRefresh: Boolean, pageSize: String) {
        if (isRefresh) {
            // Schedules the indicator to close as failed after 8000 ms as a timeout; the finish
            // call in handleResult closes it sooner when a result arrives.
            mDatabind.refreshLayout.finishRefresh(8000, false, null)
        }else {
            mDatabind.refreshLayout.finishLoadMore(8000, false, false)
        }
        // handleResult reads isRefresh back from the result to choose between replacing and
        // appending.
        mViewModel.getVideoTypeList(videoType,pageSize,isRefresh)
    }


    override fun createObserver() {
        super.createObserver()

        mViewModel.apply {
            pageResult.observe(this@ToolVideoListFragment) { result ->
                handleResult(result)
            }
        }
    }

    private fun handleResult(result: ListDataUiState<VideoTypeListBean.Result.Data.Data_2>?) {

        // When isPageGone is true the result is dropped and no view is touched.
        if (isPageGone()) {
            return
        }

        // A null result is ignored; a failed one only closes the indicator and keeps the current
        // items.
        result?.let { pageResult ->
            if (pageResult.isSuccess) {
                if (pageResult.isRefresh) {
                    // Null listData counts as empty, so a successful refresh with null data
                    // replaces the items with an empty list.
                    adapter?.replaceData(pageResult.listData ?: emptyList())
                    mDatabind.refreshLayout.finishRefresh()
                } else {
                    adapter?.addData(pageResult.listData ?: emptyList())
                    mDatabind.refreshLayout.finishLoadMore()
                }
            } else {
                // 处理错误
                if (pageResult.isRefresh) {
                    mDatabind.refreshLayout.finishRefresh()
                } else {
                    mDatabind.refreshLayout.finishLoadMore()
                }
            }
        }
    }


    override fun initData() {
        super.initData()
        when (mode) {
            0 -> {
                // The first page is fetched as a load-more, so it is appended to the empty adapter.
                // Every request asks for 20 items: the page counter counts pages of one size.
                loadVideoList(false,"20")
            }
            1 -> {
                // Set before any load so later requests start from the handed-in page counter.
                mViewModel.page = nextPage
                adapter?.replaceData(videoList)
                val adapterCount = adapter?.itemCount ?: 0
                // initialPosition is used only if it is in range. With 5 items, a value of 7 is
                // ignored and the pager stays on item 0. It jumps without animation.
                if (initialPosition in 0 until adapterCount) {
                    mDatabind.viewPager.setCurrentItem(initialPosition, false)
                }
            }
        }

        // Turns a null value into false and leaves true as it is.
        appViewModel.isShowAd.value = appViewModel.isShowAd.value == true

        // With no items, pull-to-refresh is turned on so the user can retry by pulling.
        if ((adapter?.itemCount ?: 0) <= 0) {
            mDatabind.refreshLayout.setEnableRefresh(true)
        }
    }

    companion object {
        /**
         * Values are set straight on the new instance's fields, and mode 1 makes initData show
         * dataList and jump to initialPosition.
         */
        fun newInstance(
            videoType: String,
            nextPage: Int,
            initialPosition: Int,
            dataList: List<VideoTypeListBean.Result.Data.Data_2>
        ): Fragment {
            return ToolVideoListFragment().apply {
                this.mode = 1
                this.videoType = videoType
                videoList.addAll(dataList)
                this.initialPosition = initialPosition
                this.nextPage = nextPage
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理Handler
        handler.removeCallbacksAndMessages(null)
        // 清理appVM引用
        appViewModel.isShowAd.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        // 允许屏幕息屏
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyStatusBarStyle(mActivity)
        // 保持屏幕常亮
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        layout.setPrimaryColorsId(R.color.transparent, R.color.color_F8F8F8)
        return ClassicsHeader(context)
    }

    private fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        layout.setPrimaryColorsId(R.color.transparent, R.color.color_F8F8F8)
        return ClassicsFooter(context).apply {
            setDrawableSize(20f)
        }
    }
}
