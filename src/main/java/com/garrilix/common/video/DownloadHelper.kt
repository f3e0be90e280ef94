/*
 * Builds one ExoPlayer DownloadManager on first use and keeps it in a private field, so every
 * later call returns that same instance. The manager is assembled from a database provider, the
 * cache from CacheProvider and an HTTP data source tagged with a user agent, and it runs one
 * download at a time.
 */
package com.garrilix.common.video

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.garrilix.common.R
import java.util.concurrent.Executor

object DownloadHelper {
    private var downloadManager: DownloadManager? = null


    fun getDownloadManager(
            context: Context, userAgentString: String = context.getString(R.string.app_name)
    ): DownloadManager {
        val appContext = context.applicationContext
        var local = downloadManager
        // Only the first call's context and user agent take effect; once the field is set, later
        // arguments are ignored.
        if (local == null) {
            val databaseProvider = ExoDatabaseProvider(appContext)

            val cache = CacheProvider.getCache(appContext)

            val userAgent = Util.getUserAgent(appContext, userAgentString)

            val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            val requirements = DownloadManager.DEFAULT_REQUIREMENTS
            downloadManager = DownloadManager(
                appContext,
                databaseProvider,
                cache!!,
                dataSourceFactory,
                Executor(::runDirectly)
            )
            downloadManager?.apply {
                maxParallelDownloads = 1
            }
            local = downloadManager
        }
        return local!!
    }

    /**
     * Runs the task synchronously on the thread that handed it over, with no queue or thread
     * switch.
     */
    private fun runDirectly(r: Runnable) {
        r.run()
    }
}
