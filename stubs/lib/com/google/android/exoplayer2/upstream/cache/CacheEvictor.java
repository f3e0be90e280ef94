// Stand-in for ExoPlayer 2.14's CacheEvictor (com.google.android.exoplayer2, not served): decides
// which cached media to drop.
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
