package com.garrilix.common.video

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The one media cache of the videos (a folder may hold only one), made on first use.
 */
object CacheProvider {
    private var cache: Cache? = null

    @Synchronized
    fun getCache(context: Context): Cache? {
        if (cache == null) {
            val appContext = context.applicationContext
            cache = SimpleCache(
                File(appContext.cacheDir, "video_cache"),
                LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024),
                ExoDatabaseProvider(appContext)
            )
        }
        return cache
    }
}
