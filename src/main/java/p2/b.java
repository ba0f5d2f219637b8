package p2;

/**
 * Told whether setting the wallpaper worked (by {@link a}, on the main thread).
 */
public interface b {
    default void onResult(boolean success) {
    }
}
