/*
 * Shows cached video types in a two-column grid. initData reads them from CacheRepository on an IO
 * coroutine, then on the main thread either fills the adapter or shows an empty view when there
 * are none. Tapping an item opens ToolVideoListFragment in a replacement activity with the
 * channel, page, tapped position and a copy of the list, and pauses music if it is playing.
 * Tapping an item's tvSetRing child opens a VideoRingDialog for that item's ring_url, but only
 * after the login check passes.
 */
package com.garrilix.cdxcr.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.cdxcr.R
import com.garrilix.cdxcr.databinding.ToolFargmentChargeVideoBinding
import com.garrilix.cdxcr.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.cdxcr.ui.dialog.VideoRingDialog
import com.garrilix.cdxcr.viewmodel.ToolChargeVideoViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.common.music.MusicManager
import com.garrilix.common.utils.UserUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.CacheRepository
import unnamed.EmptyView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

class ToolChargeVideoFragment : BaseDbFragment<ToolChargeVideoViewModel, ToolFargmentChargeVideoBinding>() {
    /**
     * Created on first use and shared by the grid setup and the data load, so both use the same
     * adapter instance.
     */
    private val videoTypeAdapter: ToolVideoTypeListAdapter by lazy { ToolVideoTypeListAdapter() }
    /**
     * Both values are passed unchanged to ToolVideoListFragment on item click; nothing in this
     * class changes them.
     */
    private var nextPage = 0
    private var channelId = "315873"

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val videoTypeList = CacheRepository.findVideos()
            withContext(Dispatchers.Main) {
                // On an empty result, the empty view's callback finishes the activity and sets the
                // app-wide tab index to 1.
                if (videoTypeList.isNotEmpty()) {
                 videoTypeAdapter.setList(videoTypeList)
                } else {
                    EmptyView.show(activity, mDatabind.flFragment) {
                        activity?.finish()
                        appViewModel.tabIndex.value = 1
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        mDatabind.includeTitle.titleBar.setTitle("充电视频")
        mDatabind.includeTitle.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) { activity?.finish() }
        })
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mDatabind.rvVideo.init(StaggeredGridLayoutManager(2, RecyclerView.VERTICAL), videoTypeAdapter, false)
        // toMutableList gives the new fragment its own copy of the adapter's current data, along
        // with the tapped position.
        videoTypeAdapter.setOnItemClickListener { _, _, position ->
            BaseReplaceFragmentActivity.start(
                ToolVideoListFragment.newInstance(channelId, nextPage, position,videoTypeAdapter.data.toMutableList()),
                mActivity
            )
            if (MusicManager.isPlaying()) {
                // 暂停音乐
                MusicManager.pause()
            }
        }

        videoTypeAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvSetRing -> {
                    ProxyClick().setRing(videoTypeAdapter.data[position].ring_url)
                }
            }

        }
    }

    @Suppress("RedundantOverride")
    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ProxyClick() {
        /**
         * Does nothing unless the login check passes and url is non-empty; the dialog's callback
         * is empty.
         */
        fun setRing(url: String) {
            if (UserUtils.checkLogin() && !TextUtils.isEmpty(url)) {
                XPopup.Builder(activity)
                    .asCustom(VideoRingDialog(mActivity, url) {
                    })
                    .show()
            }
        }
    }
}
