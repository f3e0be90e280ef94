package com.garrilix.mvvm.music

import android.app.Activity

/**
 * Holds the player of the charging sounds, made once by init().
 */
object CacheProvider {
    private var player: SoundPlayer? = null

    fun init(activity: Activity) {
        if (player == null) player = SoundPlayer(activity.applicationContext)
    }

    fun getPlayer(): SoundPlayer? = player
}
