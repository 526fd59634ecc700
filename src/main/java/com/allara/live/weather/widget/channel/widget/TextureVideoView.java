/*
 * Plays a raw video resource on a loop onto this view's surface texture. setRawData builds a fresh
 * MediaPlayer, start prepares it asynchronously and plays once ready, and stop releases it. The
 * surface callbacks attach and detach the player as the texture appears and goes, so the data and
 * the texture may arrive in either order.
 */
package com.allara.live.weather.widget.channel.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.RawRes;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a raw video resource in a loop on a TextureView.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer player;
    private Surface surface;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setRawData(@RawRes int resId) throws IOException {
        // Releases any earlier player so the view holds at most one.
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), Uri.parse("android.resource://" + getContext().getPackageName() + "/" + resId));
        } catch (Exception e) {
            stop();
            // By this point the failed player has been released and nulled, and unchecked failures
            // are wrapped so callers deal with a single IOException type.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        player.setLooping(true);
        // If no texture exists yet, onSurfaceTextureAvailable attaches the surface later.
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    public void start() {
        if (player != null) {
            // Playback begins only when asynchronous preparation completes, so start must follow
            // setRawData and is meant once per data source.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        // Returning true lets TextureView release the SurfaceTexture right away.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
