/*
 * Drives one ExoPlayerWrapper for a single page of a scrolling video list, creating, preparing,
 * playing and releasing it as the list selection and the host lifecycle change. It observes
 * ListControl's selectedPage; while its page is active it holds a player and also observes
 * playState, and when the page turns inactive it drops both. A lifecycle resume posts a delayed
 * MSG_PLAY_CURRENT to a main-thread handler that starts playback for the current index, and the
 * first real start after that posts MSG_NOTIFY_PLAYING to tell ListControl. Player errors rebuild
 * the player a limited number of times.
 */
package com.garrilix.common.video

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import unnamed.LogUtils

/**
 * 列表视频播放选中的播放器
 */
class ListVideoPlayer(
    lifecycleOwner: LifecycleOwner,
    private val listControl: ListControl,
    private val config: PlayerConfig
) : LifecycleEventObserver, Player.Listener, Handler.Callback {

    /**
     * Kept as a field because handleMessage checks its state and the playState observer is
     * registered against it.
     */
    private val lifecycleOwner: LifecycleOwner

    private val TAG = ListVideoPlayer::class.java.simpleName

    private val MSG_PLAY_CURRENT = 10011 // 前台播放
    private val MSG_NOTIFY_PLAYING = 10022 // 前台已经播放

    private var player: ExoPlayerWrapper? = null //可以为空
    /**
     * Set by resume and cleared by pause or by the first isPlaying=true after it, so
     * MSG_NOTIFY_PLAYING is posted at most once per resume.
     */
    private var resumePending: Boolean = false

    /**
     * Bound to the main looper, so both messages run on the UI thread where the LiveData values
     * are set.
     */
    private val handler = Handler(Looper.getMainLooper(), this)

    /**
     * Only ever incremented, so one instance gets at most MAX_RETRY rebuilds from errors.
     */
    private var retryCount: Int = 0
    private val MAX_RETRY = 5

    // 播放状态等于 自身index - 当前index 时触发
    private val pageObserver = Observer<Int> { onSelectionChanged(this, it) }


    init {
        this.lifecycleOwner = lifecycleOwner

        // Skips registration when the owner is already destroyed.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycleOwner.lifecycle.addObserver(this)
        }


        // 当前的播放器是否处在可拖动的选择中...
        listControl.selectedPage.observe(lifecycleOwner, Observer<Int> { onPlayableChanged(this, it) })
    }


    /**
     * Detaches this object and every config listener before release, so the old player sends no
     * more callbacks into this page.
     */
    private fun releasePlayer(videoPlayer: ExoPlayerWrapper?) {
        videoPlayer?.removeListener(this)
        for (listener in config.listeners) {
            videoPlayer?.removeListener(listener)
        }

        videoPlayer?.release()
    }


    /**
     * Drops the failed player first and builds a new one only while the page is active and retries
     * remain. Example: the first error makes retryCount 1 and creates a player; the second makes
     * it 2, clears the cache and creates another; from the sixth error on, the player is left
     * null.
     */
    private fun retryPlayback() {
        switchPlayer(null)

        if (listControl.isPageActive(config.index)) {
            if (++retryCount <= MAX_RETRY) {
                if (retryCount == 2) {
                    ExoPlayerWrapper.clearCache() // 第二次重试时清除缓存
                }

                switchPlayer(ExoPlayerWrapper.create(globalContext))
                // An active neighbouring page only gets the new player attached; prepare and play
                // run only for the current index.
                if (isSelected) {
                    prepareIfNeeded()
                    startPlayback()
                }
            }
        }
    }


    private fun switchPlayer(videoPlayer: ExoPlayerWrapper?) {
        // Replacing a player with itself returns early, so the player about to be kept is never
        // released; passing null just releases the current one.
        if (player == videoPlayer) {
            return
        }
        val original = player
        if (original != null) {
            releasePlayer(original)
        }

        if (videoPlayer != null) {
            attachPlayer(videoPlayer)
        }

        player = videoPlayer
    }

    /**
     * Applies the config to a fresh player each time: listeners, output view, looping of the
     * single item, volume from audible and the URL as data source.
     */
    private fun attachPlayer(videoPlayer: ExoPlayerWrapper) {
        videoPlayer.addListener(this)
        for (listener in config.listeners) {
            videoPlayer.addListener(listener)
        }

        videoPlayer.setVideoTextureView(config.textureView)

        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE) //循环播放
        videoPlayer.setVolume(if (config.audible) 1f else 0f)
        videoPlayer.dataSource = config.url
    }


    /**
     * Makes sure a player exists and is prepared before play; a disabled config does nothing.
     */
    private fun startPlayback() {
        if (!config.enabled) {
            return
        }
        if (player == null) {
            switchPlayer(ExoPlayerWrapper.create(globalContext))
        }
        prepareIfNeeded()

        player?.play()
    }

    private fun pausePlayback() {
        player?.pause()

    }


    private fun prepareIfNeeded() {
        // 没有播放没有加载数据的时候我加载数据
        if (!isReady && !isBuffering) {
            player?.prepare()
        }
    }

    /**
     * Called by Handler when a message is dispatched to this Handler.
     *
     * @param msg The Message that was sent to this Handler.
     * @return Return true if no further handling is desired
     */
    override fun handleMessage(msg: Message): Boolean {
        // Messages delivered after the owner is destroyed are dropped.
        if (lifecycleOwner.lifecycle.currentState === Lifecycle.State.DESTROYED) {
            return false
        }

        if (msg.what == MSG_PLAY_CURRENT) {
            if (isSelected) {
                startPlayback()
                // Also pushes this index into selectedPage when it differs, which re-runs
                // onPlayableChanged for every page observing it.
                val currentPage = listControl.selectedPage.value
                val index = config.index
                if (currentPage == null || currentPage != index) {
                    listControl.selectedPage.value = config.index
                }
            }
            return true
        } else if (msg.what == MSG_NOTIFY_PLAYING) {
            // 可播放了...  必须是当前的页面...
            if (isSelected) {
                // The selection may have moved during playDelay, so it is checked again before
                // notifying.
                listControl.onPlayingStarted()
            }
        }

        return true
    }


    /**
     * 恢复后首次开始播放时，延迟通知列表已在播放
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying && resumePending) {
            resumePending = false
            // A still-queued MSG_PLAY_CURRENT means the resume sequence hasn't run yet, so no
            // notice is posted, though resumePending is already cleared.
            if (!handler.hasMessages(MSG_PLAY_CURRENT)) {
                val message = handler.obtainMessage(MSG_NOTIFY_PLAYING)
                message.setAsynchronous(true)
                handler.sendMessageDelayed(message, listControl.playDelay) // 我可以播放了  --> 订阅的人
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_IDLE -> logState("初始化")
            Player.STATE_ENDED -> logState("结束")
            Player.STATE_READY -> {
                logState("加载完成准备播放")
                // Only active pages report readiness to ListControl; other pages that reach READY
                // just log it.
                if (isActive) {
                    listControl.onPlayReady()
                }
            }
            Player.STATE_BUFFERING -> {
                if (isSelected) {
                    logState("正在加载数据")
                } else {
                    logState("正在预加载数据")
                }
            }
        }
    }


    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // 播放器出错.  UI不用管listcontrol..
        retryPlayback() //重新播放
        LogUtils.e(
            TAG,
            "$this ${config.index} ${config.url} $player onPlayerError ${error.message}"
        )
    }

    private fun logState(s: String) {
        LogUtils.i(
            TAG,
            "" + listControl.currentIndex + "/" + config.index + " " + config.url + " " + player + " " + s
        )
    }

    /**
     * index == 当前index
     */
    val isSelected: Boolean
        get() = listControl.currentIndex == config.index


    /**
     * 正在缓冲中...
     */
    val isBuffering: Boolean
        get() =
            player != null && player!!.playbackState == Player.STATE_BUFFERING


    fun setMuted(muted: Boolean) {
        player?.setVolume(if (muted) 0f else 1f)
        // Stored in config so a player created later by attachPlayer starts with the same volume.
        config.audible = !muted
    }


    /**
     * 自身index在listControl中是否处于激活状态
     */
    val isActive: Boolean
        get() = listControl.isPageActive(config.index)


    // 是否可以播放了
    val isReady: Boolean
        get() = player != null && player!!.playbackState == Player.STATE_READY

    fun addListener(listener: Player.Listener) {
        player?.addListener(listener)
        // Also kept in config.listeners, so the listener is added to each later player and removed
        // when that player is released.
        config.listeners.add(listener)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Host pause and resume map to pause and resume, and destroy releases the player;
            // other events are ignored.
            Lifecycle.Event.ON_PAUSE -> pause()
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {
            }
        }
    }


    fun resume() {
        resumePending = true // 准备播放中
        // Reports this page as selected, then posts MSG_PLAY_CURRENT: at once when the player is
        // READY, otherwise after 300 ms, or 500 ms while fast scrolling. A message already queued
        // is kept rather than duplicated.
        listControl.onPageSelected(config.index) // 选中是我自己 //事件从子到父
        val delay: Long = if (isReady) {
            0
        } else {
            if (listControl.isFastScrolling) 500 else 300
        }

        if (!handler.hasMessages(MSG_PLAY_CURRENT)) { // 判断是否有消息在轨道上
            val message = handler.obtainMessage(MSG_PLAY_CURRENT)
            message.setAsynchronous(true)
            handler.sendMessageDelayed(message, delay)
        }

    }

    /**
     * Cancels both pending messages so a delayed start or notice can't fire after the pause, then
     * pauses the player.
     */
    fun pause() {
        resumePending = false
        if (handler.hasMessages(MSG_PLAY_CURRENT)) { // 判断是否有消息在轨道上
            handler.removeMessages(MSG_PLAY_CURRENT)
        }

        if (handler.hasMessages(MSG_NOTIFY_PLAYING)) {
            handler.removeMessages(MSG_NOTIFY_PLAYING)
        }
        pausePlayback()
    }


    fun release() {
        // Releases the current player and leaves player null; a later startPlayback or selection
        // change creates a new one.
        switchPlayer(null)
    }


    /**
     * Per-page settings that outlive individual players and are read by attachPlayer each time one
     * is created. enabled is always true, and audible starts true and changes only through
     * setMuted.
     */
    class PlayerConfig(// 1.当前的index  2.宿主环境 Textureview  3.完整的URL
        val index: Int, val textureView: TextureView?, val url: String
    ) {
        val listeners: ArrayList<Player.Listener> = ArrayList() // 可以动态新增的
        val enabled: Boolean
        var audible: Boolean // 打开

        init {
            enabled = true
            audible = true
        }
    }

    companion object {
        /**
         * Acts only when the emitted value equals this page's offset from the current index.
         * Example: current index 4 and own index 5 give diff 1; an emitted 1 ensures a player
         * exists and, if the page is active, reports ready or starts preparing.
         */
        private fun onSelectionChanged(owner: ListVideoPlayer, playState: Int?) {
            val diff = owner.config.index - owner.listControl.currentIndex
            if (playState != null && diff == playState) {
                if (owner.player == null) {
                    owner.switchPlayer(ExoPlayerWrapper.create(globalContext))
                }

                if (owner.isActive) { // 当前
                    if (owner.isReady) { // 准备播放	Player.STATE_READY	= 3
                        owner.listControl.onPlayReady() //  事件回调(收缩体)给CELL父.
                    } else {
                        owner.prepareIfNeeded()
                    }
                }
            }
        }

        /**
         * Active pages get a player and observe playState; LiveData accepts the same observer
         * again for the same owner, so repeated selection changes don't add duplicates. Inactive
         * pages drop the player and stop observing.
         */
        private fun onPlayableChanged(owner: ListVideoPlayer, selectedPage: Int?) {
            if (owner.isActive) {
                if (owner.player == null) {
                    owner.switchPlayer(ExoPlayerWrapper.create(globalContext))
                }

                owner.listControl.playState.observe(owner.lifecycleOwner, owner.pageObserver)
            } else {
                owner.switchPlayer(null)
                owner.listControl.playState.removeObserver(owner.pageObserver)
            }
        }
    }
}
