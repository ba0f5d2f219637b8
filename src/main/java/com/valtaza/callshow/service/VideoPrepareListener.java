package com.valtaza.callshow.service;

import android.media.MediaPlayer;

/**
 * Starts the wallpaper's player once its video is prepared.
 */
public class VideoPrepareListener implements MediaPlayer.OnPreparedListener {
    public static final VideoPrepareListener INSTANCE = new VideoPrepareListener();

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
