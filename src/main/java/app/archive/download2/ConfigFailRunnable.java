/*
 * Main-thread step that reports a failed config fetch to the listener's ArchiveHelper, for the
 * listener's task.
 */
package app.archive.download2;

public class ConfigFailRunnable implements Runnable {

    public final ConfigListener listener;

    public ConfigFailRunnable(ConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.archiveHelper.onConfigFail(listener.task);
    }
}
