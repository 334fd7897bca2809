package app.ui.shortcut;

import androidx.core.content.pm.ShortcutInfoCompat;

/**
 * The shortcut a pin request is about.
 */
public class ActionInfo {

    public final ShortcutInfoCompat shortcut;

    public ActionInfo(ShortcutInfoCompat shortcut) {
        this.shortcut = shortcut;
    }
}
