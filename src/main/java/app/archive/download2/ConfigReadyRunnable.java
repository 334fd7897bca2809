/*
 * Main-thread step that tells the listener's ArchiveHelper that its task now holds the loaded
 * config and rule.
 */
package app.archive.download2;

public class ConfigReadyRunnable implements Runnable {

    public final ConfigListener listener;

    public ConfigReadyRunnable(ConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.archiveHelper.onConfigReady(listener.task);
    }
}
