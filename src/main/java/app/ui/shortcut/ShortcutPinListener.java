package app.ui.shortcut;

import android.content.Context;

/**
 * Hears how a request to pin a shortcut to the home screen went: created, updated (it was there
 * already), or held up until the launcher's shortcut permission is granted.
 */
public abstract class ShortcutPinListener {

    public abstract void onCreateAction(boolean result, int type, ActionInfo data);

    public abstract void onUpdateAction(boolean result);

    public abstract void showPermissionDialog(Context context, int type, ActionInfo data);
}
