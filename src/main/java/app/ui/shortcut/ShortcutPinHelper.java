package app.ui.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.Collections;

/**
 * Pins a shortcut to the home screen, or updates it when it is pinned already, and tells the
 * listener how it went. When the launcher cannot pin, the listener is asked to show the
 * permission advice instead.
 */
public class ShortcutPinHelper {

    /** The type given to the listener for a pin request. */
    public static final int TYPE_PIN = 1;

    public static final Companion Companion = new Companion();

    private static final ShortcutPinHelper INSTANCE = new ShortcutPinHelper();

    public static final class Companion {
        public ShortcutPinHelper getInstance() {
            return INSTANCE;
        }
    }

    public void requestPinShortcut(Context context, ShortcutInfoCompat shortcut, boolean updateIfPinned,
                                   boolean askPermission, ShortcutPinListener listener) {
        ActionInfo info = new ActionInfo(shortcut);
        if (updateIfPinned && isPinned(context, shortcut.getId())) {
            listener.onUpdateAction(ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(shortcut)));
            return;
        }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            if (askPermission) {
                listener.showPermissionDialog(context, TYPE_PIN, info);
            }
            return;
        }
        listener.onCreateAction(ShortcutManagerCompat.requestPinShortcut(context, shortcut, null), TYPE_PIN, info);
    }

    private boolean isPinned(Context context, String id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return false;
        }
        for (ShortcutInfo pinned : manager.getPinnedShortcuts()) {
            if (pinned.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
