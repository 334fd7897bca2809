package app.callback4;

/**
 * Follows a transfer: onUpdate with its progress and whether it is complete, onFailed when it ends
 * without completing (failed or stopped), and isCancelled asked between chunks (true stops it).
 */
public interface PlaybackCallback {

    void onFailed();

    void onUpdate(long current, long total, boolean complete);

    boolean isCancelled();
}
