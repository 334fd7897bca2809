package app.core.client.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes over an activity, and how tall it is:
 * the part of the window's content that the visible frame no longer covers.
 */
public class KeyboardHelper {

    public interface Listener {
        void onToggle(boolean visible, int height);
    }

    /**
     * Watches the activity's content view from now on; the listener hears each change of state.
     */
    public static void observe(Activity activity, final Listener listener) {
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                content.getWindowVisibleDisplayFrame(frame);
                int height = content.getRootView().getHeight() - frame.bottom;
                // Less than a sixth of the screen is taken to be the navigation bar, not a keyboard.
                boolean visible = height > content.getRootView().getHeight() / 6;
                if (visible != shown) {
                    shown = visible;
                    listener.onToggle(visible, visible ? height : 0);
                }
            }
        });
    }
}
