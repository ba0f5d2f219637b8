/*
 * Drives a real VideoEngine under Robolectric by writing a video path and mute flag into the
 * callShow preferences and then waking the engine. The tests check playback, looping, volume,
 * player reuse and rebuild, and clearing of the wallpaper for an empty path.
 */
package com.valtaza.callshow.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {
    private VideoWallpaperService.VideoEngine engine;

    @Before
    public void setUp() {
        // Registers both paths with ShadowMediaPlayer as 1000 ms long and prepared with no delay,
        // since the shadow rejects a data source it has no info for.
        for (String path : new String[]{"file:///sdcard/a.mp4", "file:///sdcard/b.mp4"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        engine = (VideoWallpaperService.VideoEngine) Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
    }

    private MediaPlayer show(String path, boolean mute) {
        SPUtils.getInstance("callShow").put("wallpaper_video", path);
        SPUtils.getInstance("callShow").put("is_mute", mute);
        // The first call builds the player through onSurfaceCreated. Later calls go through
        // onVisibilityChanged(true), where the engine keeps or rebuilds its player.
        if (engine.player == null) engine.onSurfaceCreated(engine.getSurfaceHolder());
        else engine.onVisibilityChanged(true);
        // Idling the main looper runs the pending prepare callback, so the player has started
        // before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return engine.player;
    }

    @Test
    public void playsStoredVideoLoopedAndMutedThenPausesAndResumes() {
        MediaPlayer player = show("file:///sdcard/a.mp4", true);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // A left volume of 0 shows the player is muted.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        engine.onVisibilityChanged(false);
        assertFalse(player.isPlaying());
        engine.onVisibilityChanged(true);
        // Hiding pauses the player, and showing again resumes that same player, because path and
        // mute are unchanged.
        assertSame(player, engine.player);
        assertTrue(player.isPlaying());
    }

    @Test
    public void changedPathOrSoundBuildsNewPlayer() {
        MediaPlayer first = show("file:///sdcard/a.mp4", true);
        MediaPlayer second = show("file:///sdcard/b.mp4", true);
        assertNotSame(first, second);
        assertTrue(second.isPlaying());
        MediaPlayer loud = show("file:///sdcard/b.mp4", false);
        assertNotSame(second, loud);
        assertFalse(engine.isMuted);
        assertTrue(loud.isPlaying());
    }

    @Test
    public void emptyPathClearsWallpaper() throws Exception {
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // A bitmap is set first, so the later null check proves that the empty path cleared it.
        manager.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        show("file:///sdcard/a.mp4", true);
        assertNull(show("", true));
        assertNull(manager.getBitmap());
    }
}
