// Stand-in for ExoPlayer 2.14's SimpleExoPlayer (com.google.android.exoplayer2, not served). It plays
// its media item through android.media.MediaPlayer and reports to its listeners as ExoPlayer does:
// playback state (idle, buffering, ready, ended), is-playing changes and errors, on the main thread.
// Video goes to the surface of the TextureView it is given, at the volume it is given.
package com.google.android.exoplayer2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Context context;
    private final List<Listener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private MediaItem mediaItem;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;
    private boolean playing;
    private long pendingSeekMs = -1;
    private float volume = 1f;
    private TextureView textureView;
    private Surface surface;

    protected SimpleExoPlayer(Builder builder) {
        context = builder.context;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(this);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike ExoPlayer, where a prepared player keeps preparing a newly set item on its own, this
     * stub drops its MediaPlayer and returns to idle, so prepare() has to be called again before
     * anything plays.
     */
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        releaseMediaPlayer();
        setPlaybackState(STATE_IDLE);
    }

    /** Starts loading the media item; the state turns ready (or an error is reported) later. */
    public void prepare() {
        if (mediaItem == null || playbackState != STATE_IDLE) {
            return;
        }
        releaseMediaPlayer();
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            if (p != mediaPlayer) return;
            if (pendingSeekMs >= 0) {
                p.seekTo((int) pendingSeekMs);
                pendingSeekMs = -1;
            }
            setPlaybackState(STATE_READY);
            updatePlaying();
        });
        mp.setOnCompletionListener(p -> {
            if (p != mediaPlayer) return;
            if (repeatMode == REPEAT_MODE_ONE) {
                p.seekTo(0);
                p.start();
                return;
            }
            setPlaybackState(STATE_ENDED);
            updatePlaying();
        });
        MediaPlayer.OnErrorListener onError = (p, what, extra) -> {
            if (p != mediaPlayer) return true;
            releaseMediaPlayer();
            setPlaybackState(STATE_IDLE);
            ExoPlaybackException error = ExoPlaybackException.createForSource(
                    new IOException("MediaPlayer error " + what + "/" + extra));
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlayerError(error);
            }
            return true;
        };
        mp.setOnErrorListener(onError);
        mp.setVolume(volume, volume);
        if (surface != null) {
            mp.setSurface(surface);
        }
        setPlaybackState(STATE_BUFFERING);
        try {
            mp.setDataSource(context, android.net.Uri.parse(mediaItem.uri));
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void play() {
        playWhenReady = true;
        updatePlaying();
    }

    public void pause() {
        playWhenReady = false;
        updatePlaying();
    }

    /**
     * Seeking from ended goes straight to ready here, where ExoPlayer passes through buffering
     * first; before the player is ready, the position is only stored and is applied in the
     * prepared listener.
     */
    public void seekTo(long positionMs) {
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            mediaPlayer.seekTo((int) positionMs);
            if (playbackState == STATE_ENDED) {
                setPlaybackState(STATE_READY);
                updatePlaying();
            }
        } else {
            pendingSeekMs = positionMs;
        }
    }

    public void release() {
        releaseMediaPlayer();
        setVideoTextureView(null);
        listeners.clear();
    }

    /** 0 (silent) to 1 (full). */
    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Shows the video in the view, from the moment its surface is available; null shows it nowhere. */
    public void setVideoTextureView(TextureView textureView) {
        if (this.textureView != null) {
            this.textureView.setSurfaceTextureListener(null);
        }
        this.textureView = textureView;
        setSurface(null);
        if (textureView == null) {
            return;
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                setSurface(new Surface(texture));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        if (textureView.isAvailable()) {
            setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }

    private void setSurface(Surface newSurface) {
        if (surface != null) {
            surface.release();
        }
        surface = newSurface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(newSurface);
        }
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /**
     * Outside ready and ended this returns 0, where ExoPlayer still reports the last position or
     * the pending seek position.
     */
    public long getCurrentPosition() {
        if (playbackState == STATE_ENDED) return getDuration();
        return playbackState == STATE_READY ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * ExoPlayer gives C.TIME_UNSET while the duration is unknown, but this stub gives 0 in every
     * state except ready and ended.
     */
    public long getDuration() {
        return (playbackState == STATE_READY || playbackState == STATE_ENDED) ? mediaPlayer.getDuration() : 0;
    }

    private void updatePlaying() {
        boolean shouldPlay = playWhenReady && playbackState == STATE_READY;
        if (shouldPlay == playing) {
            return;
        }
        if (shouldPlay) {
            mediaPlayer.start();
        } else if (mediaPlayer != null && playbackState == STATE_READY) {
            mediaPlayer.pause();
        }
        playing = shouldPlay;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onIsPlayingChanged(shouldPlay);
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStateChanged(state);
        }
    }

    /** Drops the current media player; listeners hear that playing stopped if it was playing. */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        pendingSeekMs = -1;
        if (playing) {
            playing = false;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onIsPlayingChanged(false);
            }
        }
    }
}
