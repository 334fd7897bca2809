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
     * The activity started last, made and shown as the system would.
     */
    @SuppressWarnings("unchecked")
    public static BaseActivity openNext() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no page was opened");
        }
        Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return (BaseActivity) Robolectric.buildActivity(host, next).setup().visible().get();
    }

    /**
     * The page of the activity started last.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page() throws ClassNotFoundException {
        return (T) openNext().fragment;
    }
}
