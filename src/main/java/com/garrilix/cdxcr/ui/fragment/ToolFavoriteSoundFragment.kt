/*
 * Shows the user's favorite sounds in a list, plays them through the shared MusicManager, and
 * gives each row a more menu that opens a web page, opens a charge setting dialog or toggles the
 * favorite state. initData requests the list, and createObserver wires three LiveData feeds: the
 * list result resets each row's flags and fills the adapter, the store result shows a toast and
 * removes an unfavorited row, and the player's playing flag updates the row at playingPosition.
 * playingPosition is shared by playItem, the MusicSource callback, onPlayStateChanged and
 * onFavoriteToggled. Each of them reads or shifts it, so a row removal or an auto-advance must
 * leave it pointing at the loaded sound.
 */
package com.garrilix.cdxcr.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.cdxcr.R
import com.garrilix.cdxcr.databinding.ToolFargmentFavoriteSoundBinding
import com.garrilix.cdxcr.ui.adapter.ToolNewMusicAdapter
import com.garrilix.cdxcr.ui.dialog.MusicChargeSettingDialog
import com.garrilix.cdxcr.ui.dialog.MusicDetailMoreDialog
import com.garrilix.cdxcr.viewmodel.ToolFavoriteSoundViewModel
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.music.MusicManager
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.lxj.xpopup.XPopup

class ToolFavoriteSoundFragment : BaseDbFragment<ToolFavoriteSoundViewModel, ToolFargmentFavoriteSoundBinding>() {

