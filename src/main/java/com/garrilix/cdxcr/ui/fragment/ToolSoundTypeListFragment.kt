/*
 * Shows a paged list of sounds for one type, loaded through the view model with pull-to-refresh
 * and load-more, and plays them through the shared MusicManager. Tapping a row plays it and
 * installs this fragment's MusicSource, so the player can pull the following row when it asks for
 * another sound. playingIndex is the shared cursor into the adapter data: playAt, the source
 * callback and the playing observer all read or move it. Row isPlay and isSelect flags carry the
 * visible state and are redrawn with notify calls. Each row's more button opens a dialog for
 * opening the link, the charge setting, or storing and unstoring.
 */
package com.garrilix.cdxcr.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.cdxcr.R
import com.garrilix.cdxcr.databinding.ToolFragmentSoundTypeListBinding
import com.garrilix.cdxcr.ui.adapter.ToolNewMusicAdapter
import com.garrilix.cdxcr.ui.dialog.MusicChargeSettingDialog
import com.garrilix.cdxcr.ui.dialog.MusicDetailMoreDialog
import com.garrilix.cdxcr.viewmodel.SoundTypeListViewModel
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.music.MusicManager
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.mvvm.ext.loadListData
import com.lxj.xpopup.XPopup

class ToolSoundTypeListFragment : BaseDbFragment<SoundTypeListViewModel, ToolFragmentSoundTypeListBinding>() {

    private val soundAdapter: ToolNewMusicAdapter by lazy { ToolNewMusicAdapter() }
    /**
     * Category sent with every request; initView replaces it whenever arguments are present.
     */
    private var type = "113903"
    private val musicPlayer = MusicManager
    private var clickedIndex: Int = -1
    /**
     * Index in adapter data of the row last handed to the player; -1 until something from this
     * list is played.
     */
    private var playingIndex: Int = -1

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // Each result page is passed to loadListData together with the refresh layout.
        mViewModel.soundListResult.observe(viewLifecycleOwner) {
            loadListData(it, soundAdapter, mDatabind.refreshLayout)
        }

        // 同步播放状态到当前播放项
        MusicManager.player.playing.observe(this) { isPlaying ->
            val sound = soundAdapter.data.getOrNull(playingIndex) ?: return@observe
            // Only while this list still feeds the player and the row at playingIndex is the
            // current sound does its play flag mirror the player; null counts as not playing.
            if (playerCallback == MusicManager.sourceProvider && sound == MusicManager.currentSound) {
                sound.isPlay = isPlaying == true
                soundAdapter.notifyDataSetChanged()
            } else if (sound.isSelect || sound.isPlay) {
                sound.isPlay = false
                selectItem(-1)
            }
        }

