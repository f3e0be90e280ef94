package com.garrilix.common.video

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * The app's ExoPlayer: plays the url set as dataSource once prepared.
 */
class ExoPlayerWrapper private constructor(context: Context) : SimpleExoPlayer(Builder(context)) {

    /** The url to play; setting it replaces the media, which then needs prepare(). */
    var dataSource: String? = null
        set(value) {
            field = value
            setMediaItem(MediaItem.fromUri(value ?: ""))
        }

    companion object {
        @JvmStatic
        fun create(context: Context): ExoPlayerWrapper = ExoPlayerWrapper(context)

        /**
         * Media are streamed, not kept on disk, so there is no media cache to clear.
         */
        @JvmStatic
        fun clearCache() {
        }
    }
}
