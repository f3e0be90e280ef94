/*
 * Shows one video on a detail page, lets the user favorite it and set it as the charging
 * animation, and follows the app-wide mute setting. initView fills the cover, title and favorite
 * count, then builds a ListVideoPlayer over the texture view and the shared VideoControl. Setting
 * the video asks for notification permission first on Android 13 and later. A cached video is
 * written straight to preferences; an uncached one can be downloaded only after the player has
 * reached the ready state. Favorite results come back through the view model's storeState, which
 * updates isFavorite and the video's is_store flag.
 */
package com.garrilix.cdxcr.ui.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.garrilix.cdxcr.R
import com.garrilix.cdxcr.databinding.ToolFragmentVideoDetailBinding
import com.garrilix.cdxcr.ui.dialog.VideoDownloadDialog
import com.garrilix.cdxcr.ui.dialog.VideoRingDialog
import com.garrilix.cdxcr.viewmodel.ToolVideoDetailViewModel
import com.garrilix.common.app.App
import com.garrilix.common.app.appSettings
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.video.ListVideoPlayer
import com.garrilix.common.video.VideoControl
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CacheRepository
import unnamed.SpHelper

class ToolVideoDetailFragment : BaseDbFragment<ToolVideoDetailViewModel, ToolFragmentVideoDetailBinding>(),
    Player.Listener {

    companion object {
        /**
         * The three fields are assigned straight onto the instance, not passed in an arguments
         * bundle. A null data becomes an empty Data_2, so video is non-null from here on.
         */
        fun newInstance(position: Int, data: VideoTypeListBean.Result.Data.Data_2?,control: VideoControl): Fragment {
            val fragment = ToolVideoDetailFragment()
            fragment.control = control
            fragment.position = position
            fragment.video = data?:VideoTypeListBean.Result.Data.Data_2()
            return fragment
        }
    }

    private var video: VideoTypeListBean.Result.Data.Data_2? = null
    private var control:VideoControl? = null
    private var player: ListVideoPlayer? = null
    private var position = -1
    /**
     * Set the first time the player reports STATE_READY and never cleared. setVideo uses it to
     * decide whether a download may be offered.
     */
    private var isReady = false

    override fun initData() {
        super.initData()
        // Only the string "1" counts as favorited; null or any other value gives false.
        mViewModel.isFavorite.value = video?.is_store == "1"
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxy(ProxyClick())

        // Local copies let the compiler smart-cast both values to non-null inside the block.
        val control = control
        val video = video
        if (control != null && video != null) {
            Glide.with(mDatabind.ivLogo).load(video.pvurl).into(mDatabind.ivLogo)
            mViewModel.title.value = video.nm
            // The count gets a "w" suffix, so a store_num of "12" shows as "12w".
            mViewModel.subtitle.value = "${video.store_num}w"

            val playerConfig = ListVideoPlayer.PlayerConfig(position, mDatabind.textureVideo, video.url)
            player = ListVideoPlayer(this, control, playerConfig)
            player?.addListener(this)
            // The player is muted unless the setting is exactly false, so a null setting also
            // mutes.
            player?.setMuted(appSettings.muteLiveData().value != false)
        }

        if (App.isAuditMode()) {
            mDatabind.llTop.visibility = View.GONE
        }
        mDatabind.ivBack.isSelected = appSettings.muteLiveData().value == true
    }

    override fun createObserver() {
        super.createObserver()
        // Observing the shared setting keeps the player and its icon in step whenever any screen
        // changes it.
        appSettings.muteLiveData().observeInFragment(this) { onMuteChanged(it) }
        mViewModel.isFavorite.observe(this) { onFavoriteChanged(it) }
        mViewModel.storeState.observe(this) { onFavoriteResult(it) }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // On the first ready state the store overlay is hidden and isReady is set.
        if (playbackState == Player.STATE_READY) {
            mViewModel.storeVisible.value = false
            isReady = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The page hands its URL to the shared control each time it resumes. A null URL is passed
        // as an empty string.
        control?.setUrl(video?.url ?: "")
    }

    inner class ProxyClick {
        fun onSetVideoClick() {
            if (!ClickUtils.canClick()) return
            checkNotificationPermission()
        }

        fun onRingClick() {
            if (!ClickUtils.canClick()) return
            val ring = video?.ring_url ?: return
            val dialog = VideoRingDialog(mActivity, ring) {}
            XPopup.Builder(activity).asCustom(dialog)
            dialog.show()
        }

        fun onBackClick() {
            // Back and select use a 500 ms throttle keyed by the class name; the other handlers
            // use the default throttle.
            if (!ClickUtils.canClick(ProxyClick::class.java.name, 500)) return
            mActivity.finish()
        }

        fun onFavoriteClick() {
            if (!ClickUtils.canClick()) return
            val model = video ?: return
            if (mViewModel.isFavorite.value != true) {
                mViewModel.storeVideo(model)
            } else {
                mViewModel.cancelStoreVideo(model)
            }
        }

        fun onMuteClick() {
            if (!ClickUtils.canClick()) return
            // Toggles the setting: false becomes true, while true or null becomes false, so null
            // ends up unmuted.
            appSettings.muteLiveData().value = appSettings.muteLiveData().value == false
        }

        fun onSelectClick() {
            if (!ClickUtils.canClick(ProxyClick::class.java.name, 500)) return
            // Flips emptyState, with null treated as false, so the first click sets it to true.
            mViewModel.emptyState.value = mViewModel.emptyState.value != true
        }
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionResult(it)
    }

    /**
     * Below API 33 there is no runtime notification permission to request, so the video is set at
     * once.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        } else {
            setVideo()
        }
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // Every requested permission must be granted. With only POST_NOTIFICATIONS requested, a
        // single denial leads to the toast.
        val granted = permissions.filter { it.value }
        val grantedNames = mutableListOf<String>()
        granted.entries.forEach {
            it.key?.let { key -> grantedNames.add(key) }
        }
        if (grantedNames.size == permissions.size) {
            setVideo()
        } else {
            ToastUtils.showToast("缺少通知权限，无法设置充电视频哦~")
        }
    }

    private fun setVideo() {
        // With a null or empty URL this returns without any message to the user.
        val data = video ?: return
        val localUrl = data.url ?: ""
        if (TextUtils.isEmpty(localUrl)) return
        lifecycleScope.launch(Dispatchers.IO) {
            // The cache check and the preference writes run on the IO dispatcher; only the toast
            // switches back to Main.
            val isCached = CacheRepository.isVideoCached(data)
            if (isCached) {
                // 将视频路径存储至本地
                SpHelper.put("KEY_BATTERY_VIDEO_ISLOOP", false)
                SpHelper.put("KEY_BATTERY_CHARGE_ANIM_FILE", localUrl)
                withContext(Dispatchers.Main) {
                    // 提示功能已开启
                    showToast(true)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // An uncached video can be downloaded only once the player has been ready;
                    // before that, the failure toast is shown.
                    if (isReady) {
                        val dialog = VideoDownloadDialog(mActivity) {
                            // Only a finished download sets the video; a failed one sets nothing.
                            if (it) {
                                video?.let {
                                    // The save runs in GlobalScope, so it is not cancelled with
                                    // the fragment. The preferences are written right away,
                                    // without waiting for it to finish.
                                    GlobalScope.launch {
                                        CacheRepository.saveVideo(data)
                                    }
                                }
                                SpHelper.put("KEY_BATTERY_VIDEO_ISLOOP", false)
                                SpHelper.put("KEY_BATTERY_CHARGE_ANIM_FILE", localUrl)
                            }
                        }
                        XPopup.Builder(activity).asCustom(dialog)
                        dialog.show()
                    } else {
                        // 提示有误问题
                        showToast(false)
                    }
                }
            }
        }
    }

    private fun showToast(isSuccess: Boolean) {
        // The layout is inflated with a null parent, and the flag picks which text and icon go
        // into it.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_toast_result, null)
        if (isSuccess) {
            view.findViewById<TextView>(R.id.hintTv).text = "设置成功"
            view.findViewById<ImageView>(R.id.hintIv).setImageResource(R.mipmap.icon_setting_success)
        } else {
            view.findViewById<TextView>(R.id.hintTv).text = "设置失败"
            view.findViewById<ImageView>(R.id.hintIv).setImageResource(R.mipmap.icon_setting_fail)
        }
        ToastUtils.showView(mActivity, view)
    }

    private fun onFavoriteResult(stored: Boolean?) {
        // A null value is ignored, so an unset storeState shows no toast.
        if (stored == null) return
        mViewModel.isFavorite.value = stored
        if (stored) {
            ToastUtils.showToast("收藏成功")
        } else {
            ToastUtils.showToast("取消收藏成功")
        }
        // Writing the flag back keeps is_store in step, so a later initData reads the new favorite
        // state.
        video?.is_store = if (stored) "1" else "0"
    }

    private fun onFavoriteChanged(favorite: Boolean?) {
        mDatabind.ivCover.isSelected = favorite == true
    }

    private fun onMuteChanged(muted: Boolean?) {
        // 音频
        player?.setMuted(muted != false)
        // The icon is selected only when muted is exactly true, while the player above treats null
        // as muted.
        mDatabind.ivBack.isSelected = muted == true
    }
}
