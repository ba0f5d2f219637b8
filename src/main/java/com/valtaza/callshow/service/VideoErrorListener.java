package com.valtaza.callshow.service;

import android.media.MediaPlayer;

/**
 * A video that fails to play clears the live wallpaper through its engine.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    private final VideoWallpaperService.VideoEngine engine;

    public VideoErrorListener(VideoWallpaperService.VideoEngine engine) {
        this.engine = engine;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        engine.clearWallpaper();
        return true;
    }
}
