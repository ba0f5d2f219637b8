/*
 * Runs a live wallpaper that loops a video whose URI is read from the "callShow" preferences under
 * "wallpaper_video". The video plays muted unless "is_mute" is false. Each engine builds its
 * MediaPlayer when its surface is created and releases it when the surface is destroyed. On
 * becoming visible it rereads both settings: it resumes the same player if neither changed,
 * rebuilds it if either did, and clears the wallpaper when no path is stored. On becoming hidden
 * it pauses.
 */
package com.valtaza.callshow.service;

import android.app.WallpaperManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {

        /**
         * Null until preparePlayer runs and again after releasePlayer; while it is null,
         * visibility changes do nothing.
         */
        public MediaPlayer player;
        /**
         * Path the current player was built from, compared with the stored path to detect a
         * change.
         */
        public String videoPath;
        public boolean isMuted = true;//默认静音播放

        public VideoEngine() {
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (player != null) {
                if (visible) {
                    String storedPath = SPUtils.getInstance("callShow").getString("wallpaper_video", "");
                    if (TextUtils.isEmpty(storedPath)) {
                        releasePlayer();
                        clearWallpaper();
                        return;
                    }
                    boolean storedMute = SPUtils.getInstance("callShow").getBoolean("is_mute", true);
                    // Volume is only set when muted, so turning is_mute off needs a rebuilt
                    // player; e.g. stored false against isMuted true fails this test and goes to
                    // the else branch.
                    if (storedPath.equals(videoPath) && storedMute == isMuted) {
                        if (player != null) {
                            player.start();
                        }
                    } else {
                        releasePlayer();
                        preparePlayer(getSurfaceHolder());
                    }
                } else {
                    player.pause();
                }
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            preparePlayer(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            releasePlayer();
        }

        /**
         * Assigns a new player without stopping the old one, which is why the visibility path
         * calls releasePlayer first.
         */
        public final void preparePlayer(SurfaceHolder holder) {
            videoPath = SPUtils.getInstance("callShow").getString("wallpaper_video", "");
            if (TextUtils.isEmpty(videoPath)) {
                clearWallpaper();
                return;
            }

            Uri uri = Uri.parse(videoPath);
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Recorded so the next visibility check can tell whether the setting changed.
            isMuted = SPUtils.getInstance("callShow").getBoolean("is_mute", true);
            if (isMuted) {
                player.setVolume(0, 0);
            }
            player.setSurface(holder.getSurface());
            player.setLooping(true);
            player.setOnErrorListener(new VideoErrorListener(this));
            player.setOnPreparedListener(VideoPrepareListener.INSTANCE);
            try {
                player.setDataSource(getBaseContext(), uri);
                // Returns without waiting for preparation; nothing in this method starts playback.
                player.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                clearWallpaper();
            }
        }

        /**
         * Resets the system wallpaper; any failure is printed and swallowed, so callers carry on.
         */
        public final void clearWallpaper() {
            try {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getBaseContext());
                wallpaperManager.clear();
                Log.e("VideoWallpaperService", "clearWallpaper");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A no-op when there is no player; nulling the field afterwards keeps later calls and
         * visibility checks from touching a released player.
         */
        public final void releasePlayer() {
            if (player == null) {
                return;
            }
            player.stop();
            player.release();
            player = null;
        }
    }
}
