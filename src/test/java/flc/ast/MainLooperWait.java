package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper while the app's background work (Rx, HTTP, Glide) comes back to it. */
final class MainLooperWait {

    /** Runs the main looper 50 ms at a time until the condition holds, for at most the given rounds. */
    static boolean waitFor(int rounds, BooleanSupplier done) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** As above, for about 12 s of looper time. */
    static boolean waitFor(BooleanSupplier done) {
        return waitFor(250, done);
    }

    /** The latest toast's text: blankj's toasts carry their own view, so ShadowToast has no text of them. */
    static String latestToastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
