// Stand-in for ExoPlayer 2.14's DataSource (com.google.android.exoplayer2, not served): a source of
// media bytes, made by its Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
