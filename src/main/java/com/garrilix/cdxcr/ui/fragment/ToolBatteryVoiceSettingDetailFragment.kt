/*
 * Lists sounds for one battery charging event, picked by the type argument, lets the user preview
 * them, and marks the one whose url matches a url saved in SpHelper under a key chosen by that
 * type. The view model loads the list and renderList fills the adapter. Playback goes through the
 * shared MusicManager: playAt installs playerCallback as its source, which then walks forward
 * through this list, and onPlayingChanged copies the player's state into each row's isPlay and
 * isSelect flags. The more menu on each row opens ringtone, charge setting and favorite actions,
 * whose results come back through renderList and onStoreResult.
 */
package com.garrilix.cdxcr.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.cdxcr.R
import com.garrilix.cdxcr.databinding.ToolFragmentBatteryVoiceSettingDetailBinding
import com.garrilix.cdxcr.ui.adapter.ToolNewMusicAdapter
import com.garrilix.cdxcr.ui.dialog.MusicChargeSettingDialog
import com.garrilix.cdxcr.ui.dialog.MusicDetailMoreDialog
import com.garrilix.cdxcr.viewmodel.ToolBatteryVoiceSettingDetailViewModel
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.music.MusicManager
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.lxj.xpopup.XPopup
import unnamed.SpHelper

class ToolBatteryVoiceSettingDetailFragment : BaseDbFragment<ToolBatteryVoiceSettingDetailViewModel, ToolFragmentBatteryVoiceSettingDetailBinding>() {

