package app.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalbera.lib.activity.BaseActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opening the pages the game screens start and waiting for the stand-in server's answers, which
 * reach the main looper from OkHttp's threads.
 */
public final class GameScreens {

    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private GameScreens() {
    }

    /**
     * Runs the main looper, 10 ms a step, until the condition holds; fails after about ten seconds.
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
     * The page of the activity the app started next, made and shown as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openNext() throws Exception {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(host, next).setup().visible();
        OPENED.add(controller);
        return (T) ((BaseActivity) controller.get()).fragment;
    }

    /**
     * Ends the pages opened so far, newest first, as the system does when their task goes: their
     * pages let go of what they registered.
     */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).destroy();
        }
        OPENED.clear();
    }

    /**
     * Whether a shown TextView under root has exactly this text.
     */
    public static boolean shows(View root, CharSequence text) {
        return findText(root, text) != null;
    }

    /**
     * The shown TextView under root that has exactly this text, or null.
     */
    public static TextView findText(View root, CharSequence text) {
        if (root instanceof TextView && root.isShown() && text.toString().equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
