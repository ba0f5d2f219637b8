package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which SDK 35 lacks, so that
 * WallpaperManager can't load in tests without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
