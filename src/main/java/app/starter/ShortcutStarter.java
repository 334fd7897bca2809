/*
 * Implements Starter by running a freshly built LauncherShortcut with the stored context on every
 * start call.
 */
package app.starter;

import android.content.Context;

public class ShortcutStarter implements Starter {
    private final Context context;

    public ShortcutStarter(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        new LauncherShortcut(context).run();
    }
}
