/*
 * Shows the user's favorite videos in a two-column staggered grid and reloads them from the view
 * model each time the fragment resumes. The observer in createObserver feeds each result into the
 * adapter, switching to an empty-state layout when the list is empty. Tapping a cell opens a full
 * video list screen positioned on that item and pauses any playing music. Tapping the ring button
 * inside a cell opens a dialog for that video's ring_url, but only for a logged-in user.
 */
package com.garrilix.cdxcr.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garrilix.cdxcr.R
import com.garrilix.cdxcr.databinding.ToolFargmentFavoriteVideoBinding
import com.garrilix.cdxcr.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.cdxcr.ui.dialog.VideoRingDialog
import com.garrilix.cdxcr.viewmodel.ToolFavoriteVideoViewModel
import com.garrilix.common.music.MusicManager
import com.garrilix.common.utils.LoginUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup

class ToolFavoriteVideoFragment : BaseDbFragment<ToolFavoriteVideoViewModel, ToolFargmentFavoriteVideoBinding>() {
    /**
     * Passed to the video list screen as its page argument; nothing in this class changes it from
     * 0.
     */
    private var nextPage: Int = 0
    private val videoTypeListAdapter by lazy { ToolVideoTypeListAdapter() }
    /**
     * Key handed unchanged to every video list screen opened from this grid.
     */
    private var sourceKey ="315873"

    override fun createObserver() {
        super.createObserver()
        mViewModel.favoriteVideoList.observe(viewLifecycleOwner) {
            // The empty view is enabled only when there is no data, so it never shows alongside
            // real items.
            if (it.isNotEmpty()) {
                videoTypeListAdapter.isUseEmpty = false
                videoTypeListAdapter.setList(it)
            } else {
                videoTypeListAdapter.isUseEmpty = true
                // Clearing the list first drops items left from an earlier non-empty result before
                // the empty layout is set.
                videoTypeListAdapter.setList(null)
                videoTypeListAdapter.setEmptyView(R.layout.tool_empty_favorite)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than in initData refreshes the grid whenever the page becomes
        // visible again, for example after a favorite was removed elsewhere.
        mViewModel.requestMyFavoriteVideoList()
    }
    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //初始化RecyclerView
    private fun initRecyclerView() {
        mDatabind.rvVideo.init(
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
            videoTypeListAdapter, false
        )
        // toMutableList gives the list screen its own copy of the current items, with position as
        // the starting index into that copy.
        videoTypeListAdapter.setOnItemClickListener { adapter, view, position ->
            // 打开视频列表页，并暂停正在播放的音乐
            BaseReplaceFragmentActivity.start(
                ToolVideoListFragment.newInstance(
                    sourceKey,
                    nextPage,
                    position,
                    videoTypeListAdapter.data.toMutableList()
                ),mActivity
            )
            // Music is paused only when the player reports true, so any other result leaves it
            // alone.
            if (MusicManager.isPlaying() == true) {
                MusicManager.pause()
            }
        }
        videoTypeListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvSetRing -> {
                    // The ring URL comes from the item at the clicked position in the adapter's
                    // current data.
                    ProxyClick().setRing(videoTypeListAdapter.data[position].ring_url)
                }
            }
        }
    }

    inner class ProxyClick() {
        //设为来电秀
        fun setRing(url: String) {
            // Without a login or with an empty URL the tap does nothing; the dialog's callback is
            // empty.
            if (LoginUtils.isLogin() && !TextUtils.isEmpty(url)) {
                XPopup.Builder(activity).asCustom(VideoRingDialog(
                    mActivity, url
                ) {

                }).show()
            }
        }
    }

}
