/*
 * Lists sound search results, plays them through the shared MusicManager, and opens item actions
 * for storing, charge settings and a ringtone web page. A search word comes from the shared event
 * view model or, on resume, from SpHelper. The view model fetches the list, and its observers
 * either fill the adapter or show an empty view. Playback state is split between MusicManager and
 * each item's isPlay and isSelect flags, with selectedPosition naming the row this list treats as
 * current. The fragment registers its own MusicSource so the player can pull the following row,
 * which moves the selection forward.
 */
package com.garrilix.cdxcr.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.cdxcr.R
import com.garrilix.cdxcr.databinding.ToolFargmentSearchSoundResultBinding
import com.garrilix.cdxcr.ui.adapter.ToolNewMusicAdapter
import com.garrilix.cdxcr.ui.dialog.MusicChargeSettingDialog
import com.garrilix.cdxcr.ui.dialog.MusicDetailMoreDialog
import com.garrilix.cdxcr.viewmodel.ToolSearchSoundResultViewModel
import com.garrilix.common.app.App
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.music.MusicManager
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.lxj.xpopup.XPopup
import unnamed.SpHelper

class ToolSearchSoundResultFragment :
    BaseDbFragment<ToolSearchSoundResultViewModel, ToolFargmentSearchSoundResultBinding>() {

    private val soundAdapter: ToolNewMusicAdapter by lazy { ToolNewMusicAdapter() }
    private var searchWord = ""
    private val musicPlayer = MusicManager
    /**
     * Row index of the last tap; the source callback also sets it when it advances.
     */
    private var clickedPosition = -1
    /**
     * -1 means no row is selected; every read goes through getOrNull or checks the index first, so
     * -1 or a stale index past a shorter new list does not throw.
     */
    private var selectedPosition = -1

    private fun togglePlay(position: Int) {
        val adapter = soundAdapter
        val sound = adapter.data[position]

        // Makes this list the player's source before any play, so later requests for a next sound
        // read from this adapter.
        if (playerCallback != MusicManager.sourceProvider) {
            MusicManager.sourceProvider = playerCallback
        }

        // Tapping the selected row toggles pause and resume. Tapping any other row (or one whose
        // sound is no longer the player's, as after a new search) starts that sound and moves the
        // selection to it.
        if (selectedPosition == position && sound == MusicManager.currentSound) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.pause()
                adapter.data[position].isPlay = false
            } else {
                MusicManager.setLooping()
                adapter.data[position].isPlay = true
            }
            adapter.notifyItemChanged(position)
        } else {
            musicPlayer.play(App.instance, sound)
            musicPlayer.setLooping()
            // Clears the previous row's play flag; getOrNull covers -1 and an index left over from
            // an older, longer list.
            adapter.data.getOrNull(selectedPosition)?.isPlay = false
            adapter.data[position].isPlay = true
            selectedPosition = position
            updateSelection(position)
        }
        clickedPosition = position
    }

    private val playerCallback by lazy {
        object : MusicManager.MusicSource {
            override fun getSound(): SoundTypeListBean.Result.Data.Data_2? {
                    // Hands the player the row after the selected one and moves the selection to
                    // it. With five rows and selection 2, it returns row 3, clears row 2's isPlay
                    // and sets selectedPosition to 3. At row 4 it returns null and changes
                    // nothing.
                    val nextItem = soundAdapter.data.getOrNull(selectedPosition + 1)
                    nextItem?.let {
                        clickedPosition = selectedPosition
                        soundAdapter.data[clickedPosition].isPlay = false
                        selectedPosition += 1
                        // The flags are still updated when the page is gone; only the view refresh
                        // is skipped.
                        if (!isPageGone()) {
                            updateSelection(selectedPosition)
                        }
                    }
                    return nextItem
                }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()

        MusicManager.player.playing.observe(this) { isPlaying ->
            val sound = soundAdapter.data.getOrNull(selectedPosition) ?: return@observe
            // The selected row only mirrors the player while this list is the source and its sound
            // is the current one. Otherwise another list has taken over the player, so the row's
            // play flag and the whole selection are cleared.
            if (playerCallback == MusicManager.sourceProvider && sound == MusicManager.currentSound) {
                sound.isPlay = isPlaying == true
                soundAdapter.notifyDataSetChanged()
            } else if (sound.isSelect || sound.isPlay) {
                // 当前播放的已不是本列表的这首，重置状态
                sound.isPlay = false
                updateSelection(-1)
            }
        }

        mViewModel.storeState.observe(this) { isStored ->
            if (isPageGone() || isStored == null) return@observe
            if (isStored == true) {
                ToastUtils.showToast("收藏成功")
            } else {
                ToastUtils.showToast("取消收藏成功")
            }
            soundAdapter.notifyDataSetChanged()
        }

        // searchWord is remembered here so that onResume can tell whether the saved word has
        // changed since.
        eventViewModel.searchWord.observeInFragment(this@ToolSearchSoundResultFragment,{
            mViewModel.requestSearchSoundList(it)
            searchWord = it
        })
        mViewModel.soundList.observe(viewLifecycleOwner) { list ->
            soundAdapter.isUseEmpty = false
            soundAdapter.setList(list)
        }
        mViewModel.searchFailed.observe(viewLifecycleOwner) { failed ->
            soundAdapter.setList(null)
            soundAdapter.isUseEmpty = true
            soundAdapter.setEmptyView(R.layout.tool_empty_search_sound)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClick(RingtoneWebOpener())
        initRecyclerView()
    }


    inner class RingtoneWebOpener {
        fun openUrl(url:String){
            WebViewActivity.start(mActivity,url,"设置铃声",true)
        }
    }

    override fun onResume() {
        super.onResume()
        val newSearch = SpHelper.getString("SEARCH_WORD")
        // Requests a search only when the saved word differs from the last one received. If the
        // event gave "rain" and SpHelper holds "rain", nothing is fetched; if it holds "wind", a
        // new search runs.
        if (searchWord != newSearch) {
            mViewModel.requestSearchSoundList(newSearch)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(position: Int) {
        // Exactly one row ends up selected, or none for -1 or an index past the end. The whole
        // list is redrawn because any row may have lost its mark.
        val list = soundAdapter.data
        list.forEach { it.isSelect = false }
        list.getOrNull(position)?.isSelect = true
        soundAdapter.notifyDataSetChanged()
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() = mDatabind.rvSoundSearch.init(LinearLayoutManager(context), soundAdapter, false).apply {
        soundAdapter.setOnItemClickListener { _, _, position ->
            togglePlay(position)
        }
        soundAdapter.setOnItemChildClickListener { _, view, position ->
            val item = soundAdapter.data[position]

            // Only taps on the more button are handled; other child views are ignored.
            if (view.id == R.id.ivMore) {

                XPopup.Builder(mActivity)
                    .asCustom(
                        MusicDetailMoreDialog(mActivity, item) { more ->
                            when(more){
                                3->{//收藏
                                    // Throttled to one tap per 1200 ms under its own key; is_store
                                    // "1" means already stored, so the tap un-stores.
                                    if (!ClickUtils.canClick("收藏按钮", 1200)) return@MusicDetailMoreDialog
                                    if(item.is_store =="1"){
                                        mViewModel.cancelStoreMusic(item)
                                    }else{
                                        mViewModel.storeMusic(item)
                                    }
                                }
                                2->{//收费设置
                                    XPopup.Builder(mActivity)
                                        .asCustom(
                                            MusicChargeSettingDialog(mActivity, item) { }
                                        ).show()

                                }
                                1->{//设置铃声
                                    // Uses the default throttle so repeated taps don't open
                                    // several web pages.
                                    if (!ClickUtils.canClick()) return@MusicDetailMoreDialog
                                    RingtoneWebOpener().openUrl(item.ringUl)
                                }
                            }
                        }
                    ).show()

            }
        }
    }
}
