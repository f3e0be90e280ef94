// Stand-in for ExoPlayer 2.14's Cache (com.google.android.exoplayer2, not served): a disk cache of
// media bytes.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
