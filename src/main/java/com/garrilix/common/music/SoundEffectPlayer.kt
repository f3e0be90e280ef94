/*
 * Plays the answering screen's sounds from raw resources, keeping one lazily created MediaPlayer
 * per sound in this singleton. Every play method first checks the KEY_OPEN_ANSWER_MUSIC
 * preference, which counts as on when unset, then creates its player on first use and starts it
 * only if it is not already playing, so a rapid second trigger is dropped rather than overlapping.
 * Background music loops and can be paused or stopped; stopBgm releases it so the next playBgm
 * recreates it. releaseAll frees the effect players.
 */
package com.garrilix.common.music

import android.media.MediaPlayer
import com.garrilix.common.R
import com.garrilix.common.app.App
import unnamed.SpHelper

/**
 * 答题场景的音效管理类
 * 
 * 职责：
 * - 只负责音效的播放和停止
 * - 统一管理所有 MediaPlayer 实例
 */
object SoundEffectPlayer {
    
    /**
     * One switch shared by all four play methods; a missing value means enabled.
     */
    private const val KEY_OPEN_ANSWER_MUSIC = "KEY_OPEN_ANSWER_MUSIC"
    
    // 背景音乐播放器
    private var bgmPlayer: MediaPlayer? = null
    
    // 点击音效播放器
    private var clickPlayer: MediaPlayer? = null
    
    // 错误音效播放器
    private var errorPlayer: MediaPlayer? = null
    
    // 红包音效播放器
    private var redPacketPlayer: MediaPlayer? = null
    
    // 以下播放器只在释放时处理
    private var auxPlayer1: MediaPlayer? = null
    
    private var auxPlayer2: MediaPlayer? = null
    
    private var auxPlayer3: MediaPlayer? = null
    
    /**
     * 播放背景音乐（循环）
     */
    @JvmStatic
    fun playBgm() {
        // 检查是否开启答题音乐
        if (!SpHelper.getBoolean(KEY_OPEN_ANSWER_MUSIC, true)) {
            return
        }
        try {
            // MediaPlayer.create returns an already prepared player, or null on failure, in which
            // case the null-tolerant calls below do nothing and the next call tries again.
            if (bgmPlayer == null) {
                bgmPlayer = MediaPlayer.create(App.instance, R.raw.dati_music)
                bgmPlayer?.isLooping = true
            }
            // When already playing, a repeated call leaves the loop running uninterrupted.
            if (bgmPlayer?.isPlaying == false) {
                bgmPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 暂停背景音乐
     */
    @JvmStatic
    fun pauseBgm() {
        // Any exception from the player is printed and dropped, so the pause is best effort.
        try {
            if (bgmPlayer?.isPlaying == true) {
                bgmPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 停止背景音乐
     */
    fun stopBgm() {
        bgmPlayer?.stop()
        bgmPlayer?.release()
        // Clearing the field makes the next playBgm build a new player, since a released
        // MediaPlayer cannot be restarted.
        bgmPlayer = null
    }
    
    /**
     * 播放点击音效
     */
    @JvmStatic
    fun playClick() {
        // 检查是否开启答题音乐
        if (!SpHelper.getBoolean(KEY_OPEN_ANSWER_MUSIC, true)) {
            return
        }
        try {
            if (clickPlayer == null) {
                clickPlayer = MediaPlayer.create(App.instance, R.raw.answer_btn_click)
            }
            // Volume is reset to full before each start.
            clickPlayer?.setVolume(1.0f, 1.0f)
            // If the previous click is still sounding, this one is skipped rather than restarted.
            if (clickPlayer?.isPlaying == false) {
                clickPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 播放错误音效
     */
    @JvmStatic
    fun playError() {
        // 检查是否开启答题音乐
        if (!SpHelper.getBoolean(KEY_OPEN_ANSWER_MUSIC, true)) {
            return
        }
        try {
            if (errorPlayer == null) {
                errorPlayer = MediaPlayer.create(App.instance, R.raw.answer_error)
            }
            // Same pattern as playClick: full volume, and no restart while the error sound is
            // still playing.
            errorPlayer?.setVolume(1.0f, 1.0f)
            if (errorPlayer?.isPlaying == false) {
                errorPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 播放红包音效
     */
    @JvmStatic
    fun playRedPacket() {
        // 检查是否开启答题音乐
        if (!SpHelper.getBoolean(KEY_OPEN_ANSWER_MUSIC, true)) {
            return
        }
        try {
            if (redPacketPlayer == null) {
                redPacketPlayer = MediaPlayer.create(App.instance, R.raw.answer_red_packet)
            }
            // A red-packet sound still in progress causes this call to be skipped.
            redPacketPlayer?.setVolume(1.0f, 1.0f)
            if (redPacketPlayer?.isPlaying == false) {
                redPacketPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 释放所有音效资源
     */
    fun releaseAll() {
        // Each player is stopped, released and cleared so its play method recreates it on next
        // use; the background music player is handled only by stopBgm.
        auxPlayer3?.let {
            it.stop()
            it.release()
            auxPlayer3 = null
        }
        errorPlayer?.let {
            it.stop()
            it.release()
            errorPlayer = null
        }
        redPacketPlayer?.let {
            it.stop()
            it.release()
            redPacketPlayer = null
        }
        auxPlayer1?.let {
            it.stop()
            it.release()
            auxPlayer1 = null
        }
        auxPlayer2?.let {
            it.stop()
            it.release()
            auxPlayer2 = null
        }
        clickPlayer?.let {
            it.stop()
            it.release()
            clickPlayer = null
        }
    }
}