        initCollect()
    }

    override fun initData() {
        requestSounds(true)
    }

    /**
     * Closes the refresh or load-more indicator after 8000 ms as unsuccessful, unless the result
     * closes it sooner, then requests the chosen page.
     */
    private fun requestSounds(isRefresh: Boolean){
        if (isRefresh){
            mDatabind.refreshLayout.finishRefresh(8000, false, null)
        }else{
            mDatabind.refreshLayout.finishLoadMore(8000, false, false)
        }
        mViewModel.getSoundTypeList(isRefresh, type, "12")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClick(WebLinkHandler())
        val args = arguments
        if (args != null) {
            // "315873" is used only when arguments exist without a TYPE key.
            type = args.getString("TYPE", "315873")
        }
        initRecyclerView()
        //下拉刷新
        mDatabind.refreshLayout.setOnRefreshListener { requestSounds(true) }
        mDatabind.refreshLayout.setOnLoadMoreListener { requestSounds(false) }
    }

    inner class WebLinkHandler {
        fun openLink(url: String) {
            // Opens the URL in the in-app web view with a fixed title.
            WebViewActivity.start(mActivity, url, "设置铃声", true)
        }
    }

    /**
     *  <p>RecyclerView初始化</p>
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        mDatabind.recyclerView.init(
            LinearLayoutManager(this.context),
            soundAdapter,
            false
        )
        adapterEventListener()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun adapterEventListener() {
        soundAdapter.apply {
            // 设置item点击事件监听
            setOnItemClickListener { adapter, view, position ->
                playAt(position)
            }

            //设置更多按钮点击事件监听
            setOnItemChildClickListener { adapter, view, position ->
                val sound = data[position]
                when (view.id) {
                    R.id.ivMore -> {
                        XPopup.Builder(mActivity)
                            .asCustom(
                                MusicDetailMoreDialog(mActivity, sound) { action ->
                                 when(action){
                                    1 -> {
                                        // 跳转原始链接
                                        if (ClickUtils.canClick()){
                                            // Action 1 opens the row's ringUl link, guarded by
                                            // ClickUtils.canClick.
                                            val url = sound.ringUl
                                            WebLinkHandler().openLink(url)
                                        }
                                    }

                                    2 -> {
                                        XPopup.Builder(mActivity)
                                            .asCustom(
                                            MusicChargeSettingDialog(mActivity, sound) {}
                                        ).show()
                                    }

                                    3 -> { // 收藏按钮
                                        // 防抖处理（1.2秒内禁止）
                                        if (!ClickUtils.canClick("收藏按钮", 1200)) return@MusicDetailMoreDialog

                                        // A value of "1" means already stored, so the same action
                                        // toggles between store and unstore.
                                        if (sound.is_store=="1"){
                                            mViewModel.cancelStoreMusic(sound)
                                        }else{
                                            mViewModel.storeMusic(sound)
                                        }
                                    }
                                }
                                }
                            ).show()
                    }
                }
            }
        }
    }

    //响应收藏
    private fun initCollect() {
        mViewModel.apply {
            storeSuccess.observe(this@ToolSoundTypeListFragment) { isCollect ->
                if (isPageGone()) return@observe
                // True shows the stored toast, false the unstored toast, and null does nothing;
                // the whole list is then redrawn to show the new store state.
                if (isCollect?:return@observe) ToastUtils.showToast("收藏成功")
                else ToastUtils.showToast("取消收藏成功")
                soundAdapter.notifyDataSetChanged()
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // Refetches the first page on resume only when no rows are loaded.
        if (soundAdapter.data.isEmpty()){
            requestSounds(true)
        }

    }

    // 播放器回调对象（封装获取下一首歌的逻辑）
    private val playerCallback: MusicManager.MusicSource by lazy {
        object : MusicManager.MusicSource {
            override fun getSound(): SoundTypeListBean.Result.Data.Data_2? {
                // Asked for the next sound, this returns the row after playingIndex. For example,
                // with 6 rows and playingIndex 4, it returns row 5 and moves the index to 5. The
                // next call finds no row 6, returns null and leaves the index unchanged.
                val nextSound=soundAdapter.data.getOrNull(playingIndex+1)
                if (nextSound!=null){
                    clickedIndex= playingIndex
                    // Clears the finished row; setting isPlay on the new row is left to the
                    // playing observer.
                    soundAdapter.data[clickedIndex].isPlay=false
                    playingIndex += 1
                    // Selection is only redrawn while the page is visible, but the index still
                    // advances.
                    if (!isPageGone()){
                        selectItem(playingIndex)
                    }
                }
                return nextSound
            }
        }
    }


    /**
     * 选中某项
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int){
        // Clears every selection and then marks the target; an out-of-range position leaves
        // nothing selected.
        val data = soundAdapter.data

        // 取消其他选中状态
        data.forEach { it.isSelect = false }

        // 设置目标选中
        val targetItem = data.getOrNull(position)
        targetItem?.isSelect = true

        soundAdapter.notifyDataSetChanged()
    }

    /**
     *  播放控制
     */
    private fun playAt(position: Int){
        val sound=soundAdapter.data[position]
        // 绑定回调
        if (playerCallback!= MusicManager.sourceProvider){
            MusicManager.sourceProvider = playerCallback
        }
        // Tapping the item that is already playing toggles pause and resume and redraws only that
        // row. Tapping any other item (or this one after another list took the player) starts it
        // and moves the selection.
        if (playingIndex==position && sound == MusicManager.currentSound){
            if (musicPlayer.isPlaying()){
                musicPlayer.pause()
                soundAdapter.data[position].isPlay=false
            }else{
                musicPlayer.setLooping()
                soundAdapter.data[position].isPlay=true

            }
            soundAdapter.notifyItemChanged(position)
        }else{
            musicPlayer.play(App.instance,sound)
            musicPlayer.setLooping()
            // The previous row is cleared before playingIndex moves; getOrNull covers the -1
            // start.
            soundAdapter.data.getOrNull(playingIndex)?.isPlay=false
            soundAdapter.data[position].isPlay=true

            playingIndex=position
            // 设置选中位置
            selectItem(position)
        }
        clickedIndex=position
    }

    companion object {
        /**
         * Stores the type under the TYPE key that initView reads back.
         */
        fun newInstance(type: String): ToolSoundTypeListFragment {
            val bundle = Bundle()
            val fragment = ToolSoundTypeListFragment()
            bundle.putString("TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

}
