// Stand-in for ExoPlayer 2.14's DownloadManager (com.google.android.exoplayer2, not served): manages
// media downloads into a cache. The app builds one and sets how many downloads may run at once; it
// starts none.
package com.google.android.exoplayer2.offline;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

import java.util.concurrent.Executor;

public final class DownloadManager {
    public static final Requirements DEFAULT_REQUIREMENTS = new Requirements(Requirements.NETWORK);

    private final Context context;
    private final Cache cache;
    private final DataSource.Factory upstreamFactory;
    private final Executor executor;
    private int maxParallelDownloads = 3;

    public DownloadManager(Context context, DatabaseProvider databaseProvider, Cache cache,
            DataSource.Factory upstreamFactory, Executor executor) {
        this.context = context.getApplicationContext();
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.executor = executor;
    }

    public int getMaxParallelDownloads() {
        return maxParallelDownloads;
    }

    public void setMaxParallelDownloads(int maxParallelDownloads) {
        this.maxParallelDownloads = maxParallelDownloads;
    }
}