    private val musicPlayer = MusicManager
    private var lastClickedPosition = -1
    /**
     * Index of the row whose sound this screen last started, or -1 for none; getOrNull lookups
     * make -1 or an index past the end do nothing.
     */
    private var playingPosition = -1
    /**
     * Row index saved when the more menu's favorite option is chosen, so onFavoriteToggled can
     * remove that row once the request reports back.
     */
    private var favoritePosition = 0
    private val soundAdapter: ToolNewMusicAdapter by lazy { ToolNewMusicAdapter() }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // Each change of the player's playing flag goes to onPlayStateChanged, which decides
        // whether the flag still belongs to this list.
        MusicManager.player.playing.observe(this) { playing -> onPlayStateChanged(playing) }
        mViewModel.storeSuccess.observe(this) { success -> onFavoriteToggled(success) }
        mViewModel.getFavoriteSoundResult().observe(viewLifecycleOwner) { list -> onFavoriteListChanged(list) }
    }

    override fun initData() {
        mViewModel.requestMyFavoriteSoundList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.urlOpener = WebUrlOpener()
        initAdapter()
    }

    // 播放器取下一首时，切换到列表中的下一项
    private val playerCallback: MusicManager.MusicSource by lazy {
        object : MusicManager.MusicSource {
            override fun getSound(): SoundTypeListBean.Result.Data.Data_2? {
                // At the end of the list this returns null and leaves every position unchanged;
                // for example, with 3 rows and playingPosition 2, getOrNull(3) is null.
                val nextItem = soundAdapter.data.getOrNull(playingPosition + 1)
                nextItem?.let {
                    lastClickedPosition = playingPosition
                    soundAdapter.data.getOrNull(lastClickedPosition)?.isPlay = false
                    playingPosition++
                    if (!isPageGone()) {
                        selectItem(playingPosition)
                    }
                }
                return nextItem
            }
        }
    }

    private fun onPlayStateChanged(playing: Boolean?) {
        soundAdapter.data.getOrNull(playingPosition)?.let { currentItem ->
            if (playerCallback == MusicManager.sourceProvider && currentItem == MusicManager.currentSound) {
                currentItem.isPlay = playing == true
                soundAdapter.notifyDataSetChanged()
            } else if (currentItem.isSelect || currentItem.isPlay) {
                currentItem.isPlay = false
                // Passing -1 deselects every row, because getOrNull(-1) finds nothing to mark.
                selectItem(-1)
            }
        }
    }

    private fun onFavoriteListChanged(list: List<SoundTypeListBean.Result.Data.Data_2>) {
        when {
            list.isNotEmpty() -> {
                // Every incoming row starts unplayed, unselected and unused, so the list never
                // shows stale marks from the beans.
                for (i in list.indices) {
                    list[i].isPlay = false
                    list[i].isSelect = false
                    list[i].isUse = false
                }
                soundAdapter.isUseEmpty = false
                soundAdapter.setList(list)
            }
            else -> {
                soundAdapter.isUseEmpty = true
                // The rows are cleared before the empty layout is installed.
                soundAdapter.setList(null)
                soundAdapter.setEmptyView(R.layout.tool_empty_favorite)
            }
        }
    }

    private fun onFavoriteToggled(success: Boolean?) {
        // A null result is ignored; true is shown as stored, and false is handled as a completed
        // unfavorite that removes the row.
        if (!isPageGone() && success != null) {
            if (success) {
                ToastUtils.showToast("收藏成功")
            } else {
                ToastUtils.showToast("取消收藏成功")
                // For example, removing row 1 while row 3 plays leaves playingPosition at 2, the
                // same sound, and removing row 5 leaves it at 3.
                soundAdapter.removeAt(favoritePosition)
                // The rows below move up one, the playing one with them; a removed playing row
                // leaves the one above it, so that the next sound is the row that followed it.
                if (favoritePosition <= playingPosition) playingPosition--
            }
            soundAdapter.notifyDataSetChanged()
            // Removing the last row switches the adapter to the same empty layout that
            // onFavoriteListChanged uses.
            if (soundAdapter.data.isEmpty()) {
                soundAdapter.isUseEmpty = true
                soundAdapter.setEmptyView(R.layout.tool_empty_favorite)
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        playItem(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        mDatabind.rvMusic.init(LinearLayoutManager(context), soundAdapter, false)
        soundAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        soundAdapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(soundAdapter, adapter, view, position) }
    }

    private fun playItem(position: Int) {
        soundAdapter.data[position].let { item ->
            if (playerCallback != MusicManager.sourceProvider) {
                MusicManager.sourceProvider = playerCallback
            }
            // Tapping the row that is already loaded only pauses or resumes it; any other row (or
            // this one after another screen played) is prepared and started fresh, and becomes the
            // selected one.
            if (playingPosition == position && item == MusicManager.currentSound) {
                if (musicPlayer.isPlaying()) {
                    musicPlayer.pause()
                    soundAdapter.data[position].isPlay = false
                } else {
                    musicPlayer.setLooping()
                    soundAdapter.data[position].isPlay = true
                }
                soundAdapter.notifyItemChanged(position)
            } else {
                // The previously playing row, if any, is unmarked before the new row is marked,
                // and selectItem then redraws the whole list.
                musicPlayer.play(App.instance, item)
                musicPlayer.setLooping()
                soundAdapter.data.getOrNull(playingPosition)?.isPlay = false
                soundAdapter.data[position].isPlay = true
                playingPosition = position
                selectItem(playingPosition)
            }
            lastClickedPosition = position
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        soundAdapter.data.run {
            for (item in this) {
                item.isSelect = false
            }
            getOrNull(position)?.isSelect = true
        }
        soundAdapter.notifyDataSetChanged()
    }

    private fun onItemChildClick(listAdapter: ToolNewMusicAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Inside the dialog lambdas, this@run is the tapped row's bean, and position is the index
        // that the favorite option saves.
        listAdapter.data[position].run {
            when (view.id) {
                R.id.ivMore -> {
                    XPopup.Builder(mActivity).apply {
                        // The more dialog reports the chosen option as an index: 1 opens the row's
                        // ringUl in the web view, 2 opens the charge setting dialog, and 3 toggles
                        // the favorite.
                        asCustom(MusicDetailMoreDialog(mActivity, this@run) { index ->
                            when (index) {
                                1 -> {
                                    // The callback returns early when ClickUtils.canClick rejects
                                    // the tap.
                                    if (!ClickUtils.canClick()) return@MusicDetailMoreDialog
                                    WebUrlOpener().openUrl(this@run.ringUl)
                                }
                                2 -> {
                                    XPopup.Builder(mActivity).apply {
                                        asCustom(MusicChargeSettingDialog(mActivity, this@run) {
                                        }).show()
                                    }
                                }
                                3 -> {
                                    if (!ClickUtils.canClick("收藏按钮", 1200)) return@MusicDetailMoreDialog
                                    favoritePosition = position
                                    // An is_store value of "1" marks a stored sound, so the
                                    // request cancels the favorite; either reply comes back
                                    // through storeSuccess to onFavoriteToggled.
                                    if (this@run.is_store == "1") {
                                        mViewModel.cancelStoreMusic(this@run)
                                    } else {
                                        mViewModel.storeMusic(this@run)
                                    }

                                }
                            }
                        }).show()
                    }
                }
            }
        }
    }

    /**
     * The layout gets this through data binding as urlOpener, and the more menu also uses it;
     * every URL opens in WebViewActivity with the same title and a true flag.
     */
    inner class WebUrlOpener {
        fun openUrl(url: String) {
            WebViewActivity.start(mActivity, url, "设置铃声", true)
        }
    }
}
