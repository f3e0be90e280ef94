/*
 * Wraps a lazily created ExoPlayerWrapper as a single-track music player that registers itself as
 * the player's listener and republishes playing and completion state through LiveData. load
 * creates the player on first use and points it at a track; play, pause and seekTo drive it, while
 * shouldPlay records whether playback was requested. The play mode sets both the player's repeat
 * mode and an optional sleep timer: onIsPlayingChanged starts or cancels a CountDownTimer whose
 * remaining time survives pauses in remainingMillis. Playback errors rebuild the player and, while
 * retries remain, resume the same track.
 */
package com.garrilix.common.music

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.App
import com.garrilix.common.utils.CountDownTimer
import com.garrilix.common.video.ExoPlayerWrapper
import java.util.concurrent.TimeUnit

/**
 * 音乐播放器
 * Exoplayer
 */
class ExoMusicPlayer : Player.Listener {

    /**
     * Once retryCount passes this value, errors no longer restart playback and only show a toast.
     */
    private val maxRetries: Int = 5
    private var musicData: MusicData? = null
    /**
     * Incremented by handlePlayerError and never reset here; its second value also clears the
     * wrapper cache.
     */
    private var retryCount = 0 // 当前重试次数

    @SuppressLint("StaticFieldLeak")
    private var player: ExoPlayerWrapper? = null

    init {
        // 构造时播放器尚未创建，此读取不产生效果
        player?.playbackState
    }

    private var playMode: MusicPlayMode = MusicPlayMode.Default
    private var countDownTimer: CountDownTimer? = null

    /**
     * 播放/暂停
     */
// 播放或暂停状态
    private val mutablePlaying = MutableLiveData(false)
    val playing: LiveData<Boolean> = mutablePlaying

    /**
     * 播放模式
     */    // 播放模式
    private val mutablePlayMode = MutableLiveData(playMode)

    /**
     * 播放结束
     */
// 播放结束
    private val mutableCompleted = MutableLiveData(false)
    val completed: LiveData<Boolean> = mutableCompleted

    /**
     * 剩余播放时间
     */
    @Volatile
    var remainingMillis = 0L

    /**
     * 是否应当播放
     */
    var shouldPlay = false
        private set

    /**
     * Sleep-timer length for the current mode, e.g. Play30Min gives 1,800,000 ms; Default,
     * PlayOnce and Loop give 0, meaning no timer runs.
     */
    private val sleepTimerMillis: Long
        get() {
            return when (playMode) {
                MusicPlayMode.Play30Min -> TimeUnit.MINUTES.toMillis(30)
                MusicPlayMode.Play60Min -> TimeUnit.MINUTES.toMillis(60)
                MusicPlayMode.Play90Min -> TimeUnit.MINUTES.toMillis(90)
                else -> 0L
            }
        }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        val millis = sleepTimerMillis

        // A timer runs only while playing in a timed mode. Resuming reuses remainingMillis, so a
        // 30-minute timer paused with 1,200,000 ms left restarts from that value instead of the
        // full 1,800,000.
        if (isPlaying && millis > 0) {
            // 播放时，开始倒计时
            val duration = if (remainingMillis > 0) remainingMillis else millis
            val timer = CountDownTimer(duration, 1000)
            timer.setOnTick { total, progress ->
                remainingMillis = total - progress
            }
            timer.setOnFinish {
                // Only an argument of 1 pauses and falls back to Default, which also clears
                // remainingMillis and the timer.
                if (it == 1) {
                    // 自然结束
                    pause()
                    // 重置播放模式
                    setPlayMode(MusicPlayMode.Default)
                }
            }
            countDownTimer = timer
            countDownTimer?.start()
        } else {
            // 暂停时，暂停倒计时
            countDownTimer?.cancel()
        }
        // Published last, after the timer is started or cancelled; setValue must be called on the
        // main thread.
        mutablePlaying.value = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // In a looping mode playback restarts at once; otherwise completed becomes true, which
            // MusicManager observes to advance to the next sound.
            Player.STATE_ENDED -> {
                if (isLooping()) {
                    player?.play()
                } else {
                    // 结束后暂停
                    pause()
                    mutableCompleted.value = true
                }
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        handlePlayerError()
    }

