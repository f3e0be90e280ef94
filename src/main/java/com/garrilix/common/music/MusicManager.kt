/*
 * Holds one process-wide ExoMusicPlayer and feeds it tracks from a pluggable MusicSource.
 * initPlayer must run before use: it sets PlayOnce mode, forwards the player's playing state to
 * appViewModel, and makes each completion dispatch pull the next sound from sourceProvider. play
 * converts a SoundTypeListBean item into MusicData and loads it; playFromSource then calls
 * setLooping, which actually starts it.
 */
package com.garrilix.common.music

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.music.ExoMusicPlayer.MusicPlayMode

/**
 * 音乐播放器
 * 单例模式
 */
@SuppressLint("StaticFieldLeak")
object MusicManager : Player.Listener {

    fun initPlayer() {
        // The observers are added once: a second pair would make every track end advance the
        // source twice, skipping a track.
        if (initialized) return
        initialized = true
        player.setPlayMode(MusicPlayMode.PlayOnce)

        // postValue lets the forward happen from any thread.
        player.playing.observeForever(Observer { isPlaying: Boolean ->
            postPlayingChanged(
                isPlaying
            )
        })
        // observeForever delivers the current value on registration, and onCompleted ignores the
        // flag, so playFromSource runs once here as well as after each track ends.
        player.completed.observeForever(Observer { completed: Boolean ->
            onCompleted(
                completed
            )
        })
    }

    private var initialized = false

    /**
     * 音源
     */
    var sourceProvider: MusicSource? = null

    val player = ExoMusicPlayer()

    private fun postPlayingChanged(isPlaying: Boolean) {
        appViewModel.apply {
            playingLiveData.postValue(isPlaying)
        }
    }

    private fun onCompleted(completed: Boolean) {
        playFromSource()
    }

    fun pause() {
        player.pause()
    }

    @Synchronized
    fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    fun play(context: Context, musicData: SoundTypeListBean.Result.Data.Data_2) {
        val data = MusicData(musicData.title, musicData.audiourl, musicData.imgurl)
        currentSound = musicData
        player.load(context, data)
    }

    /**
     * Returns true when a new sound was loaded and started; with no sound or no source it returns
     * shouldPlayAnswer, false by default.
     */
    fun playFromSource(): Boolean {
        val sound = sourceProvider?.getSound()
        if (sound != null) {
            play(App.instance, sound)
            setLooping()
            return true
        }

        return sourceProvider?.shouldPlayAnswer() ?: false
    }

    var currentSound: SoundTypeListBean.Result.Data.Data_2? = null
        private set

    @Synchronized
    fun getDuration(): Long {
        return player.getDuration()
    }

    /**
     * The default argument forces PlayOnce. A track whose position equals its duration in whole
     * seconds is rewound first, e.g. 185400 and 185999 ms both give 185, so a finished track
     * replays from the start.
     */
    fun setLooping(isLooping: Boolean = false) {
        if (isLooping != player.isLooping()) {
            if (isLooping) {
                player.setPlayMode(MusicPlayMode.Loop)
            } else {
                player.setPlayMode(MusicPlayMode.PlayOnce)
            }
        }
        if (getPosition() / 1000 == getDuration() / 1000) {
            player.seekTo(0)
        }
        player.play()
    }

    @Synchronized
    fun getPosition(): Long {
        return player.getCurrentPosition()
    }

    /**
     * getSound supplies the next sound or null when there is none.
     */
    interface MusicSource {
        fun getSound(): SoundTypeListBean.Result.Data.Data_2?
        fun shouldPlayAnswer() = false
    }
}
