// Stand-in for ExoPlayer 2.14's DatabaseProvider (com.google.android.exoplayer2, not served): where
// ExoPlayer keeps its download and cache index tables.
package com.google.android.exoplayer2.database;

public interface DatabaseProvider {
}