    fun isPlaybackReady(): Boolean {
        return player?.playbackState == Player.STATE_READY
    }

    fun isLooping(): Boolean {
        // Loop and all three timed modes count as looping.
        return playMode !in listOf(
            MusicPlayMode.Default,
            MusicPlayMode.PlayOnce
        )
    }

    /**
     * Every mode change discards the current timer and its remaining time, then re-runs
     * onIsPlayingChanged with the present state so a timed mode chosen during playback starts a
     * full-length timer immediately.
     */
    fun setPlayMode(value: MusicPlayMode) {
        when (value) {
            MusicPlayMode.Loop,
            MusicPlayMode.Play30Min,
            MusicPlayMode.Play60Min,
            MusicPlayMode.Play90Min -> {
                player?.repeatMode = Player.REPEAT_MODE_ONE
            }
            MusicPlayMode.PlayOnce,
            MusicPlayMode.Default -> {
                player?.repeatMode = Player.REPEAT_MODE_OFF
            }
        }
        remainingMillis = 0L
        countDownTimer?.cancel()
        countDownTimer = null
        playMode = value
        onIsPlayingChanged(isPlaying())
        mutablePlayMode.value = value
    }

    @Synchronized
    fun isPlaying(): Boolean {
        return player?.isPlaying == true
    }

    /**
     * Loading data equal to the current MusicData (data-class equality on all three fields)
     * returns early and keeps the position. The player is built from the application context on
     * first load, and prepare runs only when not already ready; loading never starts playback,
     * play does.
     */
    fun load(context: Context, data: MusicData) {
        if (data == musicData) {
            return
        }
        if (player == null) {
            attachPlayer(ExoPlayerWrapper.create(context.applicationContext))
        }
        if (data != musicData) {
            musicData = data
            player?.dataSource = data.musicUrl
        }
        if (!isPlaybackReady()) {
            player?.prepare()
        }
    }

    @Synchronized
    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    /**
     * shouldPlay records the requested state, which handlePlayerError reads to decide whether to
     * resume after rebuilding.
     */
    fun pause() {
        player?.pause()
        shouldPlay = false
    }

    fun play() {
        if (!isPlaybackReady()) {
            player?.prepare()
        }
        player?.play()
        shouldPlay = true
    }

    /**
     * Releases the failed player and attaches a fresh one on the same track URL. Example: errors
     * one and three to five retry directly, error two clears the cache first, and error six only
     * shows the toast. Playback resumes only if shouldPlay is set.
     */
    private fun handlePlayerError() {
        player?.release()
        attachPlayer(ExoPlayerWrapper.create(App.instance))
        val data = musicData ?: return
        player?.dataSource = data.musicUrl
        retryCount++
        if (retryCount <= maxRetries) {
            // 清除缓存重试
            if (retryCount == 2) {
                ExoPlayerWrapper.clearCache()
            }

            if (musicData != null && shouldPlay) {
                player?.prepare()
                player?.play()
            }

        } else {
            Toast.makeText(App.instance, "音乐播放失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 进度
     */
    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    @Synchronized
    fun getDuration(): Long {
        return player?.duration ?: 0
    }

    /**
     * A new instance gets this object as listener and a repeat mode matching the current play
     * mode; attaching the same instance again skips re-registration.
     */
    private fun attachPlayer(player: ExoPlayerWrapper?) {
        if (player != null && this.player != player) {
            player.addListener(this)
            player.repeatMode = if (isLooping()) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        }
        this.player = player
    }


    /**
     * 播放模式
     */
    enum class MusicPlayMode(val value: String) {
        /**
         * 默认
         */
        Default("默认"),

        /**
         * 播放一次
         */
        PlayOnce("播放一次"),

        /**
         * 循环播放
         */
        Loop("循环播放"),

        /**
         * 播放30分钟
         */
        Play30Min("30分钟"),

        /**
         * 播放60分钟
         */
        Play60Min("60分钟"),

        /**
         * 播放90分钟
         */
        Play90Min("90分钟")
    }
}
