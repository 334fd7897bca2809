package app.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalbera.lib.activity.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the page the app just started (ActivityLauncher puts it in a host activity) and hands it
 * back.
 */
public final class Pages {

    private Pages() {
    }

    /**
     * The activity started next (waiting for it up to about ten seconds), made and shown as the system
     * would.
     */
    @SuppressWarnings("unchecked")
    public static BaseActivity openNext() throws ClassNotFoundException, InterruptedException {
        // A page may be opened a moment later (posted to the main thread, or from a worker).
        app.home.Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return (BaseActivity) Robolectric.buildActivity(host, next).setup().visible().get();
    }

    /**
     * The page of the activity started next.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page() throws ClassNotFoundException, InterruptedException {
        return (T) openNext().fragment;
    }
}
