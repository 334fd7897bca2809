package app.startup;

import com.dalbera.lib.app.LibApplication;

import app.util.StatusBarUtils;

/**
 * Work for the main process that must be done before the first page is laid out.
 */
public class StartupInitializer {

    public static void init() {
        // Pages read the status bar height when they lay out their top bar.
        StatusBarUtils.getInstance().init(LibApplication.instance);
    }
}
