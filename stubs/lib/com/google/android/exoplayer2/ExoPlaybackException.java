// Stand-in for ExoPlayer 2.14's ExoPlaybackException (com.google.android.exoplayer2, not served).
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {
    private ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The media could not be loaded or played. */
    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException("Source error", cause);
    }
}
