package com.garrilix.mvvm.music

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays one sound by its url from the start, once; a new play() or stop() ends the one before.
 */
class SoundPlayer(private val context: Context) {
    private var mediaPlayer: MediaPlayer? = null

    fun play(url: String?) {
        stop()
        if (url.isNullOrEmpty()) return
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener { it.start() }
        player.setOnCompletionListener { stop() }
        player.setOnErrorListener { _, _, _ -> stop(); true }
        try {
            player.setDataSource(context, Uri.parse(url))
            player.prepareAsync()
        } catch (e: Exception) {
            stop()
        }
    }

    fun stop() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
