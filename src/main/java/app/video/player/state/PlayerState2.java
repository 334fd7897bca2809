package app.video.player.state;

/**
 * Playback state of the in-app video player. STATE_NO_CHANGE only tells updateState to keep the
 * current state.
 */
public enum PlayerState2 {
    STATE_IDLE,
    STATE_PREPARING,
    STATE_PREPARED,
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_BUFFERING_PLAYING,
    STATE_BUFFERING_PAUSED,
    STATE_COMPLETED,
    STATE_ERROR,
    STATE_NO_CHANGE
}
