package flc.ast.util;

/**
 * Told whether setting the wallpaper worked (by {@link SetWallpaperTask}, on the main thread).
 */
public interface SetWallpaperCallback {
    default void onResult(boolean success) {
    }
}
