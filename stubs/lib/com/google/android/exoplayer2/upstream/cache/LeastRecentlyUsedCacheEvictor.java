// Stand-in for ExoPlayer 2.14's LeastRecentlyUsedCacheEvictor (com.google.android.exoplayer2, not
// served): keeps the cache under maxBytes by dropping what was used longest ago.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
