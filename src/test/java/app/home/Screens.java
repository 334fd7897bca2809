package app.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waiting for the stand-in server's answers (they come on OkHttp's threads and are handed to the
 * main looper) and finding what a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper, its clock going on 10 ms a step, until the condition holds; fails after
     * about ten seconds.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the screen never reached the expected state");
    }

    /**
     * Whether a shown TextView under root has exactly this text.
     */
    public static boolean shows(View root, CharSequence text) {
        if (root instanceof TextView && root.isShown() && text.toString().equals(String.valueOf(((TextView) root).getText()))) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
