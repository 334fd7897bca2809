package app.callback4;

/**
 * A PlaybackCallback that does nothing and never stops the transfer; subclasses override what
 * they need.
 */
public class EmptyPlaybackListener implements PlaybackCallback {

    @Override
    public void onFailed() {
    }

    @Override
    public void onUpdate(long current, long total, boolean complete) {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