    companion object {
        /**
         * Stores the type in arguments under "TYPE", which initView reads back.
         */
        fun newInstance(type: Int): ToolBatteryVoiceSettingDetailFragment {
            val bundle = Bundle()
            val fragment = ToolBatteryVoiceSettingDetailFragment()
            bundle.putInt("TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 1 when the fragment has no arguments; if arguments exist but lack "TYPE",
     * Bundle.getInt gives 0, which savedUrl treats like 3.
     */
    private var type = 1

    private val soundAdapter by lazy { ToolNewMusicAdapter() }
    private val musicManager = MusicManager
    /**
     * Set by playAt and getSound; other code here only writes it.
     */
    private var selectedIndex = -1
    /**
     * Row the player last started or moved to, -1 when none; getSound, playAt and onPlayingChanged
     * all depend on it.
     */
    private var playingIndex = -1

    /**
     * When MusicManager asks this source for a sound, returns the row after playingIndex and moves
     * playingIndex onto it, first clearing isPlay on the old row. With three rows and playingIndex
     * 1, it returns row 2 and sets playingIndex to 2; the next call finds no row 3 and returns
     * null. Selection is redrawn only while the page is showing.
     */
    private val playerCallback by lazy {
        object : MusicManager.MusicSource {
            override fun getSound(): SoundTypeListBean.Result.Data.Data_2? {
                soundAdapter.data.getOrNull(playingIndex + 1)?.let {
                    selectedIndex = playingIndex
                    soundAdapter.data[selectedIndex].isPlay = false
                    playingIndex += 1
                    if (!isPageGone()) {
                        updateSelection(playingIndex)
                    }
                    return it
                }
                return null
            }
        }
    }

    /**
     * If this list is still the player's source and its playing row is the current sound, the row
     * mirrors the playing value, with null counting as false. Otherwise another list has taken the
     * player, so a row still shown as selected or playing is cleared and all selection removed.
     */
    private fun onPlayingChanged(playing: Boolean?) {
        val sound = soundAdapter.data.getOrNull(playingIndex) ?: return
        if (playerCallback == MusicManager.sourceProvider && sound == MusicManager.currentSound) {
            sound.isPlay = playing == true
            soundAdapter.notifyDataSetChanged()
        } else if (sound.isSelect || sound.isPlay) {
            sound.isPlay = false
            updateSelection(-1)
        }
    }

    /**
     * Makes this list the player's source before deciding, so getSound serves the rows that
     * follow. A different row restarts playback there and moves the play flag and selection onto
     * it.
     */
    private fun playAt(index: Int) {
        val adapter = soundAdapter
        val sound = adapter.data[index]
        if (playerCallback != MusicManager.sourceProvider) {
            MusicManager.sourceProvider = playerCallback
        }
        // Tapping the item already at playingIndex toggles its play flag instead of starting it
        // again, unless another list has played since.
        if (playingIndex == index && sound == MusicManager.currentSound) {
            if (musicManager.isPlaying()) {
                musicManager.pause()
                adapter.data[index].isPlay = false
            } else {
                musicManager.setLooping()
                adapter.data[index].isPlay = true
            }
            adapter.notifyItemChanged(index)
        } else {
            musicManager.play(App.instance, sound)
            musicManager.setLooping()
            // Clears the previous row before playingIndex moves; getOrNull covers the starting
            // value of -1.
            adapter.data.getOrNull(playingIndex)?.isPlay = false
            adapter.data[index].isPlay = true
            playingIndex = index
            updateSelection(index)
        }
        selectedIndex = index
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        val rv = mDatabind.rvBatteryVoice
        rv.init(LinearLayoutManager(context), soundAdapter, false)
        soundAdapter.setOnItemClickListener { _, _, position -> playAt(position) }
        // Only the ivMore child opens the menu; its callback's type picks the action: 1 ringtone
        // page, 2 charge setting, 3 favorite toggle.
        soundAdapter.setOnItemChildClickListener { _, view, position ->
            val item = soundAdapter.data[position]
            if (view.id == R.id.ivMore) {
                val xPopup = XPopup.Builder(mActivity)
                val popup = MusicDetailMoreDialog(mActivity, item) { type ->
                    when (type) {
                        1 -> {
                            // Throttled so a double tap opens only one web page.
                            if (!ClickUtils.canClick()) return@MusicDetailMoreDialog
                            // 设置铃声
                            ClickHandler().openUrl(item.ringUl)
                        }

                        2 -> {
                            val chargePopup = XPopup.Builder(mActivity)
                            // Re-renders the current rows on the dialog's callback so isUse
                            // follows whatever url is now saved.
                            val chargeSettingDialog = MusicChargeSettingDialog(mActivity, item) {
                                renderList(soundAdapter.data)
                            }
                            chargePopup.asCustom(chargeSettingDialog)
                            chargeSettingDialog.show()
                        }

                        3 -> {
                            // 收藏
                            if (!ClickUtils.canClick("收藏按钮", 1200)) return@MusicDetailMoreDialog
                            // A value of "1" turns this into a cancel; any other value stores the
                            // item.
                            if (item.is_store == "1") {
                                mViewModel.cancelStoreMusic(item)
                            } else {
                                mViewModel.storeMusic(item)
                            }
                        }
                    }
                }
                xPopup.asCustom(popup)
                popup.show()
            }
        }
    }

    /**
     * Ignores results after the page is gone and null values; otherwise toasts success for store
     * or cancel and redraws the rows.
     */
    private fun onStoreResult(isStore: Boolean?) {
        if (isPageGone()) {
            return
        }
        isStore ?: return

        if (isStore) {
            ToastUtils.showToast("收藏成功")
        } else {
            ToastUtils.showToast("取消收藏成功")
        }
        soundAdapter.notifyDataSetChanged()
    }

    /**
     * Marks the items whose audiourl equals the saved url for the current type, and only those, so
     * a newly chosen sound takes the mark from the old one. storeSuccess is true when no url is
     * saved, the same rule resetUse applies.
     */
    private fun renderList(list: List<SoundTypeListBean.Result.Data.Data_2>) {
        var i = 0
        while (i < list.size) {
            list[i].isUse = list[i].audiourl == savedUrl()
            soundAdapter.setList(list)
            i++
        }
        mViewModel.storeSuccess.value = TextUtils.isEmpty(savedUrl())
    }

    private fun saveVoiceUrl(soundUrl: String) {
        // Only types 1, 2 and 3 write; any other type leaves storage unchanged.
        when (type) {
            1 -> {
                SpHelper.put(
                    "BATTERY_CHARGING_CONNECT_VOICE", soundUrl
                )
            }

            2 -> {
                SpHelper.put(
                    "BATTERY_CHARGING_DISCONNECT_VOICE", soundUrl
                )
            }

            3 -> {
                SpHelper.put(
                    "BATTERY_CHARGING_FULL_VOICE", soundUrl
                )
            }
        }
    }

    private fun savedUrl(): String? {
        // Types 1 and 2 read their own keys; every other type reads the full-charge key.
        return when (type) {
            1 -> {
                SpHelper.getString(
                    "BATTERY_CHARGING_CONNECT_VOICE"
                )
            }

            2 -> {
                SpHelper.getString(
                    "BATTERY_CHARGING_DISCONNECT_VOICE"
                )
            }

            else -> {
                SpHelper.getString(
                    "BATTERY_CHARGING_FULL_VOICE"
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickHandler(ClickHandler())
        initAdapter()
        // type must be set before loadSoundTypeList and savedUrl run, since both depend on it.
        arguments?.let {
            type = it.getInt("TYPE")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // Player and store results are observed with the fragment as owner, the list with the
        // view's lifecycle, so a rebuilt view gets the list again.
        musicManager.player.playing.observe(this, ::onPlayingChanged)
        mViewModel.storeState.observe(this, ::onStoreResult)
        mViewModel.soundTypeList.observe(viewLifecycleOwner, {
            renderList(it)
        })
    }

    override fun initData() {
        mViewModel.loadSoundTypeList(type)
    }

    override fun onResume() {
        super.onResume()
        // Reloads when nothing has arrived yet, so an empty first load is retried on each return
        // to the page.
        if (soundAdapter.data.size <= 0) {
            mViewModel.loadSoundTypeList(type)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(index: Int) {
        // Clears every row first, so at most one stays selected; an index of -1 or out of range
        // leaves none.
        soundAdapter.data.map {
            it.isSelect = false
        }
        soundAdapter.data.getOrNull(index)?.isSelect = true
        soundAdapter.notifyDataSetChanged()
    }

    inner class ClickHandler {
        @SuppressLint("NotifyDataSetChanged")
        fun resetUse() {
            // An empty saved url makes savedUrl empty, which is why storeSuccess is set to true
            // here.
            saveVoiceUrl("")
            mViewModel.storeSuccess.value = true
            for (i in 0 until soundAdapter.data.size) {
                soundAdapter.data[i].isUse = false
            }
            soundAdapter.notifyDataSetChanged()
        }

        fun openUrl(url: String) {
            WebViewActivity.start(
                mActivity, url, "设置铃声", true
            )
        }
    }
}
