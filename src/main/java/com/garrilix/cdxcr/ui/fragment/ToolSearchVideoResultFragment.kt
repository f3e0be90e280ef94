/*
 * Shows video search results in a two-column staggered grid and lets the user open a video or set
 * one as a ring. A search word from the shared event view model, or from the word saved under
 * "SEARCH_WORD" when it differs on resume, starts a request on the view model. The view model's
 * videoList and searchFailed LiveData then fill the adapter or switch it to an empty layout. Item
 * clicks open the player screen with a copy of the current rows, and child clicks on the set-ring
 * button open a dialog.
 */
package com.garrilix.cdxcr.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.cdxcr.R
import com.garrilix.cdxcr.databinding.ToolFargmentSearchVideoResultBinding
import com.garrilix.cdxcr.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.cdxcr.ui.dialog.VideoRingDialog
import com.garrilix.cdxcr.viewmodel.ToolSearchVideoResultViewModel
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.music.MusicManager
import com.garrilix.common.utils.LoginUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.SpHelper

/**
 * Description : 搜索设置视屏
 */
class ToolSearchVideoResultFragment : BaseDbFragment<ToolSearchVideoResultViewModel, ToolFargmentSearchVideoResultBinding>() {

    /**
     * One adapter instance, created on first use, serves the recycler setup, both click handlers
     * and the LiveData observers.
     */
    private val videoTypeListAdapter: ToolVideoTypeListAdapter by lazy { ToolVideoTypeListAdapter() }
    /**
     * Fixed category id that is passed to the player screen; nothing in this class changes it.
     */
    private var categoryId = "315873"
    /**
     * Nothing in this class changes this from 0; it is passed to the player screen along with the
     * clicked position.
     */
    private var pageIndex = 0
    /**
     * Holds the word of the last search started by a searchWord event; onResume compares it with
     * the saved word to avoid repeating that search.
     */
    private var lastSearchWord: String = ""

    inner class ProxyClick {
        /**
         * The dialog opens only when the user is logged in and the URL is non-empty; otherwise the
         * click does nothing.
         */
        fun setRing(url: String) {
            if (LoginUtils.isLogin() && !TextUtils.isEmpty(url)) {
                val builder = XPopup.Builder(this@ToolSearchVideoResultFragment.activity)
                val popupView =
                    VideoRingDialog(mActivity, url) {
                    }
                builder.asCustom(popupView)
                popupView.show()
            }
        }
    }

    /**
     * Receives clicks on child views inside a row; only the set-ring button is handled.
     */
    private fun onSetRingClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tvSetRing -> {
                // position is the adapter position of the clicked child, used to pick the row's ring_url.
                val data = videoTypeListAdapter.data[position]
                ProxyClick().setRing(data.ring_url)
            }
        }
    }


    /**
     * Passes the adapter's rows as a new list, so later changes to the adapter do not alter what
     * the player screen received.
     */
    private fun onVideoItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //跳转播放界面
        BaseReplaceFragmentActivity.start(
            ToolVideoListFragment.newInstance(
                categoryId, pageIndex, position, videoTypeListAdapter.data.toList()
            ), mActivity
        )
        // Pauses background music so it does not play over the video.
        if (MusicManager.isPlaying()) //关闭播放音乐
            MusicManager.pause()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds the view model and click handler before the list is set up, so layout bindings can
        // use them.
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        initRecyclerView()
    }

    private fun initRecyclerView() {
        mDatabind.rvVideoSearch.init(
            StaggeredGridLayoutManager(2, RecyclerView.VERTICAL),
            videoTypeListAdapter,
            false,
        )
        videoTypeListAdapter.setOnItemClickListener { adapter, view, position ->
            onVideoItemClick(adapter, view, position)
        }
        videoTypeListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onSetRingClick(adapter, view, position)
        }
    }

    /**
     * A result turns off the empty view first, so an empty or null list shows a blank grid rather
     * than the no-results layout.
     */
    private fun onVideoListChanged(dataList: List<VideoTypeListBean.Result.Data.Data_2>?) {
        videoTypeListAdapter.isUseEmpty = false
        videoTypeListAdapter.setList(dataList)
    }

    private fun onSearchWordChanged(word: String) {
        mViewModel.requestToolSearchVideoList(word)
        lastSearchWord = word
    }

    /**
     * Any emission, true or false, clears the rows and shows the no-results layout.
     */
    private fun onEmptyStateChanged(failed: Boolean) {
        videoTypeListAdapter.setList(null)
        videoTypeListAdapter.isUseEmpty = true
        videoTypeListAdapter.setEmptyView(R.layout.tool_empty_search_sound)
    }

    override fun createObserver() {
        super.createObserver()
        eventViewModel.searchWord.observeInFragment(this) {
            onSearchWordChanged(it)
        }
        mViewModel.videoList.observe(viewLifecycleOwner) {
            onVideoListChanged(it)
        }
        mViewModel.searchFailed.observe(viewLifecycleOwner){
            onEmptyStateChanged(it)
        }
    }

    /**
     * Example: if the saved word is "rain" and the last event word was "snow", a search for "rain"
     * starts here; lastSearchWord is not updated, so the next resume repeats that search.
     */
    override fun onResume() {
        super.onResume()
        val savedWord = SpHelper.getString("SEARCH_WORD")
        if (lastSearchWord != savedWord) {
            mViewModel.requestToolSearchVideoList(savedWord)
        }
    }
}
